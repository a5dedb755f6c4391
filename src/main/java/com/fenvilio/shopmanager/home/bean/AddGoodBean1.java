/*
 * Holds a product's picture, name, description, origin, tip, category and rich-text fields as a
 * LitePal model that is also Serializable. Every value is a plain String or boolean passed through
 * the constructor and setters with no checks, so empty or null input is stored exactly as given.
 * AddGoodBean2, AddGoodBean3 and AddGoodBean4 follow the same pattern for other product fields,
 * each carrying its own oneOk flag.
 */
package com.fenvilio.shopmanager.home.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport lets instances be saved to and queried from the local database through
 * LitePal, which maps these fields to table columns, so renaming a field changes what is stored;
 * Serializable lets a whole instance be passed between components in one piece.
 */
public class AddGoodBean1 extends DataSupport implements Serializable {

    /**
     * “产品图”
     */
    private String nvc_PicMain;
    /**
     * 图片排序方式
     */
    private String nvc_PicMainType;
    /**
     * 产品轮播图
     */
    private String nvc_Pics;
    /**
     * 产品名称
     */
    private String nvc_Name;
    /**
     * 国际
     */
    private String nvc_GJNo;
    /**
     * 页面描述
     */
    private String nvc_PageDescription;
    /**
     * 产品产地
     */
    private String nvc_ChanDi;
    /**
     * 温馨提示
     */
    private String nvc_WenXinTiShi;
    /**
     * 产品品类
     */
    private String i_Category;
    /**
     * 富文本
     */
    private String html;

    /**
     * 保存后提取数据
     */
    private boolean oneOk;
    /**
     * 商品的类型
     */
    private String GOODTYPE;
    /**
     * ”产品图“ 主图
     */
    private String base64;

    /**
     * Arguments are positional and twelve of the thirteen are Strings, so swapping two of them
     * still compiles and silently stores values in the wrong fields; keep every call site in the
     * declared order.
     */
    public AddGoodBean1(String nvc_PicMain, String nvc_PicMainType, String nvc_Pics, String nvc_Name, String nvc_GJNo, String nvc_PageDescription, String nvc_ChanDi, String nvc_WenXinTiShi, String i_Category, String html, boolean oneOk, String GOODTYPE, String base64) {
        this.nvc_PicMain = nvc_PicMain;
        this.nvc_PicMainType = nvc_PicMainType;
        this.nvc_Pics = nvc_Pics;
        this.nvc_Name = nvc_Name;
        this.nvc_GJNo = nvc_GJNo;
        this.nvc_PageDescription = nvc_PageDescription;
        this.nvc_ChanDi = nvc_ChanDi;
        this.nvc_WenXinTiShi = nvc_WenXinTiShi;
        this.i_Category = i_Category;
        this.html = html;
        this.oneOk = oneOk;
        this.GOODTYPE = GOODTYPE;
        this.base64 = base64;
    }

    /**
     * Returns the rich-text string exactly as stored; nothing in this class escapes, parses or
     * trims it.
     */
    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    /**
     * The main picture is kept as text and this class never encodes or decodes it, so callers must
     * supply it in the form that readers expect.
     */
    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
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

    /**
     * The getter is named getOneOk here, while AddGoodBean2, AddGoodBean3 and AddGoodBean4 use
     * isOneOk, so code that reads the flag from several of these beans must use the right name for
     * each.
     */
    public boolean getOneOk() {
        return oneOk;
    }

    public void setOneOk(boolean oneOk) {
        this.oneOk = oneOk;
    }

    public String getGOODTYPE() {
        return GOODTYPE;
    }

    public void setGOODTYPE(String GOODTYPE) {
        this.GOODTYPE = GOODTYPE;
    }
}
