/*
 * Maps the order list response to a status and a list of orders, each holding four strings.
 */
package com.fenvilio.shopmanager.me.bean;

import java.util.List;

/**
 * 结算订单列表(getorderzzmsg)。
 */
public class OrderListBean {

    /**
     * MyOrderActivity appends the orders only when this is 1, and sends the user to login when it
     * is 9.
     */
    private int status;
    private List<OrdersMsgBean> ordersMsg;

    public int getStatus() {
        return status;
    }

    public List<OrdersMsgBean> getOrdersMsg() {
        return ordersMsg;
    }

    /**
     * One settled order: amount, number, date and order id.
     */
    public static class OrdersMsgBean {

        /**
         * The amount stays a String, so summing it needs parsing.
         */
        private String ordersZZAmt;
        private String ordersNumber;
        private String ordersZZDate;
        private String osid;

        public String getOrdersZZAmt() {
            return ordersZZAmt;
        }

        public String getOrdersNumber() {
            return ordersNumber;
        }

        public String getOrdersZZDate() {
            return ordersZZDate;
        }

        public String getOsid() {
            return osid;
        }
    }
}
