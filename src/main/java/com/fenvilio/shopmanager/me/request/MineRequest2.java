/*
 * Collects the fields of a getbusinessbybid request. The constructor takes twenty-six caller
 * strings plus the Context and looks up the stored user for the uid. It sets flag, appkey, type_c
 * and the three image type fields itself, so 26 supplied values plus 7 set internally make up the
 * 33 fields. Three values, strLogo, yyzzPic and spltPic, are paired with a type field. After
 * construction, each of the 33 fields can be read or overwritten through its own getter and
 * setter.
 */
package com.fenvilio.shopmanager.me.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 法人审核参数实体类(营业执照相关)
 */

public class MineRequest2 {
    private String flag;
    private String uid;
    private String appkey;
    private String type_c;
    private String ubrandname;
    private String ucompany;
    /**
     * strLogo, yyzzPic and spltPic each have a companion type field. The constructor sets all
     * three companions to jpg, whatever content the caller passes.
     */
    private String strLogo;
    private String logoType;
    private String nvc_Category;
    private String nvc_RealName;
    /**
     * i_Pid, i_Cid, i_Aid, i_QiYeType and i_FaRenZhengJianLeiXing are held as Strings despite the
     * i_ prefix, so callers must pass them already converted to text.
     */
    private String i_Pid;
    private String i_Cid;
    private String i_Aid;
    private String nvc_ZhuCeDiZhi;
    private String nvc_BanGongDiZhi;
    /**
     * nvc_Point has the same field name that LatLonRequest sends on its own under updateshoppoint.
     */
    private String nvc_Point;
    private String nvc_BanGongDianHua;
    private String nvc_Fax;
    private String nvc_QiYeYouXiang;
    /**
     * dm_ZhuCeZiJin is also a String, so no numeric format is applied to it here.
     */
    private String dm_ZhuCeZiJin;
    private String nvc_GongSiGuiMo;
    private String i_QiYeType;
    private String nvc_FaRenXingMing;
    private String i_FaRenZhengJianLeiXing;
    private String nvc_IdCard;
    private String nvc_ZhuYingChanPin;
    private String nvc_Contacts;
    private String nvc_TelPhone;
    private String nvc_Email;
    private String yyzzPic;
    private String yyzzPic_type;
    private String spltPic;
    private String spltPic_type;



    /**
     * The parameters follow the field declaration order, leaving out the seven fixed or looked-up
     * fields. All of them are Strings, so two swapped arguments compile without complaint. Keep
     * every call site aligned with this exact order.
     */
    public MineRequest2(Context context, String ubrandname, String ucompany,
                        String strLogo, String nvc_Category,
                        String nvc_RealName, String i_Pid, String i_Cid,
                        String i_Aid, String nvc_ZhuCeDiZhi,
                        String nvc_BanGongDiZhi, String nvc_Point,
                        String nvc_BanGongDianHua, String nvc_Fax,
                        String nvc_QiYeYouXiang, String dm_ZhuCeZiJin,
                        String nvc_GongSiGuiMo, String i_QiYeType,
                        String nvc_FaRenXingMing, String i_FaRenZhengJianLeiXing,
                        String nvc_IdCard, String nvc_ZhuYingChanPin,
                        String nvc_Contacts, String nvc_TelPhone,
                        String nvc_Email, String yyzzPic,String spltPic) {

        // The user is looked up once, at construction, and only its uid is copied, so the request
        // keeps that value even if the stored user changes later. A user must be available for
        // this Context, because getUid is called on the result directly.
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        // flag names the operation. getbusinessbybid is set here rather than passed in, as with
        // every other fixed value in this constructor.
        this.flag = "getbusinessbybid";
        this.uid = userInfo.getUid();
        this.appkey = "YOUR_APP_KEY";
        // type_c is always 2 when it comes from this constructor; only setType_c can change it
        // afterwards.
        this.type_c = "2";
        this.ubrandname = ubrandname;
        this.ucompany = ucompany;
        this.strLogo = strLogo;
        // logoType is fixed to jpg, the same value given to the two image type fields at the end
        // of the constructor.
        this.logoType = "jpg";
        this.nvc_Category = nvc_Category;
        this.nvc_RealName = nvc_RealName;
        this.i_Pid = i_Pid;
        this.i_Cid = i_Cid;
        this.i_Aid = i_Aid;
        this.nvc_ZhuCeDiZhi = nvc_ZhuCeDiZhi;
        this.nvc_BanGongDiZhi = nvc_BanGongDiZhi;
        this.nvc_Point = nvc_Point;
        this.nvc_BanGongDianHua = nvc_BanGongDianHua;
        this.nvc_Fax = nvc_Fax;
        this.nvc_QiYeYouXiang = nvc_QiYeYouXiang;
        this.dm_ZhuCeZiJin = dm_ZhuCeZiJin;
        this.nvc_GongSiGuiMo = nvc_GongSiGuiMo;
        this.i_QiYeType = i_QiYeType;
        this.nvc_FaRenXingMing = nvc_FaRenXingMing;
        this.i_FaRenZhengJianLeiXing = i_FaRenZhengJianLeiXing;
        this.nvc_IdCard = nvc_IdCard;
        this.nvc_ZhuYingChanPin = nvc_ZhuYingChanPin;
        this.nvc_Contacts = nvc_Contacts;
        this.nvc_TelPhone = nvc_TelPhone;
        this.nvc_Email = nvc_Email;
        this.yyzzPic = yyzzPic;
        this.yyzzPic_type = "jpg";
        this.spltPic = spltPic;
        this.spltPic_type = "jpg";
    }

    /**
     * The image fields come first among the accessors. The rest follow the field declaration
     * order, with one getter and one setter per field.
     */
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

    public String getSpltPic() {
        return spltPic;
    }

    public void setSpltPic(String spltPic) {
        this.spltPic = spltPic;
    }

    public String getSpltPic_type() {
        return spltPic_type;
    }

    public void setSpltPic_type(String spltPic_type) {
        this.spltPic_type = spltPic_type;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * setUid overwrites the uid copied from the stored user, so a caller can send the request with
     * another uid after construction.
     */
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

    /**
     * getType_c returns 2 unless setType_c has been called since construction.
     */
    public String getType_c() {
        return type_c;
    }

    public void setType_c(String type_c) {
        this.type_c = type_c;
    }

    public String getUbrandname() {
        return ubrandname;
    }

    public void setUbrandname(String ubrandname) {
        this.ubrandname = ubrandname;
    }

    public String getUcompany() {
        return ucompany;
    }

    public void setUcompany(String ucompany) {
        this.ucompany = ucompany;
    }

    public String getStrLogo() {
        return strLogo;
    }

    public void setStrLogo(String strLogo) {
        this.strLogo = strLogo;
    }

    /**
     * setLogoType is the only way to replace the jpg default; the constructor never inspects
     * strLogo to choose a type.
     */
    public String getLogoType() {
        return logoType;
    }

    public void setLogoType(String logoType) {
        this.logoType = logoType;
    }

    public String getNvc_Category() {
        return nvc_Category;
    }

    public void setNvc_Category(String nvc_Category) {
        this.nvc_Category = nvc_Category;
    }

    public String getNvc_RealName() {
        return nvc_RealName;
    }

    public void setNvc_RealName(String nvc_RealName) {
        this.nvc_RealName = nvc_RealName;
    }

    public String getI_Pid() {
        return i_Pid;
    }

    public void setI_Pid(String i_Pid) {
        this.i_Pid = i_Pid;
    }

    public String getI_Cid() {
        return i_Cid;
    }

    public void setI_Cid(String i_Cid) {
        this.i_Cid = i_Cid;
    }

    public String getI_Aid() {
        return i_Aid;
    }

    public void setI_Aid(String i_Aid) {
        this.i_Aid = i_Aid;
    }

    public String getNvc_ZhuCeDiZhi() {
        return nvc_ZhuCeDiZhi;
    }

    public void setNvc_ZhuCeDiZhi(String nvc_ZhuCeDiZhi) {
        this.nvc_ZhuCeDiZhi = nvc_ZhuCeDiZhi;
    }

    public String getNvc_BanGongDiZhi() {
        return nvc_BanGongDiZhi;
    }

    public void setNvc_BanGongDiZhi(String nvc_BanGongDiZhi) {
        this.nvc_BanGongDiZhi = nvc_BanGongDiZhi;
    }

    public String getNvc_Point() {
        return nvc_Point;
    }

    public void setNvc_Point(String nvc_Point) {
        this.nvc_Point = nvc_Point;
    }

    public String getNvc_BanGongDianHua() {
        return nvc_BanGongDianHua;
    }

    public void setNvc_BanGongDianHua(String nvc_BanGongDianHua) {
        this.nvc_BanGongDianHua = nvc_BanGongDianHua;
    }

    public String getNvc_Fax() {
        return nvc_Fax;
    }

    public void setNvc_Fax(String nvc_Fax) {
        this.nvc_Fax = nvc_Fax;
    }

    public String getNvc_QiYeYouXiang() {
        return nvc_QiYeYouXiang;
    }

    public void setNvc_QiYeYouXiang(String nvc_QiYeYouXiang) {
        this.nvc_QiYeYouXiang = nvc_QiYeYouXiang;
    }

    public String getDm_ZhuCeZiJin() {
        return dm_ZhuCeZiJin;
    }

    public void setDm_ZhuCeZiJin(String dm_ZhuCeZiJin) {
        this.dm_ZhuCeZiJin = dm_ZhuCeZiJin;
    }

    public String getNvc_GongSiGuiMo() {
        return nvc_GongSiGuiMo;
    }

    public void setNvc_GongSiGuiMo(String nvc_GongSiGuiMo) {
        this.nvc_GongSiGuiMo = nvc_GongSiGuiMo;
    }

    public String getI_QiYeType() {
        return i_QiYeType;
    }

    public void setI_QiYeType(String i_QiYeType) {
        this.i_QiYeType = i_QiYeType;
    }

    public String getNvc_FaRenXingMing() {
        return nvc_FaRenXingMing;
    }

    public void setNvc_FaRenXingMing(String nvc_FaRenXingMing) {
        this.nvc_FaRenXingMing = nvc_FaRenXingMing;
    }

    public String getI_FaRenZhengJianLeiXing() {
        return i_FaRenZhengJianLeiXing;
    }

    public void setI_FaRenZhengJianLeiXing(String i_FaRenZhengJianLeiXing) {
        this.i_FaRenZhengJianLeiXing = i_FaRenZhengJianLeiXing;
    }

    public String getNvc_IdCard() {
        return nvc_IdCard;
    }

    public void setNvc_IdCard(String nvc_IdCard) {
        this.nvc_IdCard = nvc_IdCard;
    }

    public String getNvc_ZhuYingChanPin() {
        return nvc_ZhuYingChanPin;
    }

    public void setNvc_ZhuYingChanPin(String nvc_ZhuYingChanPin) {
        this.nvc_ZhuYingChanPin = nvc_ZhuYingChanPin;
    }

    public String getNvc_Contacts() {
        return nvc_Contacts;
    }

    public void setNvc_Contacts(String nvc_Contacts) {
        this.nvc_Contacts = nvc_Contacts;
    }

    public String getNvc_TelPhone() {
        return nvc_TelPhone;
    }

    public void setNvc_TelPhone(String nvc_TelPhone) {
        this.nvc_TelPhone = nvc_TelPhone;
    }

    public String getNvc_Email() {
        return nvc_Email;
    }

    public void setNvc_Email(String nvc_Email) {
        this.nvc_Email = nvc_Email;
    }
}
