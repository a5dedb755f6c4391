/*
 * Identifies one item by i_Id under the flag "getpromsgnew", with uid and uflag copied from the
 * current user at construction and the fixed appkey. All five fields have getters and setters.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

import java.io.Serializable;

/**
 * Unlike the other requests here, it implements Serializable. All of its fields are Strings, so
 * default Java serialization covers them without extra code.
 */
public class GoodDetailRequest implements Serializable {
    private String flag;
    private String i_Id;
    private String uid;
    private String appkey;
    private String uflag;

    public GoodDetailRequest(Context context, String i_Id) {
        // A null UserInfo would stop construction with NullPointerException at getUid, after flag
        // and i_Id are already set.
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.flag = "getpromsgnew";
        this.i_Id = i_Id;
        this.uid = userInfo.getUid();
        this.appkey="YOUR_APP_KEY";
        this.uflag=userInfo.getUflag();
    }

    public String getUflag() {
        return uflag;
    }

    public void setUflag(String uflag) {
        this.uflag = uflag;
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }
}
