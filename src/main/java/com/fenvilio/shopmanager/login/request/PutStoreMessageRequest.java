/*
 * Builds the body that sends shop details after registering. All ten values come straight from the
 * constructor in the same order as the fields, so swapping two String arguments at a call site
 * still compiles but stores each value in the other's field. uid is passed in, not read from
 * UserInfo.
 */
package com.fenvilio.shopmanager.login.request;

/**
 * 注册后提交店铺信息参数实体类
 */
public class PutStoreMessageRequest {
    private String flag = "putstoremessage";
    private String appkey = "YOUR_APP_KEY";
    private String uid;
    private String nvc_Point;
    private String ubrandname;
    private String i_Pid;
    private String i_Cid;
    private String i_Aid;
    private String nvc_RealName;
    private String strLogo;
    private String nvc_Category;
    private String nvc_Remark;

    public PutStoreMessageRequest(String uid, String nvc_Point, String ubrandname,
                                  String i_Pid, String i_Cid, String i_Aid,
                                  String nvc_RealName, String strLogo,
                                  String nvc_Category, String nvc_Remark) {
        this.uid = uid;
        this.nvc_Point = nvc_Point;
        this.ubrandname = ubrandname;
        this.i_Pid = i_Pid;
        this.i_Cid = i_Cid;
        this.i_Aid = i_Aid;
        this.nvc_RealName = nvc_RealName;
        this.strLogo = strLogo;
        this.nvc_Category = nvc_Category;
        this.nvc_Remark = nvc_Remark;
    }
}
