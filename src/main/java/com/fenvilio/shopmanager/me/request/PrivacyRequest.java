/*
 * Parameters of the "privacy" call: a fixed flag and appkey plus the caller's title.
 */
package com.fenvilio.shopmanager.me.request;

/**
 * 协议/隐私声明内容参数实体类，title 为文档标题
 */
public class PrivacyRequest {
    private String flag = "privacy";
    private String appkey = "YOUR_APP_KEY";
    private String title;

    public PrivacyRequest(String title) {
        this.title = title;
    }
}
