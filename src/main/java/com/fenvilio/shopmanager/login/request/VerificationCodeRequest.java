/*
 * Builds the SMS-code check body. Password recovery is "0" here but "2" when sending the code;
 * registration is "1" in both.
 */
package com.fenvilio.shopmanager.login.request;

/**
 * 校验短信验证码参数实体类，type: 0 找回密码，1 注册
 */
public class VerificationCodeRequest {
    private String flag = "verifycode";
    private String appkey = "YOUR_APP_KEY";
    private String phone;
    private String code;
    private String type;

    public VerificationCodeRequest(String phone, String code, String type) {
        this.phone = phone;
        this.code = code;
        this.type = type;
    }
}
