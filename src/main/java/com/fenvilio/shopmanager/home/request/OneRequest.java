/*
 * Fixed "getonetype" request holding only flag and appkey, with no user data or accessors.
 */
package com.fenvilio.shopmanager.home.request;

public class OneRequest {
    private String flag;
    private String appkey;

    public OneRequest() {
        this.flag = "getonetype";
        this.appkey = "YOUR_APP_KEY";
    }
}
