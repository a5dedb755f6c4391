/*
 * Builds the registration body from phone, password and the SMS code the user received, all as
 * given by the caller.
 */
package com.fenvilio.shopmanager.login.request;

/**
 * 注册参数实体类
 */
public class RegisterRequest {
    private String flag = "register";
    private String appkey = "YOUR_APP_KEY";
    private String phone;
    private String password;
    private String code;

    public RegisterRequest(String phone, String password, String code) {
        this.phone = phone;
        this.password = password;
        this.code = code;
    }
}
