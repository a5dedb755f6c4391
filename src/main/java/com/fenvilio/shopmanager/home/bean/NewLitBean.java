/*
 * Holds one product record as a LitePal entity, together with three lists of nested item objects.
 * The constructor fills every field in one call, and the getters and setters read or replace
 * single fields. Type1MsgBean and Type2MsgBean describe entries in the two type lists.
 * GroupMsgBean entries carry their own nvc_Type1 and nvc_Type2 strings alongside prices, stock and
 * weight, but nothing in this file links them to the type lists. No value is validated, parsed or
 * copied here.
 */
package com.fenvilio.shopmanager.home.bean;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport lets LitePal save and query instances. The class itself does not implement
 * Serializable, although each of its nested item classes does.
 */
public class NewLitBean extends DataSupport {
    /**
     * Kept as a String despite its i_ prefix, so callers must convert it themselves wherever a
     * number is needed.
     */
    private  String i_Category;
    private String nvc_OneTypeName;
    private String nvc_TwoTypeName;
    private String nvc_ThrTypeName;
    private String nvc_Name;
    private String nvc_PicMain;
    private String nvc_Picsurl;
    private String nvc_GJNo;
    private String nvc_BaoZhuang;
    private String nvc_ChanDi;
    private String nvc_WenXinTiShi;
    /**
     * Both flags stay false unless the constructor or a setter sets them to true.
     */
    private boolean b_Recommend1;
    private boolean i_IsBaoYou;
    private String nt_Details;
    private String nt_Details1;

    /**
     * The three list fields use capitalised names and may be null, since neither the constructor
     * nor the setters check them.
     */
    private List<Type1MsgBean> Type1_Msg;
    private List<Type2MsgBean> Type2_Msg;
    private List<GroupMsgBean> Group_Msg;
    /**
     * Arguments are positional: thirteen Strings, then the three lists, then i_IsBaoYou before
     * b_Recommend1. That order differs from the field declarations, and two swapped booleans or
     * Strings would still compile and be stored silently.
     */
    public NewLitBean(String i_Category,
                      String nvc_OneTypeName,
                      String nvc_TwoTypeName,
                      String nvc_ThrTypeName,
                      String nvc_Name,
                      String nvc_PicMain,
                      String nvc_Picsurl,
                      String nvc_GJNo,
                      String nvc_BaoZhuang,
                      String nvc_ChanDi,
                      String nvc_WenXinTiShi,
                      String nt_Details,
                      String nt_Details1,
                      List<Type1MsgBean> Type1_Msg,
                      List<Type2MsgBean> Type2_Msg,
                      List<GroupMsgBean> Group_Msg,
                      boolean i_IsBaoYou,
                      boolean b_Recommend1){
        this.i_Category=i_Category;
        this.nvc_OneTypeName=nvc_OneTypeName;
        this.nvc_TwoTypeName=nvc_TwoTypeName;
        this.nvc_ThrTypeName=nvc_ThrTypeName;
        this.nvc_Name=nvc_Name;
        this.nvc_PicMain=nvc_PicMain;
        this.nvc_Picsurl=nvc_Picsurl;
        this.nvc_GJNo=nvc_GJNo;
        this.nvc_BaoZhuang=nvc_BaoZhuang;
        this.nvc_ChanDi=nvc_ChanDi;
        this.nvc_WenXinTiShi=nvc_WenXinTiShi;
        this.nt_Details=nt_Details;
        this.nt_Details1=nt_Details1;
        // Stores the caller's list references as they are, so later changes the caller makes to
        // those lists show up through this bean.
        this.Type1_Msg=Type1_Msg;
        this.Type2_Msg=Type2_Msg;
        this.Group_Msg=Group_Msg;
        this.i_IsBaoYou=i_IsBaoYou;
        this.b_Recommend1=b_Recommend1;
    }
    public String getNvc_PicMain() {
        return nvc_PicMain;
    }

    public void setNvc_PicMain(String nvc_PicMain) {
        this.nvc_PicMain = nvc_PicMain;
    }

    public String getNvc_Picsurl() {
        return nvc_Picsurl;
    }

    public void setNvc_Picsurl(String nvc_Picsurl) {
        this.nvc_Picsurl = nvc_Picsurl;
    }


    public String getNvc_Name() {
        return nvc_Name;
    }

    public void setNvc_Name(String nvc_Name) {
        this.nvc_Name = nvc_Name;
    }

    public String getI_Category() {
        return i_Category;
    }

    public void setI_Category(String i_Category) {
        this.i_Category = i_Category;
    }

    public String getNvc_GJNo() {
        return nvc_GJNo;
    }

    public void setNvc_GJNo(String nvc_GJNo) {
        this.nvc_GJNo = nvc_GJNo;
    }

    public String getNvc_BaoZhuang() {
        return nvc_BaoZhuang;
    }

    public void setNvc_BaoZhuang(String nvc_BaoZhuang) {
        this.nvc_BaoZhuang = nvc_BaoZhuang;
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

    public boolean isB_Recommend1() {
        return b_Recommend1;
    }

    public void setB_Recommend1(boolean b_Recommend1) {
        this.b_Recommend1 = b_Recommend1;
    }

    public boolean isI_IsBaoYou() {
        return i_IsBaoYou;
    }

    public void setI_IsBaoYou(boolean i_IsBaoYou) {
        this.i_IsBaoYou = i_IsBaoYou;
    }

    public String getNt_Details() {
        return nt_Details;
    }

    public void setNt_Details(String nt_Details) {
        this.nt_Details = nt_Details;
    }

    public String getNt_Details1() {
        return nt_Details1;
    }

    public void setNt_Details1(String nt_Details1) {
        this.nt_Details1 = nt_Details1;
    }

    public String getNvc_OneTypeName() {
        return nvc_OneTypeName;
    }

    public void setNvc_OneTypeName(String nvc_OneTypeName) {
        this.nvc_OneTypeName = nvc_OneTypeName;
    }

    public String getNvc_TwoTypeName() {
        return nvc_TwoTypeName;
    }

    public void setNvc_TwoTypeName(String nvc_TwoTypeName) {
        this.nvc_TwoTypeName = nvc_TwoTypeName;
    }

    public String getNvc_ThrTypeName() {
        return nvc_ThrTypeName;
    }

    public void setNvc_ThrTypeName(String nvc_ThrTypeName) {
        this.nvc_ThrTypeName = nvc_ThrTypeName;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean's contents.
     */
    public List<Type1MsgBean> getType1_Msg() {
        return Type1_Msg;
    }

    /**
     * The parameter differs from the field only in case, which is why the assignment needs no
     * "this." qualifier.
     */
    public void setType1_Msg(List<Type1MsgBean> type1_Msg) {
        Type1_Msg = type1_Msg;
    }

    public List<Type2MsgBean> getType2_Msg() {
        return Type2_Msg;
    }

    public void setType2_Msg(List<Type2MsgBean> type2_Msg) {
        Type2_Msg = type2_Msg;
    }

    public List<GroupMsgBean> getGroup_Msg() {
        return Group_Msg;
    }

    public void setGroup_Msg(List<GroupMsgBean> group_Msg) {
        Group_Msg = group_Msg;
    }

    /**
     * Item in the first type list: a letter, a name and a picture string, all plain text. It is
     * Serializable so it can be written by Java serialization.
     */
    public static class Type1MsgBean implements Serializable {
        private String letter;
        private String nvc_Type1;
        private String nvc_Type1Pic;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public String getNvc_Type1() {
            return nvc_Type1;
        }

        public void setNvc_Type1(String nvc_Type1) {
            this.nvc_Type1 = nvc_Type1;
        }

        public String getNvc_Type1Pic() {
            return nvc_Type1Pic;
        }

        public void setNvc_Type1Pic(String nvc_Type1Pic) {
            this.nvc_Type1Pic = nvc_Type1Pic;
        }
    }

    /**
     * Item in the second type list. The int color defaults to 0 until it is set, and no code here
     * gives the value any meaning.
     */
    public static class Type2MsgBean implements Serializable{
        private int color;
        private String nvc_Type2;

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public String getNvc_Type2() {
            return nvc_Type2;
        }

        public void setNvc_Type2(String nvc_Type2) {
            this.nvc_Type2 = nvc_Type2;
        }
    }

    /**
     * Item in the group list. Prices, stock counts, integral values, buys and weight are all held
     * as Strings, so any arithmetic or comparison needs parsing, with handling for null or empty
     * text.
     */
    public static class GroupMsgBean implements Serializable{
        private String letter;
        private String pid;
        private String nvc_No;
        private String nvc_Type1;
        private String nvc_Type2;
        private String dm_ShopPrice;
        private String dm_BuyPrice;
        private String dm_ctxhdPrice;
        private String i_Stock;
        private String i_LockStock;
        private String i_Integral;
        private String i_CanUseIntegral;
        private String i_Buys;
        private String nvc_Weight;
        /**
         * The only non-String field of the group item; like Type2MsgBean.color, it defaults to 0.
         */
        private int color;


        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getNvc_No() {
            return nvc_No;
        }

        public void setNvc_No(String nvc_No) {
            this.nvc_No = nvc_No;
        }

        public String getNvc_Type1() {
            return nvc_Type1;
        }

        public void setNvc_Type1(String nvc_Type1) {
            this.nvc_Type1 = nvc_Type1;
        }

        public String getNvc_Type2() {
            return nvc_Type2;
        }

        public void setNvc_Type2(String nvc_Type2) {
            this.nvc_Type2 = nvc_Type2;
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

        public String getDm_ctxhdPrice() {
            return dm_ctxhdPrice;
        }

        public void setDm_ctxhdPrice(String dm_ctxhdPrice) {
            this.dm_ctxhdPrice = dm_ctxhdPrice;
        }

        public String getI_Stock() {
            return i_Stock;
        }

        public void setI_Stock(String i_Stock) {
            this.i_Stock = i_Stock;
        }

        public String getI_LockStock() {
            return i_LockStock;
        }

        public void setI_LockStock(String i_LockStock) {
            this.i_LockStock = i_LockStock;
        }

        public String getI_Integral() {
            return i_Integral;
        }

        public void setI_Integral(String i_Integral) {
            this.i_Integral = i_Integral;
        }

        public String getI_CanUseIntegral() {
            return i_CanUseIntegral;
        }

        public void setI_CanUseIntegral(String i_CanUseIntegral) {
            this.i_CanUseIntegral = i_CanUseIntegral;
        }

        public String getI_Buys() {
            return i_Buys;
        }

        public void setI_Buys(String i_Buys) {
            this.i_Buys = i_Buys;
        }

        public String getNvc_Weight() {
            return nvc_Weight;
        }

        public void setNvc_Weight(String nvc_Weight) {
            this.nvc_Weight = nvc_Weight;
        }
    }


}
