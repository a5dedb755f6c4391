/*
 * Builds the body for one page of the customer list. page is a String chosen by the caller,
 * pageSize stays "10", and uid and uflag come from the stored UserInfo at construction.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 客户列表参数实体类，每页 10 条
 */
public class VipListRequest {
    private String flag = "viplist";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;
    private String page;
    private String pageSize = "10";

    public VipListRequest(Context context, String page) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
        this.page = page;
    }
}
