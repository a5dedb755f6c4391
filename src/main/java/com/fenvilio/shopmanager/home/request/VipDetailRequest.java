/*
 * Builds the body that asks for one customer's behaviour details: the customer's pid as passed,
 * plus the uid and uflag copied from the stored UserInfo when the object is made.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 客户行为详情参数实体类，pid 为客户编号
 */
public class VipDetailRequest {
    private String flag = "vipdetail";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;
    private String pid;

    public VipDetailRequest(Context context, String pid) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
        this.pid = pid;
    }
}
