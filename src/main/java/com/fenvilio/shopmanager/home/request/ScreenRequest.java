/*
 * Builds the body that asks for the product filter options; it carries only the fixed flag and
 * appkey, plus the uid and uflag copied from the stored UserInfo at construction.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 产品筛选条件参数实体类
 */
public class ScreenRequest {
    private String flag = "screen";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;

    public ScreenRequest(Context context) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
    }
}
