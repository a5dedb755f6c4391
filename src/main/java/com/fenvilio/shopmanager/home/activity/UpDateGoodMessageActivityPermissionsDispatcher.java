/*
 * Runs UpDateGoodMessageActivity.useCamera only once the storage-read and camera permissions are
 * both granted. useCameraWithPermissionCheck calls it at once when they are held, hands a
 * PermissionRequest to showRationale when a rationale is due, and otherwise asks the system with
 * request code 10. onRequestPermissionsResult settles that request by calling useCamera,
 * neverAskAgain or permissionDeied, and ignores other request codes.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UpDateGoodMessageActivityPermissionsDispatcher {
  private static final int REQUEST_USECAMERA = 10;

  private static final String[] PERMISSION_USECAMERA = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private UpDateGoodMessageActivityPermissionsDispatcher() {
  }

  static void useCameraWithPermissionCheck(UpDateGoodMessageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_USECAMERA)) {
      target.useCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_USECAMERA)) {
        target.showRationale(new UpDateGoodMessageActivityUseCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_USECAMERA, REQUEST_USECAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(UpDateGoodMessageActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_USECAMERA:
      // When every grant succeeded the camera runs; on a denial, no rationale being due means the
      // user chose not to be asked again, which leads to neverAskAgain, and otherwise to
      // permissionDeied.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.useCamera();
        } else {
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

  private static final class UpDateGoodMessageActivityUseCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that a pending rationale does not keep a finished activity alive; both
     * callbacks do nothing once it has been collected.
     */
    private final WeakReference<UpDateGoodMessageActivity> weakTarget;

    private UpDateGoodMessageActivityUseCameraPermissionRequest(UpDateGoodMessageActivity target) {
      this.weakTarget = new WeakReference<UpDateGoodMessageActivity>(target);
    }

    @Override
    public void proceed() {
      UpDateGoodMessageActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_USECAMERA, REQUEST_USECAMERA);
    }

    @Override
    public void cancel() {
      UpDateGoodMessageActivity target = weakTarget.get();
      if (target == null) return;
      target.permissionDeied();
    }
  }
}
