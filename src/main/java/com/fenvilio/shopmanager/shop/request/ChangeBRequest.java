/*
 * Parameters of a banner change, built from the stored user's uid and uflag plus the caller's
 * values. The fields have no getters, so only reflection, such as a JSON serialiser, can read
 * them.
 */
package com.fenvilio.shopmanager.shop.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 更换 banner 参数实体类，type: 1 添加，2 更换，3 删除
 */
public class ChangeBRequest {
    /**
     * Names the server action; each request class shown sets its own flag.
     */
    private String flag = "changebanner";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;
    private String type;
    private String i_Id;
    private String pro_id;
    private String ps_pic;

    public ChangeBRequest(Context context, String type, String i_Id, String pro_id, String ps_pic) {
        // The user info is read once, at construction, so the request keeps the uid and uflag of
        // that moment.
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
        this.type = type;
        this.i_Id = i_Id;
        this.pro_id = pro_id;
        this.ps_pic = ps_pic;
    }
}
