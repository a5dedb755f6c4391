/*
 * Holds a status code, a message and a set of string values, plus a list of nested BlbpicBean
 * records, as a Serializable data holder. Each value is read and written through a getter/setter
 * pair that stores or returns it unchanged, with no validation or conversion.
 */
package com.fenvilio.shopmanager.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every field starts at its Java default until its setter runs: 0 for status and null for every
 * string and for blbpic. Readers of any string or of the list must therefore allow for null.
 */
public class MyShopBean implements Serializable {
    private int status;
    private String message;
    private String blogo;
    private String bdemo;
    private String bname;
    private String btilpic;
    private String bscnt;
    private String strGydp;
    private String strGwxz;
    private String strLxwm;
    private String IsSC;//是否收藏
    private String fxUrl;//分享地址
    private String b_Grade;//商家等级
    private String b_gradeType;//商家星级
    private String b_sppf;
    private String b_fwpf;
    private String b_sxpf;
    private String pkfphone;
    /**
     * The list is held by reference, so a caller's later changes to the list passed in show
     * through getBlbpic, and changes made through the returned list alter this bean.
     */
    private List<BlbpicBean> blbpic;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBlogo() {
        return blogo;
    }

    public void setBlogo(String blogo) {
        this.blogo = blogo;
    }

    public String getBdemo() {
        return bdemo;
    }

    public void setBdemo(String bdemo) {
        this.bdemo = bdemo;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getBtilpic() {
        return btilpic;
    }

    public void setBtilpic(String btilpic) {
        this.btilpic = btilpic;
    }

    public String getBscnt() {
        return bscnt;
    }

    public void setBscnt(String bscnt) {
        this.bscnt = bscnt;
    }

    public String getStrGydp() {
        return strGydp;
    }

    public void setStrGydp(String strGydp) {
        this.strGydp = strGydp;
    }

    public String getStrGwxz() {
        return strGwxz;
    }

    public void setStrGwxz(String strGwxz) {
        this.strGwxz = strGwxz;
    }

    public String getStrLxwm() {
        return strLxwm;
    }

    public void setStrLxwm(String strLxwm) {
        this.strLxwm = strLxwm;
    }

    public String getIsSC() {
        return IsSC;
    }

    /**
     * The parameter differs from the field IsSC only by case, so the assignment needs no "this."
     * qualifier. Renaming either one to match the other would turn this into a self-assignment.
     */
    public void setIsSC(String isSC) {
        IsSC = isSC;
    }

    public String getFxUrl() {
        return fxUrl;
    }

    public void setFxUrl(String fxUrl) {
        this.fxUrl = fxUrl;
    }

    public String getB_Grade() {
        return b_Grade;
    }

    public void setB_Grade(String b_Grade) {
        this.b_Grade = b_Grade;
    }

    public String getB_gradeType() {
        return b_gradeType;
    }

    public void setB_gradeType(String b_gradeType) {
        this.b_gradeType = b_gradeType;
    }

    public String getB_sppf() {
        return b_sppf;
    }

    public void setB_sppf(String b_sppf) {
        this.b_sppf = b_sppf;
    }

    public String getB_fwpf() {
        return b_fwpf;
    }

    public void setB_fwpf(String b_fwpf) {
        this.b_fwpf = b_fwpf;
    }

    public String getB_sxpf() {
        return b_sxpf;
    }

    public void setB_sxpf(String b_sxpf) {
        this.b_sxpf = b_sxpf;
    }

    public String getPkfphone() {
        return pkfphone;
    }

    public void setPkfphone(String pkfphone) {
        this.pkfphone = pkfphone;
    }

    public List<BlbpicBean> getBlbpic() {
        return blbpic;
    }

    /**
     * Stores the caller's list itself rather than a copy, and null is accepted as is.
     */
    public void setBlbpic(List<BlbpicBean> blbpic) {
        this.blbpic = blbpic;
    }

    /**
     * This nested record must itself be Serializable because blbpic holds its instances. Java
     * serialization of a MyShopBean writes each list element and throws NotSerializableException
     * on any element that is not. Its only constructor takes all four values, so code creating one
     * must pass every argument, even if some are null.
     */
    public static class BlbpicBean implements Serializable {
        /**
         * All four parameters are Strings in the order i_Id, ps_pic, pro_id, pro_picUrl. Passing
         * them in a different order still compiles, so swapped arguments go unnoticed until the
         * values are read.
         */
        public BlbpicBean(String i_Id, String ps_pic, String pro_id, String pro_picUrl) {
            this.i_Id = i_Id;
            this.ps_pic = ps_pic;
            this.pro_id = pro_id;
            this.pro_picUrl = pro_picUrl;
        }

        public String getPro_id() {
            return pro_id;
        }

        public void setPro_id(String pro_id) {
            this.pro_id = pro_id;
        }

        public String getPro_picUrl() {
            return pro_picUrl;
        }

        public void setPro_picUrl(String pro_picUrl) {
            this.pro_picUrl = pro_picUrl;
        }

        private String i_Id;
        private String ps_pic;
        private String pro_id;
        private String pro_picUrl;

        public String getI_Id() {
            return i_Id;
        }

        public void setI_Id(String i_Id) {
            this.i_Id = i_Id;
        }

        public String getPs_pic() {
            return ps_pic;
        }

        public void setPs_pic(String ps_pic) {
            this.ps_pic = ps_pic;
        }
    }
}
