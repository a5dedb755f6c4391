/*
 * Builds the change-password body from a uid and new password supplied by the caller, not from the
 * stored UserInfo.
 */
package com.fenvilio.shopmanager.login.request;

/**
 * 修改密码参数实体类
 */
public class ChangePassWordRequest {
    private String flag = "changepassword";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String password;

    public ChangePassWordRequest(String uid, String password) {
        this.uid = uid;
        this.password = password;
    }
}
