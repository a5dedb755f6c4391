/*
 * Fixed "showexpress" request: flag and appkey only, with no user data or accessors.
 */
package com.fenvilio.shopmanager.home.request;

public class ExpressRequest {
    private String flag;
    private String appkey;

    public ExpressRequest() {
        this.flag = "showexpress";
        this.appkey = "YOUR_APP_KEY";
    }
}
