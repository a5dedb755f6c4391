/*
 * Read-only support-contact reply: a status code plus name, phone, QQ and WeChat strings, with
 * getters only, so nothing in this class ever sets its fields.
 */
package com.fenvilio.shopmanager.me.bean;

/**
 * 客服详情：姓名、电话、QQ、微信。
 */
public class ServiceDetailBean {

    private int status;
    private String sName;
    private String sPhone;
    private String sQQ;
    private String sWX;

    public int getStatus() {
        return status;
    }

    public String getsName() {
        return sName;
    }

    public String getsPhone() {
        return sPhone;
    }

    public String getsQQ() {
        return sQQ;
    }

    public String getsWX() {
        return sWX;
    }
}
