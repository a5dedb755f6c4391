/*
 * Builds the payload for one bank-account submission. The constructor copies the caller's bank,
 * licence, contact and image values, reads the current user's uid through UserInfoUtil, and fixes
 * flag, appkey and every image _type field to constant strings. Each image is a pair of fields,
 * the image value and a matching _type string, and only the constructor sets both halves together.
 * After construction every field stays writable through its setter, so flag, uid, appkey or any
 * type can still be changed before the object is used.
 */
package com.fenvilio.shopmanager.me.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * Declares only the one constructor, which takes a Context and twenty-two strings, so the class
 * has no no-argument constructor and every instance needs a Context.
 */
public class YiBaoRequest {

    private String flag;
    private String uid;
    private String appkey;
    private String bankType;
    private String bankSheng;
    private String bankShi;
    private String bankXian;
    private String bankName;
    private String bankFullName;
    private String bankUseName;
    private String farenName;
    private String bankCardNo;
    private String yyzzNo;
    private String contactsPhone;
    private String khxkzPic;
    /**
     * Each *_type field pairs with the image field just above it; the image setters never touch
     * their type partner.
     */
    private String khxkzPic_type;
    private String yyzzPic;
    private String yyzzPic_type;
    private String frlogoPic;
    private String frlogoPic_type;
    private String scyhkZm;
    private String scyhkZm_type;
    private String frsfzZm;
    private String frsfzZm_type;
    private String frsfzBm;
    private String frsfzBm_type;
    private String yhkZm;
    private String yhkZm_type;
    private String scsfzZm;
    private String scsfzZm_type;
    /**
     * These three fields have no _type partner and are set from the last three constructor
     * arguments.
     */
    private String nvc_IdCard;
    private String nvc_BanGongDiZhi;
    private String nvc_KHXKZNo;

    public String getNvc_IdCard() {
        return nvc_IdCard;
    }

    public void setNvc_IdCard(String nvc_IdCard) {
        this.nvc_IdCard = nvc_IdCard;
    }

    /**
     * All twenty-two value parameters are Strings, so argument order alone decides which field
     * gets which value; swapping two neighbours, such as bankName and bankFullName, still compiles
     * and silently stores them in the wrong fields. The eight images come in the order khxkzPic,
     * yyzzPic, frlogoPic, scyhkZm, frsfzZm, frsfzBm, yhkZm, scsfzZm.
     */
    public YiBaoRequest(Context context, String bankType, String bankSheng, String bankShi, String bankXian, String bankName, String bankFullName, String bankUseName, String farenName, String bankCardNo, String yyzzNo, String contactsPhone, String khxkzPic, String yyzzPic, String frlogoPic, String scyhkZm, String frsfzZm, String frsfzBm, String yhkZm, String scsfzZm, String nvc_IdCard, String nvc_BanGongDiZhi, String nvc_KHXKZNo) {
        // userInfo is read once, so uid is a snapshot taken at construction and later user changes
        // do not reach it; userInfo is used without a null check, so a null result makes the
        // next-but-one line throw NullPointerException.
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        // flag is a fixed literal chosen here, not by the caller; setFlag is the only way to send
        // a different value.
        this.flag = "addupdbankmsgyb";
        this.uid = userInfo.getUid();
        // appkey comes from this literal, not from any parameter or from userInfo.
        this.appkey = "YOUR_APP_KEY";

        this.bankType = bankType;
        this.bankSheng = bankSheng;
        this.bankShi = bankShi;
        this.bankXian = bankXian;
        this.bankName = bankName;
        this.bankFullName = bankFullName;
        this.bankUseName = bankUseName;
        this.farenName = farenName;
        this.bankCardNo = bankCardNo;
        this.yyzzNo = yyzzNo;
        this.contactsPhone = contactsPhone;
        this.khxkzPic = khxkzPic;
        // Every _type field gets the same literal "jpg" whatever image value is passed; nothing
        // inspects the image, so a caller sending another format must fix the matching type
        // through its setter after construction.
        this.khxkzPic_type = "jpg";
        this.yyzzPic = yyzzPic;
        this.yyzzPic_type = "jpg";
        this.frlogoPic = frlogoPic;
        this.frlogoPic_type = "jpg";
        this.scyhkZm = scyhkZm;
        this.scyhkZm_type = "jpg";
        this.frsfzZm = frsfzZm;
        this.frsfzZm_type = "jpg";
        this.frsfzBm = frsfzBm;
        this.frsfzBm_type = "jpg";
        this.yhkZm = yhkZm;
        this.yhkZm_type = "jpg";
        this.scsfzZm = scsfzZm;
        this.scsfzZm_type = "jpg";
        // nvc_IdCard, nvc_BanGongDiZhi and nvc_KHXKZNo are copied as given, with no paired type
        // field and no check.
        this.nvc_IdCard = nvc_IdCard;
        this.nvc_BanGongDiZhi = nvc_BanGongDiZhi;
        this.nvc_KHXKZNo = nvc_KHXKZNo;
    }

    public String getFrlogoPic_type() {
        return frlogoPic_type;
    }

    public void setFrlogoPic_type(String frlogoPic_type) {
        this.frlogoPic_type = frlogoPic_type;
    }

    public String getFrlogoPic() {
        return frlogoPic;
    }

    public void setFrlogoPic(String frlogoPic) {
        this.frlogoPic = frlogoPic;
    }

    public String getNvc_KHXKZNo() {
        return nvc_KHXKZNo;
    }

    public void setNvc_KHXKZNo(String nvc_KHXKZNo) {
        this.nvc_KHXKZNo = nvc_KHXKZNo;
    }

    public String getNvc_BanGongDiZhi() {
        return nvc_BanGongDiZhi;
    }

    public void setNvc_BanGongDiZhi(String nvc_BanGongDiZhi) {
        this.nvc_BanGongDiZhi = nvc_BanGongDiZhi;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * Overwrites the constant set by the constructor; nothing restores it afterwards.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Replaces the uid captured from UserInfoUtil, so the object then no longer reflects the
     * stored user.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getBankSheng() {
        return bankSheng;
    }

    public void setBankSheng(String bankSheng) {
        this.bankSheng = bankSheng;
    }

    public String getBankShi() {
        return bankShi;
    }

    public void setBankShi(String bankShi) {
        this.bankShi = bankShi;
    }

    public String getBankXian() {
        return bankXian;
    }

    public void setBankXian(String bankXian) {
        this.bankXian = bankXian;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankFullName() {
        return bankFullName;
    }

    public void setBankFullName(String bankFullName) {
        this.bankFullName = bankFullName;
    }

    public String getBankUseName() {
        return bankUseName;
    }

    public void setBankUseName(String bankUseName) {
        this.bankUseName = bankUseName;
    }

    public String getFarenName() {
        return farenName;
    }

    public void setFarenName(String farenName) {
        this.farenName = farenName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getYyzzNo() {
        return yyzzNo;
    }

    public void setYyzzNo(String yyzzNo) {
        this.yyzzNo = yyzzNo;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getKhxkzPic() {
        return khxkzPic;
    }

    public void setKhxkzPic(String khxkzPic) {
        this.khxkzPic = khxkzPic;
    }

    /**
     * Returns "jpg" unless setKhxkzPic_type changed it after construction.
     */
    public String getKhxkzPic_type() {
        return khxkzPic_type;
    }

    public void setKhxkzPic_type(String khxkzPic_type) {
        this.khxkzPic_type = khxkzPic_type;
    }

    public String getYyzzPic() {
        return yyzzPic;
    }

    public void setYyzzPic(String yyzzPic) {
        this.yyzzPic = yyzzPic;
    }

    public String getYyzzPic_type() {
        return yyzzPic_type;
    }

    public void setYyzzPic_type(String yyzzPic_type) {
        this.yyzzPic_type = yyzzPic_type;
    }

    public String getScyhkZm() {
        return scyhkZm;
    }

    public void setScyhkZm(String scyhkZm) {
        this.scyhkZm = scyhkZm;
    }

    public String getScyhkZm_type() {
        return scyhkZm_type;
    }

    public void setScyhkZm_type(String scyhkZm_type) {
        this.scyhkZm_type = scyhkZm_type;
    }

    public String getFrsfzZm() {
        return frsfzZm;
    }

    public void setFrsfzZm(String frsfzZm) {
        this.frsfzZm = frsfzZm;
    }

    public String getFrsfzZm_type() {
        return frsfzZm_type;
    }

    public void setFrsfzZm_type(String frsfzZm_type) {
        this.frsfzZm_type = frsfzZm_type;
    }

    public String getFrsfzBm() {
        return frsfzBm;
    }

    public void setFrsfzBm(String frsfzBm) {
        this.frsfzBm = frsfzBm;
    }

    public String getFrsfzBm_type() {
        return frsfzBm_type;
    }

    public void setFrsfzBm_type(String frsfzBm_type) {
        this.frsfzBm_type = frsfzBm_type;
    }

    public String getYhkZm() {
        return yhkZm;
    }

    public void setYhkZm(String yhkZm) {
        this.yhkZm = yhkZm;
    }

    public String getYhkZm_type() {
        return yhkZm_type;
    }

    public void setYhkZm_type(String yhkZm_type) {
        this.yhkZm_type = yhkZm_type;
    }

    public String getScsfzZm() {
        return scsfzZm;
    }

    /**
     * Changes only the image value; scsfzZm_type keeps whatever it held before, "jpg" by default.
     */
    public void setScsfzZm(String scsfzZm) {
        this.scsfzZm = scsfzZm;
    }

    public String getScsfzZm_type() {
        return scsfzZm_type;
    }

    /**
     * Like every other type setter, accepts any string, including null, with no check against the
     * image it pairs with.
     */
    public void setScsfzZm_type(String scsfzZm_type) {
        this.scsfzZm_type = scsfzZm_type;
    }
}
