/*
 * Decides how RegisterStoreActivity obtains its four permissions. If all are held it calls needPr
 * at once. Otherwise it either shows the activity's rationale dialog or asks the system directly,
 * tagging the request with code 7. The activity must pass its results to
 * onRequestPermissionsResult, which sorts the outcome into needPr, onPer or onnever.
 */
package com.fenvilio.shopmanager.login.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RegisterStoreActivityPermissionsDispatcher {
    /**
     * The same four permissions named in the activity's annotations; every check and request uses
     * this whole set.
     */
    private static final String[] PERMISSION_NEEDPR = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    private static final int REQUEST_NEEDPR = 7;

    private RegisterStoreActivityPermissionsDispatcher() {
    }

    static void needPrWithPermissionCheck(RegisterStoreActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPR)) {
            target.needPr();
        } else {
            // The rationale is shown when the system reports an earlier refusal; the wrapped
            // request lets the dialog resume or abandon the flow.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPR)) {
                target.onShow(new RegisterStoreActivityNeedPrPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDPR, REQUEST_NEEDPR);
            }
        }
    }

    static void onRequestPermissionsResult(RegisterStoreActivity target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDPR:
                // Any ungranted permission counts as a failure. If the system no longer wants a
                // rationale after a refusal, the refusal is treated as permanent and onnever runs;
                // otherwise onPer runs.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needPr();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPR)) {
                        target.onnever();
                    } else {
                        target.onPer();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class RegisterStoreActivityNeedPrPermissionRequest implements PermissionRequest {
        /**
         * Weak so that a pending dialog does not keep a finished activity alive; proceed and
         * cancel do nothing once the activity has been collected.
         */
        private final WeakReference<RegisterStoreActivity> weakTarget;

        private RegisterStoreActivityNeedPrPermissionRequest(RegisterStoreActivity target) {
            this.weakTarget = new WeakReference<RegisterStoreActivity>(target);
        }

        @Override
        public void proceed() {
            RegisterStoreActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDPR, REQUEST_NEEDPR);
        }

        @Override
        public void cancel() {
            RegisterStoreActivity target = weakTarget.get();
            if (target == null) return;
            target.onPer();
        }
    }
}
