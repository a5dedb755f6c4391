/*
 * Builds the send-code body; type is a String such as "1", so callers pass the digit as text.
 */
package com.fenvilio.shopmanager.login.request;

/**
 * 发送短信验证码，type: 1 注册，2 找回密码，3 登录
 */
public class SendCodeRequest1 {
    private String flag = "sendcode";
    private String appkey = "YOUR_APP_KEY";
    private String phone;
    private String type;

    public SendCodeRequest1(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }
}
