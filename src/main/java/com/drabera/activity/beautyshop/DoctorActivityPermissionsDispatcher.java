/*
 * Guards callPhone behind the CALL_PHONE runtime permission. callPhoneWithPermissionCheck calls
 * straight through when the permission is granted, hands the activity a request object when a
 * rationale is due, and otherwise asks the system with request code 1. onRequestPermissionsResult
 * then routes the system's answer to callPhone, showDenied or showNeverAsk.
 */
package com.drabera.activity.beautyshop;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class DoctorActivityPermissionsDispatcher {
    private static final int REQUEST_CALLPHONE = 1;

    private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

    private DoctorActivityPermissionsDispatcher() {
    }

    static void callPhoneWithPermissionCheck(DoctorActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhone();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
                target.showRotaional(new DoctorActivityCallPhonePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
            }
        }
    }

    /**
     * Only request code 1 is handled. A denial with no rationale due is treated as
     * never-ask-again; any other denial is treated as a plain denial.
     */
    static void onRequestPermissionsResult(DoctorActivity target, int requestCode, int[] grantResults) {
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
        }
    }

    private static final class DoctorActivityCallPhonePermissionRequest implements PermissionRequest {
        /**
         * Weak reference, so a pending request does not keep the activity alive. proceed and
         * cancel do nothing once the activity has been collected.
         */
        private final WeakReference<DoctorActivity> weakTarget;

        private DoctorActivityCallPhonePermissionRequest(DoctorActivity target) {
            this.weakTarget = new WeakReference<DoctorActivity>(target);
        }

        @Override
        public void proceed() {
            DoctorActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }

        @Override
        public void cancel() {
            DoctorActivity target = weakTarget.get();
            if (target == null) return;
            target.showDenied();
        }
    }
}
