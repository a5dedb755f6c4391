/*
 * Gathers bank account details for an addupdbankmsgkq request, together with two images, frsfzZm
 * and yhkZm, each paired with a type field. The constructor fills every field in one pass. It
 * takes the uid from the user stored for the Context and fixes both image types to jpg. Getters
 * and setters then expose each value separately.
 */
package com.fenvilio.shopmanager.me.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

/**
 * 快钱参数实体类
 */

public class KuaiQianRequest {
    private String flag;
    private String uid;
    private String appkey;
    private String bankSheng;
    private String kqCityId;
    private String bankUseName;
    private String bankName;
    private String bankFullName;
    private String bankCardNo;
    private String bankShi;
    private String frsfzZm;
    private String frsfzZm_type;
    private String yhkZm;
    private String yhkZm_type;

    /**
     * The constructor takes nine Strings after the Context, and bankShi comes second even though
     * its field is declared later. A swapped pair of arguments still compiles, so call sites must
     * follow this parameter order exactly.
     */
    public KuaiQianRequest(Context context,String bankSheng, String bankShi, String kqCityId, String bankUseName,
                           String bankName, String bankFullName, String bankCardNo,String frsfzZm,String yhkZm) {
        // Only the uid is copied from the stored user, and only once, at construction. A user must
        // exist for this Context, since getUid is called on the result without a check.
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
        this.flag = "addupdbankmsgkq";
        this.uid = userInfo.getUid();
        this.appkey = "YOUR_APP_KEY";
        this.bankSheng = bankSheng;
        this.kqCityId = kqCityId;
        this.bankUseName = bankUseName;
        this.bankName = bankName;
        this.bankFullName = bankFullName;
        this.bankCardNo = bankCardNo;
        this.bankShi = bankShi;
        this.frsfzZm = frsfzZm;
        // Both image type fields start as jpg, whatever content is passed in frsfzZm and yhkZm.
        // setFrsfzZm_type and setYhkZm_type are the only way to send another type.
        this.frsfzZm_type = "jpg";
        this.yhkZm = yhkZm;
        this.yhkZm_type = "jpg";
    }

    public String getYhkZm_type() {
        return yhkZm_type;
    }

    public void setYhkZm_type(String yhkZm_type) {
        this.yhkZm_type = yhkZm_type;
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

    public String getYhkZm() {
        return yhkZm;
    }

    public void setYhkZm(String yhkZm) {
        this.yhkZm = yhkZm;
    }

    public String getBankShi() {
        return bankShi;
    }

    public void setBankShi(String bankShi) {
        this.bankShi = bankShi;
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

    public String getBankSheng() {
        return bankSheng;
    }

    public void setBankSheng(String bankSheng) {
        this.bankSheng = bankSheng;
    }

    public String getKqCityId() {
        return kqCityId;
    }

    public void setKqCityId(String kqCityId) {
        this.kqCityId = kqCityId;
    }

    public String getBankUseName() {
        return bankUseName;
    }

    public void setBankUseName(String bankUseName) {
        this.bankUseName = bankUseName;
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

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }
}
