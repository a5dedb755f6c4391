/*
 * Carries just the fixed flag sheng and the app key, so a newly created instance is complete. Both
 * values have setters in case either must change.
 */
package com.fenvilio.shopmanager.me.request;

/**
 * 省参数实体类
 */

public class ShengRequest {
    private String flag = "sheng";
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
