/*
 * Holds a register answer with status, message and businessId, all Strings, so a missing status
 * reads as null.
 */
package com.fenvilio.shopmanager.login.bean;

/**
 * 注册返回；status 是字符串，调用方用 "1".equals 比较。
 */
public class RegisterBean {

    private String status;
    private String message;
    private String businessId;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getBusinessId() {
        return businessId;
    }
}
