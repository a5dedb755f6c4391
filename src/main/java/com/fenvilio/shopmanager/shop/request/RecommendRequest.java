/*
 * Parameters for the recommended products request: only the action flag, app key and the stored
 * user's uid and uflag read at construction.
 */
package com.fenvilio.shopmanager.shop.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 推荐产品参数实体类
 */
public class RecommendRequest {
    private String flag = "recommend";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;

    public RecommendRequest(Context context) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
    }
}
