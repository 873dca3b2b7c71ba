/*
 * Drives the CALL_PHONE permission flow for OldAppointmentActivity. callPhoneWithPermissionCheck
 * calls callPhone at once when the permission is held; otherwise it passes a request object to
 * showRotaional when a rationale is due, or asks the system directly with REQUEST_CALLPHONE. The
 * activity must forward its results to onRequestPermissionsResult, which calls callPhone when
 * every result is granted and otherwise picks showNeverAsk or showDenied.
 */
package com.drabera.ui.me;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class OldAppointmentActivityPermissionsDispatcher {
  /**
   * Request code that links a permission result back to this flow; results carrying any other code
   * are ignored.
   */
  private static final int REQUEST_CALLPHONE = 4;

  private static final String[] PERMISSION_CALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  private OldAppointmentActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(OldAppointmentActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
        target.showRotaional(new OldAppointmentActivityCallPhonePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
      }
    }
  }

  static void onRequestPermissionsResult(OldAppointmentActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.callPhone();
      } else {
        // After a refusal, a false rationale flag means the user chose not to be asked again, so
        // the settings prompt is shown instead of the plain denial toast.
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
   * Holds the activity only weakly, so a pending rationale request does not keep a destroyed
   * activity alive; proceed and cancel do nothing once it is gone.
   */
  private static final class OldAppointmentActivityCallPhonePermissionRequest implements PermissionRequest {
    private final WeakReference<OldAppointmentActivity> weakTarget;

    private OldAppointmentActivityCallPhonePermissionRequest(OldAppointmentActivity target) {
      this.weakTarget = new WeakReference<OldAppointmentActivity>(target);
    }

    @Override
    public void proceed() {
      OldAppointmentActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }

    @Override
    public void cancel() {
      OldAppointmentActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }
}
