/*
 * Runs YiBaoActivity.useCamera only after the storage-read and camera permissions are granted.
 * useCameraWithPermissionCheck calls it at once if both are held. Otherwise it shows the
 * activity's rationale with a request object, or asks the system directly with code 11. The
 * activity must forward its permission results to onRequestPermissionsResult here. That method
 * then calls useCamera, neverAskAgain or permissionDeied.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class YiBaoActivityPermissionsDispatcher {
    private static final int REQUEST_USECAMERA = 11;

    private static final String[] PERMISSION_USECAMERA = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private YiBaoActivityPermissionsDispatcher() {
    }

    static void useCameraWithPermissionCheck(YiBaoActivity activity) {
        if(PermissionUtils.hasSelfPermissions(activity, PERMISSION_USECAMERA)) {
            activity.useCamera();
        } else if(PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSION_USECAMERA)) {
            activity.showRationale(new YiBaoActivityUseCameraPermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSION_USECAMERA, REQUEST_USECAMERA);
        }

    }

    /**
     * Only code 11 is handled; any other request code does nothing.
     */
    static void onRequestPermissionsResult(YiBaoActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_USECAMERA:
                // Every requested permission must be granted. If one is denied and no rationale is
                // due any more, the user chose not to be asked again.
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    activity.useCamera();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSION_USECAMERA)) {
                    activity.neverAskAgain();
                } else {
                    activity.permissionDeied();
                }
            default:
        }
    }

    private static final class YiBaoActivityUseCameraPermissionRequest implements PermissionRequest {
        /**
         * Holds the activity weakly, so a request kept by a rationale dialog does not keep the
         * activity alive. proceed and cancel do nothing once it is gone.
         */
        private final WeakReference<YiBaoActivity> weakTarget;

        private YiBaoActivityUseCameraPermissionRequest(YiBaoActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            YiBaoActivity target = this.weakTarget.get();
            if(target == null) {
                return;
            }

            // Uses the same code 11, so the answer comes back through onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_USECAMERA, REQUEST_USECAMERA);
        }

        public void cancel() {
            YiBaoActivity target = this.weakTarget.get();
            if(target == null) {
                return;
            }

            target.permissionDeied();
        }
    }
}
