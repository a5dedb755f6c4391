/*
 * A plain data holder for one goods record: a status code and message, many text-valued
 * attributes, two flags and three lists of nested beans. It has no logic beyond its constructors,
 * getters and setters, so nothing is checked, converted or computed when values go in or come out.
 * Because it extends LitePal's DataSupport, LitePal can save it to and load it from the app's
 * database, and Serializable lets it be written out as an object stream. The nested beans are
 * Serializable too, which is required for the lists inside an outer instance to serialize.
 */
package com.fenvilio.shopmanager.home.bean;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Keeps the persistence base class and Serializable together; removing Serializable from this
 * class or any nested bean makes object-stream serialization of an instance with filled lists fail
 * with NotSerializableException.
 */
public class NewGoodDetailBean extends DataSupport implements Serializable {

    /**
     * The only primitive int at this level, so it reads 0 when never set, and a 0 cannot be told
     * apart from a value that was stored as 0.
     */
    private int status;
    private String message;
    private String i_Id;
    private String nvc_PicMain;
    private String nvc_PicMainType;
    private String nvc_Picsurl;
    /**
     * Prices, stock, counts and dates below are kept as String, not numbers, so any arithmetic or
     * comparison needs the caller to parse them first and to handle null, which is what unset
     * fields hold.
     */
    private String dm_ShopPrice;
    private String dm_BuyPrice;
    private String nvc_Name;
    private String nvc_Group;
    private String i_Category;
    private String nvc_GJNo;
    private String nvc_Weight;
    private String nvc_BaoZhuang;
    private String nvc_ChanDi;
    private String nvc_GongYi;
    private String nvc_WenXinTiShi;
    private String i_Stock;
    private String i_Show;
    private String dt_AddTime;
    /**
     * Primitive booleans default to false, so a record built without them reads as false for both
     * rather than as unknown.
     */
    private boolean b_Recommend1;
    private boolean i_IsBaoYou;
    private String i_DCanDays;
    private String dm_proFP;
    private String i_CanBuyNumber;
    private String i_minBuyNumber;
    /**
     * The three lists are held by reference and start as null; callers must check for null before
     * iterating.
     */
    private List<Type1MsgBean> Type1_Msg;
    private List<Type2MsgBean> Type2_Msg;
    private List<GroupMsgBean> Group_Msg;
    private String nt_Details;
    private String nt_Details1;
    private String nvc_PageKeywords;
    private String nvc_PageDescription;
    private String nvc_OneTypeName;
    private String nvc_TwoTypeName;
    private String nvc_ThrTypeName;
    private String nvc_Pics;
    private String i_buys;

    /**
     * Java allows a method to use a field that is declared further down the class, so this getter
     * compiles even though nvc_OneTypeId is declared later.
     */
    public String getNvc_OneTypeId() {
        return nvc_OneTypeId;
    }

    public void setNvc_OneTypeId(String nvc_OneTypeId) {
        this.nvc_OneTypeId = nvc_OneTypeId;
    }

    /**
     * Field declarations are mixed in among the methods, so a field's position says nothing about
     * its group; search the whole class when adding or renaming one.
     */
    private String nvc_OneTypeId;
    private String nvc_BanGongDiZhi;
    private String nvc_BuyOnLine;
    private String fxUrl;

    /**
     * Reads iviews, which is declared just below; like the other counters it is a String and is
     * null until set.
     */
    public String getIviews() {
        return iviews;
    }

    public void setIviews(String iviews) {
        this.iviews = iviews;
    }

    private String iviews;

    public String getFxUrl() {
        return fxUrl;
    }

    public void setFxUrl(String fxUrl) {
        this.fxUrl = fxUrl;
    }

    /**
     * Needed explicitly because declaring the argument constructor removes Java's implicit one; it
     * leaves every field at its default: null references, status 0 and both booleans false.
     */
    public NewGoodDetailBean() {
    }

    /**
     * Fills 18 fields from its arguments. Anything not passed, such as status, message, i_Id, the
     * prices and stock, stays at its default, so status reads 0 and i_Id reads null. The three
     * lists are stored as given, not copied, so later changes the caller makes to them show
     * through this object.
     */
    public NewGoodDetailBean(String i_Category, String nvc_OneTypeName, String nvc_TwoTypeName, String nvc_ThrTypeName, String nvc_Name, String nvc_PicMain, String nvc_Picsurl, String nvc_GJNo, String nvc_BaoZhuang, String nvc_ChanDi, String nvc_WenXinTiShi, String nt_Details, String nt_Details1, List<Type1MsgBean> type1_Msg, List<Type2MsgBean> type2_Msg, List<GroupMsgBean> group_Msg, boolean i_IsBaoYou, boolean b_Recommend1) {
        this.i_Category = i_Category;
        this.nvc_OneTypeName = nvc_OneTypeName;
        this.nvc_TwoTypeName = nvc_TwoTypeName;
        this.nvc_ThrTypeName = nvc_ThrTypeName;
        this.nvc_Name = nvc_Name;
        this.nvc_PicMain = nvc_PicMain;
        this.nvc_Picsurl = nvc_Picsurl;
        this.nvc_GJNo = nvc_GJNo;
        this.nvc_BaoZhuang = nvc_BaoZhuang;
        this.nvc_ChanDi = nvc_ChanDi;
        this.nvc_WenXinTiShi = nvc_WenXinTiShi;
        this.nt_Details = nt_Details;
        this.nt_Details1 = nt_Details1;
        this.Type1_Msg = type1_Msg;
        this.Type2_Msg = type2_Msg;
        this.Group_Msg = group_Msg;
        this.i_IsBaoYou = i_IsBaoYou;
        this.b_Recommend1 = b_Recommend1;
    }

    /**
     * Returns 0 when no status was ever set, through either a setter or the argument constructor.
     */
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

    /**
     * Returns null until setI_Id is called; the argument constructor does not set this field.
     */
    public String getI_Id() {
        return i_Id;
    }

    public void setI_Id(String i_Id) {
        this.i_Id = i_Id;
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

    public String getNvc_Picsurl() {
        return nvc_Picsurl;
    }

    public void setNvc_Picsurl(String nvc_Picsurl) {
        this.nvc_Picsurl = nvc_Picsurl;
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

    public String getNvc_Name() {
        return nvc_Name;
    }

    public void setNvc_Name(String nvc_Name) {
        this.nvc_Name = nvc_Name;
    }

    public String getNvc_Group() {
        return nvc_Group;
    }

    public void setNvc_Group(String nvc_Group) {
        this.nvc_Group = nvc_Group;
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

    public String getNvc_ChanDi() {
        return nvc_ChanDi;
    }

    public void setNvc_ChanDi(String nvc_ChanDi) {
        this.nvc_ChanDi = nvc_ChanDi;
    }

    public String getNvc_GongYi() {
        return nvc_GongYi;
    }

    public void setNvc_GongYi(String nvc_GongYi) {
        this.nvc_GongYi = nvc_GongYi;
    }

    public String getNvc_WenXinTiShi() {
        return nvc_WenXinTiShi;
    }

    public void setNvc_WenXinTiShi(String nvc_WenXinTiShi) {
        this.nvc_WenXinTiShi = nvc_WenXinTiShi;
    }

    public String getI_Stock() {
        return i_Stock;
    }

    public void setI_Stock(String i_Stock) {
        this.i_Stock = i_Stock;
    }

    public String getI_Show() {
        return i_Show;
    }

    public void setI_Show(String i_Show) {
        this.i_Show = i_Show;
    }

    public String getDt_AddTime() {
        return dt_AddTime;
    }

    public void setDt_AddTime(String dt_AddTime) {
        this.dt_AddTime = dt_AddTime;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, unlike the String-backed
     * getters around it.
     */
    public boolean isB_Recommend1() {
        return b_Recommend1;
    }

    public void setB_Recommend1(boolean b_Recommend1) {
        this.b_Recommend1 = b_Recommend1;
    }

    /**
     * Reads the other boolean; false both when it was set to false and when it was never set.
     */
    public boolean isI_IsBaoYou() {
        return i_IsBaoYou;
    }

    public void setI_IsBaoYou(boolean i_IsBaoYou) {
        this.i_IsBaoYou = i_IsBaoYou;
    }

    public String getI_DCanDays() {
        return i_DCanDays;
    }

    public void setI_DCanDays(String i_DCanDays) {
        this.i_DCanDays = i_DCanDays;
    }

    public String getDm_proFP() {
        return dm_proFP;
    }

    public void setDm_proFP(String dm_proFP) {
        this.dm_proFP = dm_proFP;
    }

    public String getI_CanBuyNumber() {
        return i_CanBuyNumber;
    }

    public void setI_CanBuyNumber(String i_CanBuyNumber) {
        this.i_CanBuyNumber = i_CanBuyNumber;
    }

    public String getI_minBuyNumber() {
        return i_minBuyNumber;
    }

    public void setI_minBuyNumber(String i_minBuyNumber) {
        this.i_minBuyNumber = i_minBuyNumber;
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

    public String getNvc_PageKeywords() {
        return nvc_PageKeywords;
    }

    public void setNvc_PageKeywords(String nvc_PageKeywords) {
        this.nvc_PageKeywords = nvc_PageKeywords;
    }

    public String getNvc_PageDescription() {
        return nvc_PageDescription;
    }

    public void setNvc_PageDescription(String nvc_PageDescription) {
        this.nvc_PageDescription = nvc_PageDescription;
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

    public String getNvc_Pics() {
        return nvc_Pics;
    }

    public void setNvc_Pics(String nvc_Pics) {
        this.nvc_Pics = nvc_Pics;
    }

    public String getI_buys() {
        return i_buys;
    }

    public void setI_buys(String i_buys) {
        this.i_buys = i_buys;
    }

    public String getNvc_BanGongDiZhi() {
        return nvc_BanGongDiZhi;
    }

    public void setNvc_BanGongDiZhi(String nvc_BanGongDiZhi) {
        this.nvc_BanGongDiZhi = nvc_BanGongDiZhi;
    }

    public String getNvc_BuyOnLine() {
        return nvc_BuyOnLine;
    }

    public void setNvc_BuyOnLine(String nvc_BuyOnLine) {
        this.nvc_BuyOnLine = nvc_BuyOnLine;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * object's state.
     */
    public List<Type1MsgBean> getType1_Msg() {
        return Type1_Msg;
    }

    /**
     * The field name starts with a capital letter and the parameter with a lowercase one; Java is
     * case-sensitive, so this assigns the field without needing this.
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

    /**
     * Like the other list getters, may return null when the list was never set.
     */
    public List<GroupMsgBean> getGroup_Msg() {
        return Group_Msg;
    }

    /**
     * Stores the caller's list reference directly; a later reassignment replaces it, while a
     * mutation of the old list no longer affects this object.
     */
    public void setGroup_Msg(List<GroupMsgBean> group_Msg) {
        Group_Msg = group_Msg;
    }

    /**
     * Static, so instances hold no hidden reference to an outer bean and can be created and
     * serialized on their own. It does not extend DataSupport and so does not take part in the
     * outer class's persistence itself.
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
     * Holds one String and one int; color is primitive, so it reads 0 when not set.
     */
    public static class Type2MsgBean implements Serializable {

        private String nvc_Type2;
        private int color;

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
     * Carries its own price, stock and weight values, all as String apart from the int color. The
     * fields nvc_Type1 and nvc_Type2 use the same names as fields in the two other nested beans,
     * but this class does not link them; any matching by value is left to whoever reads the lists.
     */
    public static class GroupMsgBean implements Serializable {

        private int color;
        private String letter;
        private String pid;
        private String nvc_No;
        private String nvc_Type1;
        private String nvc_Type2;
        private String dm_ShopPrice;
        private String dm_BuyPrice;
        /**
         * A third price-like String besides the shop and buy prices; like them it is stored
         * unparsed and is null when absent.
         */
        private String dm_ctxhdPrice;
        private String i_Stock;
        /**
         * Kept apart from i_Stock as its own String; no total or difference of the two is computed
         * here.
         */
        private String i_LockStock;
        private String i_Integral;
        private String i_CanUseIntegral;
        private String i_Buys;
        private String nvc_Weight;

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

        /**
         * Stored next to i_Integral as a separate String, so nothing relates the two values here.
         */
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

        /**
         * As with the other setters, no trimming or format check happens, so whatever text is
         * passed in is stored as is.
         */
        public void setNvc_Weight(String nvc_Weight) {
            this.nvc_Weight = nvc_Weight;
        }
    }
}
