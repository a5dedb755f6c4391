/*
 * Runs the storage-permission flow for MyContractActivity's view button.
 * showAlbumWithPermissionCheck calls showAlbum directly when the permission is held, shows the
 * rationale when the system asks for one, and otherwise requests the permission with code 4.
 * onRequestPermissionsResult then chooses showAlbum, neverAskAgain or permissionDenied from the
 * grant results.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MyContractActivityPermissionsDispatcher {
    /**
     * Must match the code checked in onRequestPermissionsResult; results carrying any other code
     * fall into the default case and are ignored.
     */
    private static final int REQUEST_SHOWALBUM = 4;

    private static final String[] PERMISSION_SHOWALBUM = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private MyContractActivityPermissionsDispatcher() {
    }

    static void showAlbumWithPermissionCheck(MyContractActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWALBUM)) {
            target.showAlbum();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWALBUM)) {
            target.showRationale(new MyContractActivityShowAlbumPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWALBUM, REQUEST_SHOWALBUM);
        }
    }

    static void onRequestPermissionsResult(MyContractActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWALBUM:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showAlbum();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWALBUM)) {
                    target.neverAskAgain();
                } else {
                    target.permissionDenied();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the activity only weakly so a pending rationale dialog does not hold it; if the
     * activity is gone, proceed and cancel do nothing.
     */
    private static final class MyContractActivityShowAlbumPermissionRequest implements PermissionRequest {
        private final WeakReference<MyContractActivity> weakTarget;

        private MyContractActivityShowAlbumPermissionRequest(MyContractActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MyContractActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWALBUM, REQUEST_SHOWALBUM);
        }

        @Override
        public void cancel() {
            MyContractActivity target = weakTarget.get();
            if (target == null) return;
            target.permissionDenied();
        }
    }
}
