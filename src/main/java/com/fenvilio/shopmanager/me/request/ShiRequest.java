/*
 * Holds a shi request: the fixed flag, the app key and the ProviceID passed to the constructor.
 * KqRequest has the same shape and field name and differs only in its flag, kqcity.
 */
package com.fenvilio.shopmanager.me.request;

/**
 * 市参数实体类
 */

public class ShiRequest {
    private String flag = "shi";
    private String appkey = "YOUR_APP_KEY";
    private String ProviceID;

    public ShiRequest(String ProviceID) {
        this.ProviceID = ProviceID;
    }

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

    public String getProviceID() {
        return ProviceID;
    }

    public void setProviceID(String providieID) {
        this.ProviceID = providieID;
    }
}
