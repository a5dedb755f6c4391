/*
 * Builds the push-binding body; only uid varies, and the caller passes it in.
 */
package com.fenvilio.shopmanager.login.request;

/**
 * 登录后绑定推送
 */
public class LoginRequest3 {
    private String flag = "bindpush";
    private String appkey = "YOUR_APP_KEY";
    private String uid;

    public LoginRequest3(String uid) {
        this.uid = uid;
    }
}
