/*
 * Holds the first group of product edit values as a LitePal entity: picture fields, name, GJNo,
 * page description, origin, tip text, category, HTML, GOODTYPE, a base64 string and the oneOk
 * flag. One constructor sets all thirteen fields. It is also Serializable, so the whole object can
 * be written by Java serialization. UpDateGoodBean2, 3 and 4 repeat the oneOk flag alongside their
 * own fields.
 */
package com.fenvilio.shopmanager.home.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class UpDateGoodBean1 extends DataSupport implements Serializable {

    private String nvc_PicMain;
    private String nvc_PicMainType;
    private String nvc_Pics;
    private String nvc_Name;
    private String nvc_GJNo;
    private String nvc_PageDescription;
    private String nvc_ChanDi;
    private String nvc_WenXinTiShi;
    private boolean oneOk;
    /**
     * A String like NewLitBean's i_Category, and any conversion to a number is likewise left to
     * callers.
     */
    private String  i_Category;
    private String html;
    private String GOODTYPE;
    /**
     * Plain text. Nothing in this class encodes or decodes it, or checks that it matches
     * nvc_PicMain or nvc_PicMainType.
     */
    private String base64;

    /**
     * The boolean oneOk comes between html and GOODTYPE, which differs from the field order. Every
     * other parameter is a String, so swapping any two of them compiles and goes unnoticed.
     */
    public UpDateGoodBean1(String nvc_PicMain,
                           String nvc_PicMainType,
                           String nvc_Pics,
                           String nvc_Name,
                           String nvc_GJNo,
                           String nvc_PageDescription,
                           String nvc_ChanDi,
                           String nvc_WenXinTiShi,
                           String i_Category,
                           String html,
                           boolean oneOk,
                           String GOODTYPE,
                           String base64){
        this.nvc_PicMain=nvc_PicMain;
        this.nvc_PicMainType=nvc_PicMainType;
        this.nvc_Pics=nvc_Pics;
        this.nvc_Name=nvc_Name;
        this.nvc_GJNo=nvc_GJNo;
        this.nvc_PageDescription=nvc_PageDescription;
        this.nvc_ChanDi=nvc_ChanDi;
        this.nvc_WenXinTiShi=nvc_WenXinTiShi;
        this.i_Category=i_Category;
        this.html=html;
        this.oneOk=oneOk;
        this.GOODTYPE=GOODTYPE;
        this.base64=base64;
    }

    /**
     * isOneOk and getOneOk both return the same field, so callers can use either one
     * interchangeably.
     */
    public boolean isOneOk() {
        return oneOk;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getNvc_PicMain() {
        return nvc_PicMain;
    }

    public void setNvc_PicMain(String nvc_PicMain) {
        this.nvc_PicMain = nvc_PicMain;
    }

    public String getNvc_PicMainType() {
        return nvc_PicMainType;
    }

    public void setNvc_PicMainType(String nvc_PicMainType) {
        this.nvc_PicMainType = nvc_PicMainType;
    }

    public String getNvc_Pics() {
        return nvc_Pics;
    }

    public void setNvc_Pics(String nvc_Pics) {
        this.nvc_Pics = nvc_Pics;
    }

    public String getNvc_Name() {
        return nvc_Name;
    }

    public void setNvc_Name(String nvc_Name) {
        this.nvc_Name = nvc_Name;
    }

    public String getNvc_GJNo() {
        return nvc_GJNo;
    }

    public void setNvc_GJNo(String nvc_GJNo) {
        this.nvc_GJNo = nvc_GJNo;
    }

    public String getNvc_PageDescription() {
        return nvc_PageDescription;
    }

    public void setNvc_PageDescription(String nvc_PageDescription) {
        this.nvc_PageDescription = nvc_PageDescription;
    }

    public String getNvc_ChanDi() {
        return nvc_ChanDi;
    }

    public void setNvc_ChanDi(String nvc_ChanDi) {
        this.nvc_ChanDi = nvc_ChanDi;
    }

    public String getNvc_WenXinTiShi() {
        return nvc_WenXinTiShi;
    }

    public void setNvc_WenXinTiShi(String nvc_WenXinTiShi) {
        this.nvc_WenXinTiShi = nvc_WenXinTiShi;
    }

    public String getI_Category() {
        return i_Category;
    }

    public void setI_Category(String i_Category) {
        this.i_Category = i_Category;
    }

    public boolean getOneOk() {
        return oneOk;
    }

    public void setOneOk(boolean oneOk) {
        this.oneOk = oneOk;
    }

    public String getGOODTYPE() {
        return GOODTYPE;
    }

    /**
     * The all-caps field name carries through to the accessor names, getGOODTYPE and setGOODTYPE.
     */
    public void setGOODTYPE(String GOODTYPE) {
        this.GOODTYPE = GOODTYPE;
    }
}
