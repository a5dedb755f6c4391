/*
 * Holds getters only, with no setters or constructor, so its fields keep 0 and null unless a
 * parser fills them.
 */
package com.fenvilio.shopmanager.home.bean;

/**
 * 新增/修改产品(addpronew/updatepronew)的返回：状态、提示和可选的提醒文字。
 */
public class AddGoodBean {

    private int status;
    private String message;
    private String alertmsg;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getAlertmsg() {
        return alertmsg;
    }
}
