/*
 * Runs the runtime permission flow for MyActivity's useCamera step, asking for four permissions as
 * one group. useCameraWithPermissionCheck either calls useCamera directly, hands a request object
 * to showRationale, or asks the system. The activity must pass its permission results to
 * onRequestPermissionsResult, which then calls useCamera, neverAskAgain or permissionDeied.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MyActivityPermissionsDispatcher {
  /**
   * Tags the system request so onRequestPermissionsResult can tell its result apart from other
   * requests made by the same activity.
   */
  private static final int REQUEST_USECAMERA = 3;

  private static final String[] PERMISSION_USECAMERA = new String[]
          {"android.permission.READ_EXTERNAL_STORAGE","android.permission.CAMERA", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private MyActivityPermissionsDispatcher() {
  }

  static void useCameraWithPermissionCheck(MyActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_USECAMERA)) {
      target.useCamera();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_USECAMERA)) {
      target.showRationale(new MyActivityUseCameraPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_USECAMERA, REQUEST_USECAMERA);
    }
  }

  static void onRequestPermissionsResult(MyActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_USECAMERA:
        // Passes only when every grant result is granted; a single denial among the four goes to
        // the else branch.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.useCamera();
        } else {
          // After a denial, no rationale being due means the user chose not to be asked again.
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

  private static final class MyActivityUseCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a finished activity alive; proceed and
     * cancel do nothing once it is gone.
     */
    private final WeakReference<MyActivity> weakTarget;

    private MyActivityUseCameraPermissionRequest(MyActivity target) {
      this.weakTarget = new WeakReference<MyActivity>(target);
    }

    @Override
    public void proceed() {
      MyActivity target = weakTarget.get();
      if (target == null) return;
      // Reuses the same request code so the answer comes back through onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_USECAMERA, REQUEST_USECAMERA);
    }

    @Override
    public void cancel() {
      MyActivity target = weakTarget.get();
      if (target == null) return;
      target.permissionDeied();
    }
  }
}
