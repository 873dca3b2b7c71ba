/*
 * Runs the CALL_PHONE permission flow for ProjectDetailActivity. callPhoneWithPermissionCheck
 * either calls callPhone directly, hands off to the rationale hook, or requests the permission.
 * onRequestPermissionsResult routes the answer to callPhone, showNeverAsk or showDenied. Request
 * code 7 links the two halves, so the activity has to forward its permission results here.
 */
package com.drabera.activity.beautyshop;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ProjectDetailActivityPermissionsDispatcher {
  private static final int REQUEST_CALLPHONE = 7;

  private static final String[] PERMISSION_CALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  private ProjectDetailActivityPermissionsDispatcher() {
  }

  /**
   * If the permission is already granted, the call happens at once. Otherwise, when the system
   * says a rationale is due, a PermissionRequest is passed to showRotaional; if no rationale is
   * due, the permission is requested directly.
   */
  static void callPhoneWithPermissionCheck(ProjectDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
        target.showRotaional(new ProjectDetailActivityCallPhonePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
      }
    }
  }

  static void onRequestPermissionsResult(ProjectDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.callPhone();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
        target.showNeverAsk();
      } else {
        target.showDenied();
      }
      break;
      default:
      break;
    }
  }

  private static final class ProjectDetailActivityCallPhonePermissionRequest implements PermissionRequest {
    /**
     * Weak so that a pending request does not keep a finished activity alive; proceed and cancel
     * do nothing once it has been collected.
     */
    private final WeakReference<ProjectDetailActivity> weakTarget;

    private ProjectDetailActivityCallPhonePermissionRequest(ProjectDetailActivity target) {
      this.weakTarget = new WeakReference<ProjectDetailActivity>(target);
    }

    @Override
    public void proceed() {
      ProjectDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }

    @Override
    public void cancel() {
      ProjectDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }
}
