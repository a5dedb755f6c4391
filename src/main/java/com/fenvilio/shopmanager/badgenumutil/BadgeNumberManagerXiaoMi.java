/*
 * Sets the unread-message count on a notification through reflection: it reads the notification's
 * extraNotification field and calls setMessageCount(int) on the object held there.
 */
package com.fenvilio.shopmanager.badgenumutil;

import android.app.Notification;


import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BadgeNumberManagerXiaoMi {
    public static void setBadgeNumber(Notification notification, int num) {
        try {
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
