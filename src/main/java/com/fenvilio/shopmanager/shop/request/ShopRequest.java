/*
 * Parameters for the shop information request: only the action flag, app key and the stored user's
 * uid and uflag read at construction.
 */
package com.fenvilio.shopmanager.shop.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 店铺信息参数实体类
 */
public class ShopRequest {
    private String flag = "shopmsg";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;

    public ShopRequest(Context context) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
    }
}
