/*
 * Routes the CALL_PHONE check for OrganizationH5Activity: it calls callPhone directly when the
 * permission is held. When the system wants a rationale, it passes a request object to the
 * rationale handler; otherwise it requests the permission under its own code. The result callback
 * matches that code and passes the outcome to callPhone, showDenied or showNeverAsk.
 */
package com.drabera.activity.beautyshop;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class OrganizationH5ActivityPermissionsDispatcher {
    /**
     * Request code that onRequestPermissionsResult matches; results under any other code are
     * ignored.
     */
    private static final int REQUEST_CALLPHONE = 6;

    private static final String[] PERMISSION_CALLPHONE = {Manifest.permission.CALL_PHONE};

    private OrganizationH5ActivityPermissionsDispatcher() {
    }

    static void callPhoneWithPermissionCheck(OrganizationH5Activity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhone();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
            target.showRotaional(new OrganizationH5ActivityCallPhonePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }
    }

    static void onRequestPermissionsResult(OrganizationH5Activity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callPhone();
                } else {
                    // A denial for which the system no longer wants a rationale is treated as
                    // "never ask again"; any other denial counts as a plain refusal.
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

    private static final class OrganizationH5ActivityCallPhonePermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending request does not keep a destroyed activity alive; proceed and
         * cancel do nothing once it has been collected.
         */
        private final WeakReference<OrganizationH5Activity> weakTarget;

        private OrganizationH5ActivityCallPhonePermissionRequest(OrganizationH5Activity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            OrganizationH5Activity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }

        @Override
        public void cancel() {
            OrganizationH5Activity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDenied();
        }
    }
}
