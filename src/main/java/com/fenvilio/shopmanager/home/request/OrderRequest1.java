/*
 * Sends a keyword search with the flag "indexSeach", a type string and a page number. It uses the
 * same bid, uflag, appkey and fixed pageSize of "10" as OrderRequest.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

public class OrderRequest1 {
    private String ordersStatus;
    private String flag;
    private String bid;
    private String uflag;
    private String keyword;
    private String appkey;
    private String page;
    private String pageSize;
    private String type;

    public OrderRequest1(Context context, String keyword,int page,String type) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.flag = "indexSeach";
        this.bid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
        this.keyword = keyword;
        this.appkey = "YOUR_APP_KEY";
        // Same int-to-string conversion as OrderRequest: page 3 is sent as "3".
        this.page= page+"";
        this.pageSize = "10";
        this.type = type;
    }
}
