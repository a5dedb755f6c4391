/*
 * Parameters for changing the shop logo: action flag, app key, the stored user's uid and uflag
 * read at construction, and the logo string as given.
 */
package com.fenvilio.shopmanager.shop.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 修改店铺 LOGO 参数实体类
 */
public class ChangeLogoRequest {
    private String flag = "changelogo";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;
    private String strLogo;

    public ChangeLogoRequest(Context context, String strLogo) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
        this.strLogo = strLogo;
    }
}
