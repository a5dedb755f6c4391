/*
 * Builds the body of a message sent to customers: title, content, id and msgMembersId as given.
 * uid and uflag are read from the stored UserInfo once, in the constructor, so a later sign-in
 * change does not reach an instance that already exists.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 给客户发送消息参数实体类
 */
public class MessageRequest {
    private String flag = "sendmessage";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String uflag;
    private String title;
    private String content;
    private String id;
    private String msgMembersId;

    public MessageRequest(Context context, String title, String content, String id, String msgMembersId) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.uid = userInfo.getUid();
        this.uflag = userInfo.getUflag();
        this.title = title;
        this.content = content;
        this.id = id;
        this.msgMembersId = msgMembersId;
    }
}
