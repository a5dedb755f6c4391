/*
 * Store-statistics reply: a status and message, plus uv, pv, order count and order amount. All of
 * these are kept as Strings, so a caller that needs numbers has to parse them.
 */
package com.fenvilio.shopmanager.record.bean;

/**
 * 店铺数据：访客数、浏览量、订单数和订单金额。
 */
public class DataBean {

    private int status;
    private String message;
    private String uv;
    private String pv;
    private String ordersNum;
    private String ordersAmt;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUv() {
        return uv;
    }

    public String getPv() {
        return pv;
    }

    public String getOrdersNum() {
        return ordersNum;
    }

    public String getOrdersAmt() {
        return ordersAmt;
    }
}
