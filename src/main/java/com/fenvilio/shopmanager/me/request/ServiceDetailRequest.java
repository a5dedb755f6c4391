/*
 * Holds a get_kf_msg request for the entry given by i_Id, along with the fixed flag and app key.
 * The key field is spelled appKey, as in FeedBackRequest, while the other classes here use appkey.
 */
package com.fenvilio.shopmanager.me.request;

/**
 * 客服详情参数实体类
 */

public class ServiceDetailRequest {
    private String flag = "get_kf_msg";
    private String appKey = "YOUR_APP_KEY";
    private String i_Id;

    public ServiceDetailRequest(String i_Id) {
        this.i_Id = i_Id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getI_Id() {
        return i_Id;
    }

    public void setI_Id(String i_Id) {
        this.i_Id = i_Id;
    }
}
