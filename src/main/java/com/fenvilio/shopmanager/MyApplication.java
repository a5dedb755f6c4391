package com.fenvilio.shopmanager;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.fenvilio.shopmanager.utils.NetUtils;

import org.litepal.LitePal;

public class MyApplication extends Application {
    /**
     * Set when a screen changed the shop; the mine and shop tabs reload on their next show.
     */
    public static boolean isReferMe;
    public static boolean isReferShop;

    @Override
    public void onCreate() {
        super.onCreate();
        NetUtils.init(this);
        Utils.init(this);
        LitePal.initialize(this);
    }
}
