/*
 * Carries the home page's figures for today; the order count and income stay Strings, so a caller
 * formats or parses them itself.
 */
package com.fenvilio.shopmanager.home.bean;

/**
 * 首页今日数据：订单数和收入。
 */
public class TodayDataBean {

    private int status;
    private String message;
    private String orderCnt;
    private String todayMoney;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderCnt() {
        return orderCnt;
    }

    public String getTodayMoney() {
        return todayMoney;
    }
}
