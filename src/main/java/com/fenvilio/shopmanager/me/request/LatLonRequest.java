/*
 * Packs a nvc_Point value with the uid of the stored user, under the flag updateshoppoint and the
 * app key. Everything is set in the constructor, and no accessors are declared.
 */
package com.fenvilio.shopmanager.me.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 经纬度参数实体类
 */

public class LatLonRequest {
    private String flag;
    private String uid;
    private String appkey;
    private String nvc_Point;

    public LatLonRequest(Context context,String nvc_Point) {

        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);

        this.flag = "updateshoppoint";
        this.uid = userInfo.getUid();
        this.appkey = "YOUR_APP_KEY";
        this.nvc_Point = nvc_Point;
    }
}
