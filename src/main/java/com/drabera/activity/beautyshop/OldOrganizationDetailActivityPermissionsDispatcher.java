/*
 * Routes CALL_PHONE requests for OldOrganizationDetailActivity. callPhoneWithPermissionCheck calls
 * callPhone at once if granted, hands a request object to showRotaional when a rationale is due,
 * and otherwise asks the system with request code 5. The activity forwards its permission results
 * here. A grant calls callPhone; a refusal calls showNeverAsk when the system no longer offers a
 * rationale and showDenied otherwise.
 */
package com.drabera.activity.beautyshop;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ALL")
final class OldOrganizationDetailActivityPermissionsDispatcher {
  /**
   * Matches the system request to the switch in onRequestPermissionsResult; results with any other
   * code are ignored.
   */
  private static final int REQUEST_CALLPHONE = 5;

  private static final String[] PERMISSION_CALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  private OldOrganizationDetailActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(OldOrganizationDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
        target.showRotaional(new OldOrganizationDetailActivityCallPhonePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
      }
    }
  }

  static void onRequestPermissionsResult(OldOrganizationDetailActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.callPhone();
        } else {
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

  private static final class OldOrganizationDetailActivityCallPhonePermissionRequest implements PermissionRequest {
    /**
     * The activity is held weakly, so a pending request does not keep it alive; proceed and cancel
     * return silently once it has been collected.
     */
    private final WeakReference<OldOrganizationDetailActivity> weakTarget;

    private OldOrganizationDetailActivityCallPhonePermissionRequest(OldOrganizationDetailActivity target) {
      this.weakTarget = new WeakReference<OldOrganizationDetailActivity>(target);
    }

    @Override
    public void proceed() {
      OldOrganizationDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }

    @Override
    public void cancel() {
      OldOrganizationDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }
}
