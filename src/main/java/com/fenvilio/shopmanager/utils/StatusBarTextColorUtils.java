/*
 * The code reads the decor view's system UI flags, sets or clears only the light-status-bar bit,
 * and writes the flags back, so all other flags keep their values. Below API 23 it changes
 * nothing.
 */
package com.fenvilio.shopmanager.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Switches the status bar icons between dark and light.
 */
public class StatusBarTextColorUtils {

    public static void setStatusTextColor(boolean dark, Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Dark means dark icons, which this flag requests for a light status bar.
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
