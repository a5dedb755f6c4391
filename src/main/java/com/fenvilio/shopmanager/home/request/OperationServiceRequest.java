/*
 * Bundles an account's details (name, password, contacts, phone, email, QQ and WW values) with a
 * status and a type, under the flag "businessservicejob". It also carries the current user's uid
 * and the fixed appkey, but no uflag. The constructor copies each argument as given, and all
 * fields have getters and setters. No value is validated, so empty strings and nulls pass straight
 * through.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

public class OperationServiceRequest {
    private String flag;
    private String uid;
    private String appkey;
    /**
     * Passed straight through. flag stays "businessservicejob" whatever type holds.
     */
    private String type;
    private String nvc_Name;
    /**
     * Held as plain text in this object and returned unchanged by getNvc_PassWord.
     */
    private String nvc_PassWord;
    private String nvc_Contacts;
    private String nvc_Phone;
    private String nvc_Email;
    private String nvc_QQ;
    private String nvc_WW;
    private String i_Status;

    /**
     * type comes first after the Context, and the remaining eight Strings follow the field order.
     * A null UserInfo from UserInfoUtil would throw NullPointerException at getUid, after flag is
     * set but before any argument is stored.
     */
    public OperationServiceRequest(Context context,String type, String nvc_Name, String nvc_PassWord, String nvc_Contacts, String nvc_Phone, String nvc_Email, String nvc_QQ, String nvc_WW, String i_Status) {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.flag = "businessservicejob";
        this.uid = userInfo.getUid();
        this.appkey = "YOUR_APP_KEY";
        this.type = type;
        this.nvc_Name = nvc_Name;
        this.nvc_PassWord = nvc_PassWord;
        this.nvc_Contacts = nvc_Contacts;
        this.nvc_Phone = nvc_Phone;
        this.nvc_Email = nvc_Email;
        this.nvc_QQ = nvc_QQ;
        this.nvc_WW = nvc_WW;
        this.i_Status = i_Status;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNvc_Name() {
        return nvc_Name;
    }

    public void setNvc_Name(String nvc_Name) {
        this.nvc_Name = nvc_Name;
    }

    public String getNvc_PassWord() {
        return nvc_PassWord;
    }

    public void setNvc_PassWord(String nvc_PassWord) {
        this.nvc_PassWord = nvc_PassWord;
    }

    public String getNvc_Contacts() {
        return nvc_Contacts;
    }

    public void setNvc_Contacts(String nvc_Contacts) {
        this.nvc_Contacts = nvc_Contacts;
    }

    public String getNvc_Phone() {
        return nvc_Phone;
    }

    public void setNvc_Phone(String nvc_Phone) {
        this.nvc_Phone = nvc_Phone;
    }

    public String getNvc_Email() {
        return nvc_Email;
    }

    public void setNvc_Email(String nvc_Email) {
        this.nvc_Email = nvc_Email;
    }

    public String getNvc_QQ() {
        return nvc_QQ;
    }

    public void setNvc_QQ(String nvc_QQ) {
        this.nvc_QQ = nvc_QQ;
    }

    public String getNvc_WW() {
        return nvc_WW;
    }

    public void setNvc_WW(String nvc_WW) {
        this.nvc_WW = nvc_WW;
    }

    public String getI_Status() {
        return i_Status;
    }

    public void setI_Status(String i_Status) {
        this.i_Status = i_Status;
    }
}
