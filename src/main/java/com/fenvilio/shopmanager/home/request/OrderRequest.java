/*
 * Requests one page of the current user's orders filtered by ordersStatus, with flag "myorder",
 * bid and uflag from the user, and the fixed appkey.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

public class OrderRequest {
    private String flag;
    private String bid;
    private String uflag;
    private String appkey;
    private String ordersStatus;
    private String page;
    private String pageSize;

    public OrderRequest(Context context, String ordersStatus,int page) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.flag = "myorder";
        this.bid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
        this.appkey = "YOUR_APP_KEY";
        this.ordersStatus = ordersStatus;
        // String concatenation turns the int into text, so page 2 becomes "2". No lower bound is
        // enforced, so -1 becomes "-1". The page size below is always "10".
        this.page= page+"";
        this.pageSize = "10";
    }
}
