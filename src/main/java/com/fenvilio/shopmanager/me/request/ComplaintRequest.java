/*
 * Carries only two preset values, the flag get_ts_phone and the app key, like PhoneRequest and
 * ShengRequest. It takes no caller input, so a newly created instance is already complete.
 */
package com.fenvilio.shopmanager.me.request;

/**
 * 投诉参数实体类
 */

public class ComplaintRequest {
    private String flag = "get_ts_phone";
    private String appkey = "YOUR_APP_KEY";

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }
}
