/*
 * Routes the call action through the CALL_PHONE runtime permission. If the permission is held it
 * calls callPhone; otherwise it asks, via the rationale hook or directly, under request code 8.
 * The system's answer is then mapped to callPhone, showDenied or showNeverAsk.
 */
package com.drabera.ui.me;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ShopHasDetailActivityPermissionsDispatcher {
  private static final int REQUEST_CALLPHONE = 8;

  private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

  private ShopHasDetailActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(ShopHasDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone();
    } else {
      // When a rationale is due, the activity's showRotaional receives a request object and
      // decides whether to proceed or cancel.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
        target.showRotaional(new ShopHasDetailActivityCallPhonePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
      }
    }
  }

  static void onRequestPermissionsResult(ShopHasDetailActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
      // True only when every entry is granted; an empty array counts as a denial.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.callPhone();
      } else {
        // After a denial, a missing rationale flag means the user chose not to be asked again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
          target.showNeverAsk();
        } else {
          target.showDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class ShopHasDetailActivityCallPhonePermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request does not keep a finished activity alive. Both methods do
     * nothing once the activity is gone.
     */
    private final WeakReference<ShopHasDetailActivity> weakTarget;

    private ShopHasDetailActivityCallPhonePermissionRequest(ShopHasDetailActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ShopHasDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }

    @Override
    public void cancel() {
      ShopHasDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }
}
