/*
 * Persists the logged-in user and one goods record in two SharedPreferences files, UserInfo and
 * GoodData, and reads them back. A lazily created single instance holds no state; every method
 * opens its file from the context passed in. Goods fields use one key per field, and the three
 * nested lists are turned into JSON by Gson and parsed back through TypeTokens. getGoodData
 * therefore returns what the last saveGoodData wrote, with empty strings, false or null lists for
 * keys never written.
 */
package com.fenvilio.shopmanager.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;
import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @类描述：保存用户信息
 */
public class UserInfoUtil {

    /**
     * Created on the first getInstance call; this is the class's only field.
     */
    private static UserInfoUtil instance;

    private UserInfoUtil() {}

    public static UserInfoUtil getInstance() {
        if (instance == null) {
            instance = new UserInfoUtil();
        }
        return instance;
    }

    //存储用户信息
    public void saveUserInfo(Context context, String id, String name, String safe, String flag, String logo) {
        // Each call overwrites all five keys; a null argument removes its key, so getUserInfo
        // later reads an empty string for it.
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("U_NAME", name);
        editor.putString("U_ID", id);
        editor.putString("U_SAFE", safe);
        editor.putString("U_FLAG", flag);
        editor.putString("U_LOGO", logo);
        // commit writes the file before returning, on the calling thread.
        editor.commit();
    }

    //保存商品详情数据
    public void saveGoodData(Context context, String i_Category, String nvc_OneTypeId, String nvc_OneTypeName, String nvc_TwoTypeName, String nvc_ThrTypeName,
                             String nvc_Name, String nvc_PicMain, String nvc_Picsurl, String nvc_GJNo, String nvc_BaoZhuang, String nvc_ChanDi,
                             String nvc_WenXinTiShi, String nt_Details, String nt_Details1, List<NewGoodDetailBean.Type1MsgBean> type1Msg,
                             List<NewGoodDetailBean.Type2MsgBean> type2Msg, List<NewGoodDetailBean.GroupMsgBean> group_Msg,
                             String i_CanBuyNumber, String i_DCanDays, String i_minBuyNumber, boolean i_IsBaoYou, boolean b_Recommend1) {
        // Only one goods record is kept: each save replaces every key of the previous one.
        SharedPreferences preferences = context.getSharedPreferences("GoodData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("i_Category", i_Category);
        editor.putString("nvc_OneTypeId", nvc_OneTypeId);
        editor.putString("nvc_OneTypeName", nvc_OneTypeName);
        editor.putString("nvc_TwoTypeName", nvc_TwoTypeName);
        editor.putString("nvc_ThrTypeName", nvc_ThrTypeName);
        editor.putString("nvc_Name", nvc_Name);
        editor.putString("nvc_PicMain", nvc_PicMain);
        editor.putString("nvc_Picsurl", nvc_Picsurl);
        editor.putString("nvc_GJNo", nvc_GJNo);
        editor.putString("nvc_BaoZhuang", nvc_BaoZhuang);
        editor.putString("nvc_ChanDi", nvc_ChanDi);
        editor.putString("nvc_WenXinTiShi", nvc_WenXinTiShi);
        editor.putString("nt_Details", nt_Details);
        editor.putString("nt_Details1", nt_Details1);

        Gson gson =new Gson();
        // Lists are stored as JSON text, e.g. an empty list becomes [] and a null list becomes the
        // text null.
        String Type1_Msg = gson.toJson(type1Msg);
        String Type2_Msg = gson.toJson(type2Msg);
        String Group_Msg = gson.toJson(group_Msg);

        editor.putString("Type1_Msg" ,Type1_Msg);
        editor.putString("Type2_Msg" ,Type2_Msg);
        editor.putString("Group_Msg" ,Group_Msg);
        editor.putString("i_CanBuyNumber", i_CanBuyNumber);
        editor.putString("i_DCanDays", i_DCanDays);
        editor.putString("i_minBuyNumber", i_minBuyNumber);
        editor.putBoolean("i_IsBaoYou", i_IsBaoYou);
        editor.putBoolean("b_Recommend1", b_Recommend1);
        editor.commit();
    }

    public NewGoodDetailBean getGoodData(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("GoodData", Context.MODE_PRIVATE);
        NewGoodDetailBean bean =new NewGoodDetailBean();
        bean.setI_Category(preferences.getString("i_Category", ""));
        bean.setNvc_OneTypeId(preferences.getString("nvc_OneTypeId", ""));
        bean.setNvc_OneTypeName(preferences.getString("nvc_OneTypeName", ""));
        bean.setNvc_TwoTypeName(preferences.getString("nvc_TwoTypeName", ""));
        bean.setNvc_ThrTypeName(preferences.getString("nvc_ThrTypeName", ""));
        bean.setNvc_Name(preferences.getString("nvc_Name", ""));
        bean.setNvc_PicMain(preferences.getString("nvc_PicMain", ""));
        bean.setNvc_Picsurl(preferences.getString("nvc_Picsurl", ""));
        bean.setNvc_GJNo(preferences.getString("nvc_GJNo", ""));
        bean.setNvc_BaoZhuang(preferences.getString("nvc_BaoZhuang", ""));
        bean.setNvc_ChanDi(preferences.getString("nvc_ChanDi", ""));
        bean.setNvc_WenXinTiShi(preferences.getString("nvc_WenXinTiShi", ""));
        bean.setNt_Details(preferences.getString("nt_Details", ""));
        bean.setNt_Details1(preferences.getString("nt_Details1", ""));
        Gson gson =new Gson();
        String Type1_Msg = preferences.getString("Type1_Msg", "");
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build Type1MsgBean objects rather than untyped maps.
        Type type1Msg=new TypeToken<List<NewGoodDetailBean.Type1MsgBean>>(){}.getType();
        List<NewGoodDetailBean.Type1MsgBean> list1 =new ArrayList<>();
        // The ArrayList made above is replaced here; when nothing was stored, Gson gets an empty
        // string and returns null, so the bean's list can be null.
        list1=gson.fromJson(Type1_Msg,type1Msg);

        String Type2_Msg = preferences.getString("Type2_Msg", "");
        Type type2Msg=new TypeToken<List<NewGoodDetailBean.Type2MsgBean>>(){}.getType();
        List<NewGoodDetailBean.Type2MsgBean> list2 =new ArrayList<>();
        list2=gson.fromJson(Type2_Msg,type2Msg);

        String Group_Msg = preferences.getString("Group_Msg", "");
        Type groupMsg=new TypeToken<List<NewGoodDetailBean.GroupMsgBean>>(){}.getType();
        List<NewGoodDetailBean.GroupMsgBean> list3 =new ArrayList<>();
        list3=gson.fromJson(Group_Msg,groupMsg);

        bean.setType1_Msg(list1);
        bean.setType2_Msg(list2);
        bean.setGroup_Msg(list3);

        bean.setI_CanBuyNumber(preferences.getString("i_CanBuyNumber", ""));
        bean.setI_DCanDays(preferences.getString("i_DCanDays", ""));
        bean.setI_minBuyNumber(preferences.getString("i_minBuyNumber", ""));
        // Both booleans read as false when no goods record has been saved.
        bean.setI_IsBaoYou(preferences.getBoolean("i_IsBaoYou", false));
        bean.setB_Recommend1(preferences.getBoolean("b_Recommend1", false));
        return bean;
    }

    //获取用户信息
    public UserInfo getUserInfo(Context context) {
        // Returns a new UserInfo on every call; keys never saved come back as empty strings rather
        // than null.
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        UserInfo user = new UserInfo();
        user.setUname(preferences.getString("U_NAME", ""));
        user.setUid(preferences.getString("U_ID", ""));
        user.setUsafe(preferences.getString("U_SAFE", ""));
        user.setUflag(preferences.getString("U_FLAG", ""));
        user.setbLogo(preferences.getString("U_LOGO", ""));
        return user;
    }

    public boolean hasUserInfo(Context context) {
        UserInfo user = getUserInfo(context);
        if (user != null) {
            // A user counts as present only when name, ID, flag and safe value are all non-empty;
            // the logo is not checked.
            if (!TextUtils.isEmpty(user.getUname()) &&
                    !TextUtils.isEmpty(user.getUid()) &&
                    !TextUtils.isEmpty(user.getUflag()) &&
                    !TextUtils.isEmpty(user.getUsafe())) {
                return true;
            }
        }
        return false;
    }
}
