/*
 * Builds the body of a service-job request with flag "businessservicejob". uid and uflag are
 * copied from the stored UserInfo when it is constructed, while type and i_Id pick the action and
 * the record.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 删除客服参数实体类，type 为 "del"
 */
public class DeleteServiceRequest {
    private String flag = "businessservicejob";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;
    private String type;
    private String i_Id;

    public DeleteServiceRequest(Context context, String type, String i_Id) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
        this.type = type;
        this.i_Id = i_Id;
    }
}
