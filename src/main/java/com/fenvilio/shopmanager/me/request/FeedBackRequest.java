/*
 * Builds the parameters for an add_message request from the feedback text, the brand name and a
 * contact phone. It adds the uid and uflag of the user stored for the given Context. All values
 * are set once in the constructor, and no accessors are declared.
 */
package com.fenvilio.shopmanager.me.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 意见反馈参数实体类
 */

public class FeedBackRequest {
    private String flag;
    private String appKey;
    private String uid;
    private String uflag;
    private String txtss;
    private String ubrandname;
    //联系电话
    private String contactsPhone;

    public FeedBackRequest(Context context,String txtss, String ubrandname, String contactsPhone) {
        // The user is read once, when the object is built, so uid and uflag keep the values held
        // at that moment. A user must be available for this Context, because its getters are
        // called on the result directly.
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.flag = "add_message";
        this.appKey = "YOUR_APP_KEY";
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
        this.txtss = txtss;
        this.ubrandname = ubrandname;
        this.contactsPhone = contactsPhone;
    }
}
