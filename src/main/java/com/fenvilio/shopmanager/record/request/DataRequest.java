/*
 * Parameters of the "data" call: a fixed flag and appkey, plus uid and uflag copied from the
 * stored UserInfo once, when the object is built.
 */
package com.fenvilio.shopmanager.record.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 店铺数据参数实体类
 */
public class DataRequest {
    private String flag = "data";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;

    public DataRequest(Context context) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
    }
}
