/*
 * Builds the today-data body; uid and uflag are passed in rather than read from UserInfoUtil.
 */
package com.fenvilio.shopmanager.login.request;

/**
 * 首页今日数据参数实体类
 */
public class TodayDataRequest {
    private String flag = "todaydata";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;

    public TodayDataRequest(String uid, String uflag) {
        this.uid = uid;
        this.uflag = uflag;
    }
}
