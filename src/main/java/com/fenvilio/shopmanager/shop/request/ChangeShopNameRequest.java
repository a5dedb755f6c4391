/*
 * Parameters for renaming the shop: action flag, app key, the stored user's uid and uflag read at
 * construction, and the new name as given.
 */
package com.fenvilio.shopmanager.shop.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 修改店铺名称参数实体类
 */
public class ChangeShopNameRequest {
    private String flag = "changeshopname";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;
    private String bname;

    public ChangeShopNameRequest(Context context, String bname) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
        this.bname = bname;
    }
}
