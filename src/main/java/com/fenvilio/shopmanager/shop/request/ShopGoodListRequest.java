/*
 * Parameters for one page of the shop's product list: the stored user's uid and uflag, plus page,
 * category, name and type passed through as strings unchanged.
 */
package com.fenvilio.shopmanager.shop.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 店铺商品列表参数实体类，type: 1 首页，2 全部/搜索；每页 10 条
 */
public class ShopGoodListRequest {
    private String flag = "shopgoodlist";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;
    private String page;
    private String i_Category;
    private String nvc_Name;
    private String type;
    /**
     * Fixed at "10"; the constructor gives no way to change it.
     */
    private String pageSize = "10";

    public ShopGoodListRequest(Context context, String page, String i_Category, String nvc_Name, String type) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
        this.page = page;
        this.i_Category = i_Category;
        this.nvc_Name = nvc_Name;
        this.type = type;
    }
}
