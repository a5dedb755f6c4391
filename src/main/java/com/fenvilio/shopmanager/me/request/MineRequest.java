/*
 * Parameters of the "mine" call: a fixed flag and appkey, plus uid and uflag copied from the
 * stored UserInfo once, when the object is built.
 */
package com.fenvilio.shopmanager.me.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 我的信息参数实体类
 */
public class MineRequest {
    private String flag = "mine";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;

    public MineRequest(Context context) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
    }
}
