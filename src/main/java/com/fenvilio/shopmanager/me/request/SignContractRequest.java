/*
 * Parameters of the "signcontract" call: a fixed flag and appkey, uid and uflag copied from the
 * stored UserInfo when built, and the caller's code and qmPic, both stored as given without
 * checks.
 */
package com.fenvilio.shopmanager.me.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 签署合同参数实体类: the SMS code and the signature as a Base64 PNG
 */
public class SignContractRequest {
    private String flag = "signcontract";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;
    private String code;
    private String qmPic;

    public SignContractRequest(Context context, String code, String qmPic) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
        this.code = code;
        this.qmPic = qmPic;
    }
}
