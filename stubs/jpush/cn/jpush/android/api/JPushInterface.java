/* Stand-in for JPush's JPushInterface (cn.jpush.android.api), not served by any registry: only the members this app calls. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The push service is not available; this keeps the push-stopped flag and the alias in the
 * SharedPreferences file "jpush_stand_in", so the app's push switch and login logic see a
 * consistent state.
 */
public class JPushInterface {

    /** The broadcast a push notification arrives as, and its text. */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_STOPPED = "stopped";
    private static final String KEY_ALIAS = "alias";

    private JPushInterface() {
    }

    /** Stores the alias; sequence only pairs a request with its async result, which nobody receives here. */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
