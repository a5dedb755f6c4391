/*
 * Builds the agent-list body; it needs no signed-in user, only a page String.
 */
package com.fenvilio.shopmanager.login.request;

/**
 * 开店客服列表参数实体类，每页 10 条
 */
public class ServiceListRequest {
    private String flag = "servicelist";
    private String appkey = "YOUR_APP_KEY";
    private String page;
    private String pageSize = "10";

    public ServiceListRequest(String page) {
        this.page = page;
    }
}
