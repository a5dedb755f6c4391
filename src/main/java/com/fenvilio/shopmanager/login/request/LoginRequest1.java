/*
 * Builds the password login body; loginname and password are taken as given, and it carries no uid
 * or uflag.
 */
package com.fenvilio.shopmanager.login.request;

/**
 * 账号密码登录
 */
public class LoginRequest1 {
    private String flag = "login";
    private String appkey = "YOUR_APP_KEY";
    private String loginname;
    private String password;

    public LoginRequest1(String loginname, String password) {
        this.loginname = loginname;
        this.password = password;
    }
}
