/*
 * Builds a getorderzzmsg query for one page of the stored user's results between beginDateTime and
 * endDateTime. The user's uid is sent as bid, and pageSize is fixed at 10. The caller supplies the
 * page number as a string, for example "1". No accessors are declared.
 */
package com.fenvilio.shopmanager.me.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 我的订单参数实体类
 */

public class MyOrderListRequest {
    private String bid;
    private String flag;
    private String appkey;
    private String uflag;
    private String page;
    private String pageSize;
    private String beginDateTime;
    private String endDateTime;

    public MyOrderListRequest(Context context, String page, String beginDateTime, String endDateTime) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.bid = userInfo.getUid();
        this.flag = "getorderzzmsg";
        this.appkey = "YOUR_APP_KEY";
        this.uflag = userInfo.getUflag();
        this.page = page;
        this.pageSize = "10";
        this.beginDateTime = beginDateTime;
        this.endDateTime = endDateTime;
    }
}
