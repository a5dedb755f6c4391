/*
 * Sets the launcher badge by a maker-specific route chosen from Build.MANUFACTURER. The routes are
 * a notification that carries the count, a content-provider call on the launcher, or one of two
 * broadcasts that name the package and launcher activity. Each instance holds only the application
 * context, and every call works out the launcher component again.
 */
package com.fenvilio.shopmanager.badgenumutil;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

/**
 * Sets the number on the app's launcher icon, in the way the phone maker's launcher takes it.
 * Makers with no such way are left alone.
 */
public class BadgeNumberManager {
    private final Context context;

    /**
     * Keeps the application context rather than the one passed in, so a manager made from an
     * Activity does not hold that Activity.
     */
    private BadgeNumberManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Makes a new manager on each call; nothing is cached between calls.
     */
    public static BadgeNumberManager from(Context context) {
        return new BadgeNumberManager(context);
    }

    public void setBadgeNumber(int number) {
        // Its class name goes into the Huawei, Samsung/LG and vivo requests next to the package
        // name.
        ComponentName launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent();
        try {
            // The case labels are MobileBrand constants compared with the manufacturer string by
            // exact match. A maker that is cased differently or not listed falls to default, and
            // the badge is left as it is.
            switch (Build.MANUFACTURER) {
                case MobileBrand.XIAOMI:
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Both branches use notification id 0. A count of 0 cancels the notification
                    // an earlier nonzero count posted, and a new nonzero count replaces it.
                    if (number == 0) {
                        manager.cancel(0);
                    } else {
                        Notification notification = new Notification.Builder(context)
                                .setSmallIcon(context.getApplicationInfo().icon)
                                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                                .build();
                        // The count is handed over before notify, so whatever this sets is on the
                        // notification when it is posted.
                        BadgeNumberManagerXiaoMi.setBadgeNumber(notification, number);
                        manager.notify(0, notification);
                    }
                    break;
                case MobileBrand.HUAWEI:
                    Bundle extra = new Bundle();
                    extra.putString("package", context.getPackageName());
                    extra.putString("class", launcher.getClassName());
                    extra.putInt("badgenumber", number);
                    context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
                    break;
                // Samsung and LG share one broadcast by falling through.
                case MobileBrand.SAMSUNG:
                case MobileBrand.LG:
                    context.sendBroadcast(new Intent("android.intent.action.BADGE_COUNT_UPDATE")
                            .putExtra("badge_count", number)
                            .putExtra("badge_count_package_name", context.getPackageName())
                            .putExtra("badge_count_class_name", launcher.getClassName()));
                    break;
                case MobileBrand.VIVO:
                    context.sendBroadcast(new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
                            .putExtra("packageName", context.getPackageName())
                            .putExtra("className", launcher.getClassName())
                            .putExtra("notificationNum", number));
                    break;
                default:
                    break;
            }
        } catch (RuntimeException e) {
            // A RuntimeException from any maker route is printed here rather than passed to the
            // caller.
            e.printStackTrace();
        }
    }
}
