/*
 * Runs NewAddGoodActivity's camera action only after storage, camera and audio permissions are
 * granted, using PermissionsDispatcher helpers. The activity starts with
 * useCameraWithPermissionCheck and must forward its own onRequestPermissionsResult here. The
 * outcome reaches the activity through useCamera, showRationale, neverAskAgain or permissionDeied.
 */
package com.fenvilio.shopmanager.home.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class NewAddGoodActivityPermissionsDispatcher {
  /**
   * Request code checked in onRequestPermissionsResult; results under other codes are ignored.
   */
  private static final int REQUEST_USECAMERA = 5;
  private static final String[] PERMISSION_USECAMERA = new String[] {
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.CAMERA,
    Manifest.permission.RECORD_AUDIO};
  private NewAddGoodActivityPermissionsDispatcher() { }
  static void useCameraWithPermissionCheck(NewAddGoodActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_USECAMERA)) {
      target.useCamera();
    } else {
      // After an earlier denial this check is true, and the activity gets a request object to
      // proceed or cancel with. On a first request it is false and the system dialog opens
      // directly.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_USECAMERA)) {
        target.showRationale(new NewAddGoodActivityUseCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_USECAMERA, REQUEST_USECAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(NewAddGoodActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_USECAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.useCamera();
        } else {
          // A denial with no rationale left to show is treated as the user choosing not to be
          // asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_USECAMERA)) {
            target.neverAskAgain();
          } else {
            target.permissionDeied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class NewAddGoodActivityUseCameraPermissionRequest implements PermissionRequest {
    /**
     * Weak so a pending rationale does not keep a destroyed activity alive; proceed and cancel
     * then do nothing.
     */
    private final WeakReference<NewAddGoodActivity> weakTarget;

    private NewAddGoodActivityUseCameraPermissionRequest(NewAddGoodActivity target) {
      this.weakTarget = new WeakReference<NewAddGoodActivity>(target);
    }

    @Override
    public void proceed() {
      NewAddGoodActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_USECAMERA, REQUEST_USECAMERA);
    }

    @Override
    public void cancel() {
      NewAddGoodActivity target = weakTarget.get();
      if (target == null) return;
      target.permissionDeied();
    }
  }
}
