package com.fenvilio.shopmanager.utils;

import android.content.Context;

/**
 * Holds the application context for helpers that have none of their own, such as ToastUtils.
 */
public class NetUtils {
    private static Context context;

    public static void init(Context context) {
        NetUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
