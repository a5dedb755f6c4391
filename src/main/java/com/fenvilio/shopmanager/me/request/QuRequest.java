/*
 * Holds a qu request: the fixed flag, the app key and the CityID given to the constructor. It has
 * the same shape as ShiRequest and KqRequest, which take a ProviceID in the same way.
 */
package com.fenvilio.shopmanager.me.request;

/**
 * 区参数实体类
 */

public class QuRequest {
    private String flag = "qu";
    private String appkey = "YOUR_APP_KEY";
    private String CityID;

    public QuRequest(String CityID) {
        this.CityID = CityID;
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

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        this.CityID = cityID;
    }
}
