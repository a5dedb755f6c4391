/*
 * Gates ShopFragment.useCamera behind three runtime permissions. useCameraWithPermissionCheck runs
 * it at once when all are held. Otherwise it shows the fragment's rationale or requests them under
 * code 8. onRequestPermissionsResult then routes the answer for that code to useCamera,
 * neverAskAgain or permissionDeied.
 */
package com.fenvilio.shopmanager.shop.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ShopFragmentPermissionsDispatcher {
  private ShopFragmentPermissionsDispatcher() {
  }

  private static final int REQUEST_USECAMERA = 8;

  /**
   * hasSelfPermissions checks the whole array, so useCamera runs directly only when all three are
   * granted.
   */
  private static final String[] PERMISSION_USECAMERA = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.CALL_PHONE"};

  static void useCameraWithPermissionCheck(ShopFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_USECAMERA)) {
      target.useCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_USECAMERA)) {
        target.showRationale(new ShopFragmentUseCameraPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_USECAMERA, REQUEST_USECAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(ShopFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_USECAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.useCamera();
      } else {
        // After a denial, a negative rationale check is taken to mean further prompts are
        // suppressed, so the fragment gets neverAskAgain. Otherwise it gets permissionDeied.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_USECAMERA)) {
          target.neverAskAgain();
        } else {
            target.permissionDeied();
        }
      }
      break;
      // Results for other request codes are ignored here.
      default:
      break;
    }
  }

  private static final class ShopFragmentUseCameraPermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps a pending rationale prompt from holding a discarded fragment in
     * memory. proceed and cancel do nothing once it has been collected.
     */
    private final WeakReference<ShopFragment> weakTarget;

    private ShopFragmentUseCameraPermissionRequest(ShopFragment target) {
      this.weakTarget = new WeakReference<ShopFragment>(target);
    }

    @Override
    public void proceed() {
      ShopFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_USECAMERA, REQUEST_USECAMERA);
    }

    @Override
    public void cancel() {
      ShopFragment target = weakTarget.get();
      if (target == null) return;
        target.permissionDeied();
    }
  }
}
