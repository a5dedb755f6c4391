/*
 * Maps a response to an int status and two strings, money and cardmsg, exposed only through
 * getters; being Serializable, it can travel in an Intent or Bundle.
 */
package com.fenvilio.shopmanager.me.bean;

import java.io.Serializable;

/**
 * 钱包余额；Serializable，经 Bundle "B_money" 传递。
 */
public class MoneyBean implements Serializable {

    private int status;
    private String money;
    private String cardmsg;

    public int getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }

    public String getCardmsg() {
        return cardmsg;
    }
}
