/*
 * Holds the parameters for one page of a "showbusinessservice" listing for the stored user, ten
 * entries per page.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

public class ServiceRequest {

    /**
     * flag : showbusinessservice
     * uid : 用户编号
     * appkey : 访问密钥key
     * page : 第几页（第一页是1）
     * pageSize : 每页显示数量
     */

    private String flag;
    private String uid;
    private String appkey;
    private String page;
    private String pageSize;

    /**
     * page is stored exactly as passed, and per the field notes the first page is 1; pageSize is
     * fixed at "10" and cannot be changed.
     */
    public ServiceRequest(Context context, String page) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.flag = "showbusinessservice";
        this.uid=userInfo.getUid();
        this.appkey = "YOUR_APP_KEY";
        this.page = page;
        this.pageSize = "10";
    }


}
