/*
 * Routes the CALL_PHONE check for AssembleDetailsActivity. callPhoneWithPermissionCheck either
 * calls callPhone at once, passes a request object to the rationale handler, or asks the system.
 * onRequestPermissionsResult then maps the answer to callPhone, showDenied or showNeverAsk, with
 * request code 0 tying the request and its result together.
 */
package com.drabera.activity.headline;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AssembleDetailsActivityPermissionsDispatcher {
  private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

  private static final int REQUEST_CALLPHONE = 0;

  private AssembleDetailsActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(AssembleDetailsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
        target.showRotaional(new AssembleDetailsActivityCallPhonePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
      }
    }
  }

  static void onRequestPermissionsResult(AssembleDetailsActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.callPhone();
        } else {
          // After a refusal, a rationale that is no longer due means the user chose not to be
          // asked again.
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

  /**
   * Holds the activity weakly so a pending request does not keep it alive; if the activity has
   * been collected, proceed and cancel do nothing.
   */
  private static final class AssembleDetailsActivityCallPhonePermissionRequest implements PermissionRequest {
    private final WeakReference<AssembleDetailsActivity> weakTarget;

    private AssembleDetailsActivityCallPhonePermissionRequest(AssembleDetailsActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      AssembleDetailsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }

    @Override
    public void cancel() {
      AssembleDetailsActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }
}
