/*
 * Parameters of the "editshop" call: a fixed flag and appkey, uid and uflag copied from the stored
 * UserInfo when built, and the caller's strGydp, stored as given.
 */
package com.fenvilio.shopmanager.me.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 店铺介绍编辑参数实体类
 */
public class ShopEditRequest {
    private String flag = "editshop";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;
    private String strGydp;

    public ShopEditRequest(Context context, String strGydp) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
        this.strGydp = strGydp;
    }
}
