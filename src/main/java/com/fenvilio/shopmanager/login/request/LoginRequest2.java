/*
 * Builds the SMS-code login body from phone and code as given; neither value is checked or trimmed
 * here.
 */
package com.fenvilio.shopmanager.login.request;

/**
 * 手机验证码登录
 */
public class LoginRequest2 {
    private String flag = "phonelogin";
    private String appkey = "YOUR_APP_KEY";
    private String phone;
    private String code;

    public LoginRequest2(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
