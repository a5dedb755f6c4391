/* Stand-in for MagicWindow's Session (cn.magicwindow), not served by any registry: only the members this app calls. */
package cn.magicwindow;

import android.content.Context;

/**
 * MagicWindow's analytics session. The analytics service is not available and nothing reads the
 * session here, so both calls do nothing.
 */
public class Session {

    private Session() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
