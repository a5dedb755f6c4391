/*
 * Holds the details of one order: an int status with a message, order-level strings such as
 * numbers, times, address, amount and delivery fields, and a list of ProMsgBean product lines. No
 * constructor is declared, so the object is built empty and filled through setters. Unlike the
 * other beans in this package, it neither extends DataSupport nor implements Serializable.
 */
package com.fenvilio.shopmanager.home.bean;

import java.util.List;

public class OrderDetailBean {


    /**
     * The only int at the top level. It stays 0 until setStatus is called, so 0 cannot be told
     * apart from an unset value.
     */
    private int status;
    private String message;
    private String ordersNumber;
    private String kfname;
    private String hyname;
    private String addTime;
    private String tradeTime;
    private String tradeNo;
    private String ordersAddress;
    private String ordersStatus;
    /**
     * ordersStatus and ordersStatusNum are kept as two separate Strings, and nothing here keeps
     * them consistent with each other.
     */
    private String ordersStatusNum;
    private String ordersAmt;
    private String ordersPsWay;
    private String ordersWuLiu;
    /**
     * Stays null until setProMsg is called. The getter returns this same list instance rather than
     * a copy.
     */
    private List<ProMsgBean> proMsg;

    public String getOrdersWuLiu() {
        return ordersWuLiu;
    }

    public void setOrdersWuLiu(String ordersWuLiu) {
        this.ordersWuLiu = ordersWuLiu;
    }

    public String getOrdersPsWay() {
        return ordersPsWay;
    }

    public void setOrdersPsWay(String ordersPsWay) {
        this.ordersPsWay = ordersPsWay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrdersNumber() {
        return ordersNumber;
    }

    public void setOrdersNumber(String ordersNumber) {
        this.ordersNumber = ordersNumber;
    }

    public String getKfname() {
        return kfname;
    }

    public void setKfname(String kfname) {
        this.kfname = kfname;
    }

    public String getHyname() {
        return hyname;
    }

    public void setHyname(String hyname) {
        this.hyname = hyname;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getOrdersAddress() {
        return ordersAddress;
    }

    public void setOrdersAddress(String ordersAddress) {
        this.ordersAddress = ordersAddress;
    }

    /**
     * These accessors are spelled "OrdersSatus" but read and write the ordersStatus field. Code
     * that binds by accessor name therefore sees the property ordersSatus, while code that binds
     * by field name sees ordersStatus.
     */
    public String getOrdersSatus() {
        return ordersStatus;
    }

    public void setOrdersSatus(String ordersSatus) {
        this.ordersStatus = ordersSatus;
    }

    /**
     * Follows the same "Satus" spelling as the accessors above and maps to the ordersStatusNum
     * field.
     */
    public String getOrdersSatusNum() {
        return ordersStatusNum;
    }

    public void setOrdersSatusNum(String ordersSatusNum) {
        this.ordersStatusNum = ordersSatusNum;
    }

    public String getOrdersAmt() {
        return ordersAmt;
    }

    public void setOrdersAmt(String ordersAmt) {
        this.ordersAmt = ordersAmt;
    }

    public List<ProMsgBean> getProMsg() {
        return proMsg;
    }

    public void setProMsg(List<ProMsgBean> proMsg) {
        this.proMsg = proMsg;
    }

    /**
     * One product line within the order. Every field, including proCount, is text, so a quantity
     * must be parsed before any arithmetic.
     */
    public static class ProMsgBean {

        private String nvc_ProType1;
        private String nvc_ProType2;
        private String pid;
        private String proPic;
        private String proName;
        private String proCount;

        public String getNvc_ProType1() {
            return nvc_ProType1;
        }

        public void setNvc_ProType1(String nvc_ProType1) {
            this.nvc_ProType1 = nvc_ProType1;
        }

        public String getNvc_ProType2() {
            return nvc_ProType2;
        }

        public void setNvc_ProType2(String nvc_ProType2) {
            this.nvc_ProType2 = nvc_ProType2;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getProPic() {
            return proPic;
        }

        public void setProPic(String proPic) {
            this.proPic = proPic;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public String getProCount() {
            return proCount;
        }

        public void setProCount(String proCount) {
            this.proCount = proCount;
        }

    }
}
