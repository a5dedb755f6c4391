/*
 * Holds a code-check answer: an int status, a message and the matched user's uid as a String.
 */
package com.fenvilio.shopmanager.login.bean;

/**
 * 验证码校验返回，含用户编号。
 */
public class VerificationCodeBean {

    private int status;
    private String message;
    private String uid;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUid() {
        return uid;
    }
}
