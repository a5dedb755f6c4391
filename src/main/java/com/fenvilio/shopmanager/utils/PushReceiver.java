package com.fenvilio.shopmanager.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.fenvilio.shopmanager.badgenumutil.BadgeNumberManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the push notifications: keeps the text and the unread count for the home tab, sets the
 * launcher badge and tells an open home tab.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        int badge = SPUtils.getInstance().getInt("BadgeNumber", 0) + 1;
        SPUtils.getInstance().put("message", message);
        SPUtils.getInstance().put("BadgeNumber", badge);
        BadgeNumberManager.from(context).setBadgeNumber(badge);
        EventBus.getDefault().post(new MessageEvent(message));
    }
}
