/*
 * Carries only the preset flag getustal and the app key. A new instance needs no arguments, and
 * both values can be replaced through setters.
 */
package com.fenvilio.shopmanager.me.request;

public class PhoneRequest {
    private String flag = "getustal";
    private String appkey = "YOUR_APP_KEY";

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
