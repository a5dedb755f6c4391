/*
 * Parameters of the "money" call: a fixed flag and appkey, plus uid and uflag copied from the
 * stored UserInfo once, when the object is built.
 */
package com.fenvilio.shopmanager.me.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 钱包余额参数实体类
 */
public class MoneyRequest {
    private String flag = "money";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;

    public MoneyRequest(Context context) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
    }
}
