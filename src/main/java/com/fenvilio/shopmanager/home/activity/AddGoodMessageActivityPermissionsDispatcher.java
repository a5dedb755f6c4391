/*
 * Runs the camera action of AddGoodMessageActivity only once the storage, camera and audio
 * permissions are all held, and asks the user for them otherwise. useCameraWithPermissionCheck
 * calls useCamera directly, shows the activity's rationale with a request object, or asks the
 * system. The activity must forward its permission result to onRequestPermissionsResult, which
 * sends a grant, a permanent refusal or a plain refusal to the matching activity method.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddGoodMessageActivityPermissionsDispatcher {

  /**
   * Request code 0 links the system's answer to this permission group; onRequestPermissionsResult
   * ignores every other code.
   */
  private static final int REQUEST_USECAMERA = 0;

  private static final String[] PERMISSION_USECAMERA = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  private AddGoodMessageActivityPermissionsDispatcher() {
  }

  static void useCameraWithPermissionCheck(AddGoodMessageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_USECAMERA)) {
      target.useCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_USECAMERA)) {
        target.showRationale(new AddGoodMessageActivityUseCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_USECAMERA, REQUEST_USECAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(AddGoodMessageActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_USECAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.useCamera();
        } else {
          // After a denial, Android shows no rationale once the user has chosen not to be asked
          // again, so that case goes to neverAskAgain and every other denial goes to
          // permissionDeied.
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

  private static final class AddGoodMessageActivityUseCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a finished activity alive; proceed and
     * cancel do nothing once it has been collected.
     */
    private final WeakReference<AddGoodMessageActivity> weakTarget;

    private AddGoodMessageActivityUseCameraPermissionRequest(AddGoodMessageActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      AddGoodMessageActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_USECAMERA, REQUEST_USECAMERA);
    }

    @Override
    public void cancel() {
      AddGoodMessageActivity target = weakTarget.get();
      if (target == null) return;
      target.permissionDeied();
    }
  }
}
