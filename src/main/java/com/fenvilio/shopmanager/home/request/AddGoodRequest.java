/*
 * Collects the fields of a new product into one object, together with the current user's uid and
 * uflag, read once from UserInfoUtil at construction, and a fixed flag of "addpro" and appkey. The
 * constructor copies every other argument into its field unchanged, with no parsing or checks. As
 * a result, prices, stock and limits stay as the caller's strings, and only the free-shipping and
 * recommend options are booleans. After construction, each field can be read or replaced through
 * its getter and setter pair, and nothing else in the class reads the fields.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

public class AddGoodRequest {
    /**
     * Operation name, set to "addpro" by the constructor; setFlag can overwrite it later.
     */
    private String flag;
    /**
     * Id of the user whose info was stored when the request was built; it is not refreshed if that
     * stored info changes afterwards.
     */
    private String uid;
    private String appkey;
    /**
     * Second value taken from the same UserInfo as uid, copied once at construction.
     */
    private String uflag;
    private String nvc_PicMain;//主图
    private String nvc_PicMainType;//主图格式
    private String nvc_Pics;//商品Url组
    private String nvc_Name;//商品名称
    private String nvc_GJNo;//商品货号
    private String nvc_PageDescription;//关键字
    private String nvc_ChanDi;//产地
    private String nvc_WenXinTiShi;//文字提示
    private String i_Category;//商品分类
    private String nt_Details;//商品描述
    private String nvc_Weight;//重量
    private String nvc_BaoZhuang;//包装
    private String nvc_Group;//商品分组
    private String nt_Details1;//适用范围及售后服务
    private String dm_ShopPrice;//销售价格
    private String dm_BuyPrice;//进货价
    private String dm_proFP;//分配产品返现金额
    /**
     * Kept as a boolean, unlike most neighbouring fields, so the caller passes true or false
     * rather than a string.
     */
    private boolean i_IsBaoYou;//是否包邮
    private boolean b_Recommend1;//精品推荐
    /**
     * Stock and the purchase limits below are strings, so a count such as 50 must be passed as
     * "50". Nothing here checks that the value is numeric or non-negative.
     */
    private String i_Stock;//库存数量
    private String i_CanBuyNumbe;//一单用户可购买数量
    private String i_DCanDays;//限购天数
    private String i_minBuyNumber;//最小出货量
    /**
     * Stored exactly as given; the constructor applies no date format and no current-time default.
     */
    private String dt_AddTime;//上架日期
    private String i_Show;//商品状态
    private String i_CanUseIntegral;
    private String nvc_GongYi;

    /**
     * Takes the Context only to look up the stored user. The other arguments map by position to
     * the field of the same name, so swapping two adjacent String arguments still compiles and
     * puts values in the wrong fields.
     */
    public AddGoodRequest (Context context,String nvc_PicMain,String nvc_PicMainType,String nvc_Pics,String nvc_Name,String nvc_GJNo,String nvc_PageDescription,
                           String nvc_ChanDi,String nvc_WenXinTiShi,String i_Category,String nt_Details,String nvc_Weight,String nvc_BaoZhuang,String nvc_Group,
                           String nt_Details1,String dm_ShopPrice,String dm_BuyPrice,String dm_proFP,boolean i_IsBaoYou,boolean b_Recommend1,
                           String i_Stock,String i_CanBuyNumbe,String i_DCanDays,String i_minBuyNumber,String dt_AddTime,String i_Show,String i_CanUseIntegral,
                           String nvc_GongYi){
        // getUserInfo must return a non-null UserInfo here, because getUid and getUflag are called
        // on it directly. A null result ends the constructor with NullPointerException before any
        // product field is set.
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
       this.flag = "addpro";
        this.uid = userInfo.getUid();
        // The same literal appkey is set in each of these request constructors, so changing it
        // means editing each one.
        this.appkey = "YOUR_APP_KEY";
        this.uflag = userInfo.getUflag();
        this.nvc_PicMain = nvc_PicMain;
        this.nvc_PicMainType = nvc_PicMainType;
        this.nvc_Pics = nvc_Pics;
        this.nvc_Name = nvc_Name;
        this.nvc_GJNo = nvc_GJNo;
        this.nvc_PageDescription = nvc_PageDescription;
        this.nvc_ChanDi = nvc_ChanDi;
        this.nvc_WenXinTiShi = nvc_WenXinTiShi;
        this.i_Category = i_Category;
        this.nt_Details = nt_Details;
        this.nvc_Weight = nvc_Weight;
        this.nvc_BaoZhuang = nvc_BaoZhuang;
        this.nvc_Group = nvc_Group;
        this.nt_Details1 = nt_Details1;
        this.dm_ShopPrice = dm_ShopPrice;
        this.dm_BuyPrice = dm_BuyPrice;
        this.dm_proFP = dm_proFP;
        this.i_IsBaoYou = i_IsBaoYou;
        this.b_Recommend1 = b_Recommend1;
        this.i_Stock = i_Stock;
        this.i_CanBuyNumbe = i_CanBuyNumbe;
        this.i_DCanDays = i_DCanDays;
        this.i_minBuyNumber = i_minBuyNumber;
        this.dt_AddTime = dt_AddTime;
        this.i_Show = i_Show;
        this.i_CanUseIntegral = i_CanUseIntegral;
        this.nvc_GongYi = nvc_GongYi;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * Replacing flag after construction changes the operation name this object carries; the
     * constructor value is not restored.
     */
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

    public String getUflag() {
        return uflag;
    }

    public void setUflag(String uflag) {
        this.uflag = uflag;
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

    public String getNt_Details() {
        return nt_Details;
    }

    public void setNt_Details(String nt_Details) {
        this.nt_Details = nt_Details;
    }

    public String getNvc_Weight() {
        return nvc_Weight;
    }

    public void setNvc_Weight(String nvc_Weight) {
        this.nvc_Weight = nvc_Weight;
    }

    public String getNvc_BaoZhuang() {
        return nvc_BaoZhuang;
    }

    public void setNvc_BaoZhuang(String nvc_BaoZhuang) {
        this.nvc_BaoZhuang = nvc_BaoZhuang;
    }

    public String getNvc_Group() {
        return nvc_Group;
    }

    public void setNvc_Group(String nvc_Group) {
        this.nvc_Group = nvc_Group;
    }

    public String getNt_Details1() {
        return nt_Details1;
    }

    public void setNt_Details1(String nt_Details1) {
        this.nt_Details1 = nt_Details1;
    }

    public String getDm_ShopPrice() {
        return dm_ShopPrice;
    }

    public void setDm_ShopPrice(String dm_ShopPrice) {
        this.dm_ShopPrice = dm_ShopPrice;
    }

    public String getDm_BuyPrice() {
        return dm_BuyPrice;
    }

    public void setDm_BuyPrice(String dm_BuyPrice) {
        this.dm_BuyPrice = dm_BuyPrice;
    }

    public String getDm_proFP() {
        return dm_proFP;
    }

    public void setDm_proFP(String dm_proFP) {
        this.dm_proFP = dm_proFP;
    }

    public boolean isI_IsBaoYou() {
        return i_IsBaoYou;
    }

    public void setI_IsBaoYou(boolean i_IsBaoYou) {
        this.i_IsBaoYou = i_IsBaoYou;
    }

    public boolean isB_Recommend1() {
        return b_Recommend1;
    }

    public void setB_Recommend1(boolean b_Recommend1) {
        this.b_Recommend1 = b_Recommend1;
    }

    public String getI_Stock() {
        return i_Stock;
    }

    public void setI_Stock(String i_Stock) {
        this.i_Stock = i_Stock;
    }

    public String getI_CanBuyNumbe() {
        return i_CanBuyNumbe;
    }

    public void setI_CanBuyNumbe(String i_CanBuyNumbe) {
        this.i_CanBuyNumbe = i_CanBuyNumbe;
    }

    public String getI_DCanDays() {
        return i_DCanDays;
    }

    public void setI_DCanDays(String i_DCanDays) {
        this.i_DCanDays = i_DCanDays;
    }

    public String getI_minBuyNumber() {
        return i_minBuyNumber;
    }

    public void setI_minBuyNumber(String i_minBuyNumber) {
        this.i_minBuyNumber = i_minBuyNumber;
    }

    public String getDt_AddTime() {
        return dt_AddTime;
    }

    public void setDt_AddTime(String dt_AddTime) {
        this.dt_AddTime = dt_AddTime;
    }

    /**
     * Returns i_Show as a String, the same value the constructor or setI_Show stored.
     */
    public String isI_Show() {
        return i_Show;
    }

    public void setI_Show(String i_Show) {
        this.i_Show = i_Show;
    }

    public String getI_CanUseIntegral() {
        return i_CanUseIntegral;
    }

    public void setI_CanUseIntegral(String i_CanUseIntegral) {
        this.i_CanUseIntegral = i_CanUseIntegral;
    }

    public String getNvc_GongYi() {
        return nvc_GongYi;
    }

    public void setNvc_GongYi(String nvc_GongYi) {
        this.nvc_GongYi = nvc_GongYi;
    }
}
