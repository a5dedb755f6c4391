/*
 * Asks for one order by oid under the flag "getordersmsg", adding the current user's id and uflag
 * and the fixed appkey. It has no accessors.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

public class OrderDetailRequest {
    private String flag;
    private String bid;
    private String uflag;
    private String oid;
    private String appkey;

    public OrderDetailRequest(Context context, String oid) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.flag = "getordersmsg";
        // The user's uid is stored under the name bid here.
        this.bid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
        this.oid = oid;
        this.appkey = "YOUR_APP_KEY";
    }
}
