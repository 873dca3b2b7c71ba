/*
 * Guards the splash screen's phone-state step behind the READ_PHONE_STATE runtime permission.
 * getPhoneStateWithPermissionCheck does one of three things: runs SplashActivity.getPhoneState at
 * once, hands the activity a request object to show a rationale, or asks the system directly under
 * request code 9. The activity must forward its onRequestPermissionsResult here, which routes the
 * outcome to getPhoneState, showNeverAskForPhoneState or showDeniedForPhoneState.
 */
package com.drabera.activity.login;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
    private static final String[] PERMISSION_GETPHONESTATE = new String[]{"android.permission.READ_PHONE_STATE"};
    /**
     * Ties the system's permission answer back to this check; onRequestPermissionsResult ignores
     * any other code.
     */
    private static final int REQUEST_GETPHONESTATE = 9;

    private SplashActivityPermissionsDispatcher() {
    }

    static void getPhoneStateWithPermissionCheck(SplashActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPHONESTATE)) {
            target.getPhoneState();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPHONESTATE)) {
            // The activity decides when to continue. Calling proceed() on the request re-asks the
            // system with the same code, and cancel() goes straight to the denied callback.
            target.showRotaionalForPhoneState(new SplashActivityGetPhoneStatePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETPHONESTATE, REQUEST_GETPHONESTATE);
        }
    }

    static void onRequestPermissionsResult(SplashActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETPHONESTATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getPhoneState();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPHONESTATE)) {
                    target.showNeverAskForPhoneState();
                } else {
                    target.showDeniedForPhoneState();
                }
                break;
            default:
                break;
        }
    }

    private static final class SplashActivityGetPhoneStatePermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a finished activity alive; proceed and
         * cancel do nothing once the activity has been collected.
         */
        private final WeakReference<SplashActivity> weakTarget;

        private SplashActivityGetPhoneStatePermissionRequest(SplashActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            SplashActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, SplashActivityPermissionsDispatcher.PERMISSION_GETPHONESTATE, REQUEST_GETPHONESTATE);
            }
        }

        public void cancel() {
            SplashActivity target = this.weakTarget.get();
            if (target != null) {
                target.showDeniedForPhoneState();
            }
        }
    }
}
