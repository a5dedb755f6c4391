/*
 * Carries one item id under the flag "proremind" with the current user's uflag and the fixed
 * appkey. It has no uid and no accessors.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

public class ReminderSuditRequest {
    private String flag;
    private String i_Id;
    private String uflag;
    private String appkey;

    public ReminderSuditRequest(Context context, String i_Id) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.flag = "proremind";
        this.i_Id = i_Id;
        this.uflag = userInfo.getUflag();
        this.appkey = "YOUR_APP_KEY";
    }
}
