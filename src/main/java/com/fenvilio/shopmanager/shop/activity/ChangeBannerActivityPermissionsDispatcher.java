/*
 * Gates the banner activity's useCamera behind the storage-read and camera permissions.
 * useCameraWithPermissionCheck calls useCamera at once when both permissions are held. If the
 * system says a rationale should be shown, it passes a request object to showRationale instead.
 * Otherwise it asks the system directly. The activity must forward its permission result to
 * onRequestPermissionsResult, which matches the request code and routes to useCamera,
 * neverAskAgain or permissionDeied. The rationale request holds the activity weakly, so proceed
 * and cancel do nothing once it has been collected.
 */
package com.fenvilio.shopmanager.shop.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ChangeBannerActivityPermissionsDispatcher {
    /**
     * Only this code is handled in onRequestPermissionsResult; results with any other code are
     * ignored.
     */
    private static final int REQUEST_USECAMERA = 1;

    private static final String[] PERMISSION_USECAMERA = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private ChangeBannerActivityPermissionsDispatcher() {
    }

    static void useCameraWithPermissionCheck(ChangeBannerActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_USECAMERA)) {
            target.useCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_USECAMERA)) {
            target.showRationale(new ChangeBannerActivityUseCameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_USECAMERA, REQUEST_USECAMERA);
        }
    }

    static void onRequestPermissionsResult(ChangeBannerActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_USECAMERA:
                // Every entry in grantResults must be granted; a single denial falls through to
                // the branches below.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.useCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_USECAMERA)) {
                    target.neverAskAgain();
                } else {
                    target.permissionDeied();
                }
                break;
            default:
                break;
        }
    }

    private static final class ChangeBannerActivityUseCameraPermissionRequest implements PermissionRequest {
        /**
         * Weak so that a pending rationale does not keep a finished activity alive.
         */
        private final WeakReference<ChangeBannerActivity> weakTarget;

        private ChangeBannerActivityUseCameraPermissionRequest(ChangeBannerActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ChangeBannerActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Uses the same code as the direct request, so the answer reaches the same branch in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_USECAMERA, REQUEST_USECAMERA);
        }

        @Override
        public void cancel() {
            ChangeBannerActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.permissionDeied();
        }
    }
}
