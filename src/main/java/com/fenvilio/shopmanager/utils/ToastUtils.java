/*
 * Shows toasts through one shared Toast built from a stored context, so a new message replaces the
 * text of the visible toast instead of queueing another. The int overloads load string resources
 * and the varargs overloads run String.format first. Every path ends in show(CharSequence, int).
 */
package com.fenvilio.shopmanager.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * @类描述：单例模式的Toast
 */
public class ToastUtils {

    /**
     * Read from NetUtils once, when the class is first used, and shared by every call.
     */
    private static Context context = NetUtils.getContext();
    private static Toast toast;

    public static void show(int text) {
        show(context.getResources().getText(text), Toast.LENGTH_SHORT);
    }

    public static void show(int text, int duration) {
        show(context.getResources().getText(text), duration);
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text == null ? "" : text.toString())) {
            // Null or empty text falls back to the network-check message.
            text = "请检查您的网络！";
        }

        // Created on the first call only; later calls just swap the text, so the duration given on
        // the first call stays in effect.
        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
        } else {
            toast.setText(text);
        }
        toast.show();
    }


    /**
     * A call with a resource ID and one int argument binds to show(int, int) instead, so that int
     * is used as a duration rather than a format value.
     */
    public static void show(@StringRes int res, Object... formatArgs) {
        show(String.format(context.getResources().getString(res), formatArgs), Toast.LENGTH_SHORT);
    }
    public static void show(String text, Object... formatArgs) {
        show(String.format(text, formatArgs), Toast.LENGTH_SHORT);
    }

    public static void show(@StringRes int res, int duration,Object... formatArgs) {
        show(String.format(context.getResources().getString(res), formatArgs), duration);
    }
    public static void show(String text,int duration, Object... formatArgs) {
        show(String.format(text, formatArgs), duration);
    }

}
