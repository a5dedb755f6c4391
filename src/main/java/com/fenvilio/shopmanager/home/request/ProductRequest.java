/*
 * Builds a paged product query under the flag "showpromsg". It holds the current user's uid and
 * uflag, the fixed appkey, and a page number turned into a string, with pageSize fixed at "10".
 * The filters i_Category, nvc_Name, tid, i_SpecialTypeId, sid, Stime and Etime are copied
 * unchanged.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

public class ProductRequest {
    private String flag;
    private String uid;
    private String appkey;
    private String page;
    private String pageSize;
    private String uflag;
    private String i_Category;
    private String nvc_Name;
    private String tid;
    private String i_SpecialTypeId;
    private String sid;
    private String Stime;
    private String Etime;

    public ProductRequest(Context context, int page, String i_Category, String nvc_Name, String tid, String i_SpecialTypeId, String sid, String stime, String etime) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.flag = "showpromsg";
        this.uid = userInfo.getUid();
        this.appkey = "YOUR_APP_KEY";
        this.page= page+"";
        this.pageSize = "10";
        this.uflag = userInfo.getUflag();
        this.i_Category = i_Category;
        this.nvc_Name = nvc_Name;
        this.tid = tid;
        this.i_SpecialTypeId = i_SpecialTypeId;
        this.sid = sid;
        // The fields Stime and Etime are capitalised, so they differ from the parameters stime and
        // etime and need no this prefix.
        Stime = stime;
        Etime = etime;
    }
}
