/*
 * Pairs an item id with a new stock value under the flag "addstock", adding the current user's
 * uflag from UserInfoUtil and the fixed appkey. Unlike the product and detail requests, it carries
 * no uid.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

public class ChangeKcRequest {
    private String flag;
    private String i_Id;
    private String uflag;
    private String appkey;
    private String i_Stock;

    /**
     * Requires a stored user, since getUflag is called on the looked-up UserInfo without a null
     * check. i_Stock is kept as passed, so "0" or "" go through unchanged.
     */
    public ChangeKcRequest(Context context, String i_Id, String i_Stock) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.flag = "addstock";
        this.i_Id = i_Id;
        this.uflag = userInfo.getUflag();
        this.appkey = "YOUR_APP_KEY";
        this.i_Stock = i_Stock;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getI_Id() {
        return i_Id;
    }

    public void setI_Id(String i_Id) {
        this.i_Id = i_Id;
    }

    public String getUflag() {
        return uflag;
    }

    public void setUflag(String uflag) {
        this.uflag = uflag;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getI_Stock() {
        return i_Stock;
    }

    public void setI_Stock(String i_Stock) {
        this.i_Stock = i_Stock;
    }
}
