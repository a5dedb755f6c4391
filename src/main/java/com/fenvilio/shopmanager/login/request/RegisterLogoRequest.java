/*
 * Builds the body for a logo change; it carries only the fixed flag and appkey plus the uid and
 * uflag copied from the stored UserInfo when it is constructed.
 */
package com.fenvilio.shopmanager.login.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 修改 LOGO 参数实体类
 */
public class RegisterLogoRequest {
    private String flag = "registerlogo";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;

    public RegisterLogoRequest(Context context) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
    }
}
