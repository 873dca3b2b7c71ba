/*
 * Wraps two MainActivity actions behind runtime permission checks: starting an APK download (read
 * and write external storage) and getting the location (coarse location). Each entry method runs
 * the action at once if the permissions are held. Otherwise it either hands MainActivity a request
 * object for its rationale UI or asks the system directly. MainActivity must forward its own
 * onRequestPermissionsResult here, where the request code picks the action to resume or the denial
 * callback to show. Only the download flow needs saved state (the URL), kept in a single static
 * pending request.
 */
package com.drabera.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
    /**
     * These codes are the only values onRequestPermissionsResult acts on; results with any other
     * code are ignored.
     */
    private static final int REQUEST_GETLOCATION = 2;

    private static final int REQUEST_STARTDOWNLOADAPK = 3;

    private static final String[] PERMISSION_GETLOCATION = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};

    private static final String[] PERMISSION_STARTDOWNLOADAPK = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Holds the one in-flight download request so the URL survives until the permission result
     * arrives. A second download request before then replaces the first.
     */
    private static GrantableRequest PENDING_STARTDOWNLOADAPK;

    private MainActivityPermissionsDispatcher() {
    }

    static void startDownloadApkWithPermissionCheck(MainActivity target, String apkUrl) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTDOWNLOADAPK)) {
            target.startDownloadApk(apkUrl);
        } else {
            // Stored before either branch, so the saved URL is available whether the user goes
            // through the rationale (proceed, then result) or straight to the system dialog.
            PENDING_STARTDOWNLOADAPK = new MainActivityStartDownloadApkPermissionRequest(target, apkUrl);
            // True when the user denied earlier without choosing "don't ask again"; MainActivity
            // then decides, through the request object, whether to ask again.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDOWNLOADAPK)) {
                target.showRotaionalForPhone(PENDING_STARTDOWNLOADAPK);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_STARTDOWNLOADAPK, REQUEST_STARTDOWNLOADAPK);
            }
        }}

    /**
     * Location takes no arguments, so nothing is stored; a new request object is built only for
     * the rationale path, and the result handler calls getLocation directly.
     */
    static void getLocationWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETLOCATION)) {
            target.getLocation();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETLOCATION)) {
                target.showRotaionalForCamera(new MainActivityGetLocationPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
            }
        }}

    /**
     * For example, code 3 with all grants resumes the download via the pending request using its
     * saved URL; code 2 with a denial goes to one of the two camera-named callbacks.
     */
    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getLocation();
                } else {
                    // Right after a denial, no rationale means the user chose not to be asked
                    // again, so the permanent-denial callback is used instead of the ordinary one.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETLOCATION)) {
                        target.showNeverAskForCamera();
                    } else {
                        target.showDeniedForCamera();
                    }
                }
                break;
            case REQUEST_STARTDOWNLOADAPK:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_STARTDOWNLOADAPK != null) {
                        PENDING_STARTDOWNLOADAPK.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDOWNLOADAPK)) {
                        target.showNeverAskForPhone();
                    } else {
                        target.showDeniedForPhone();
                    }
                }
                // Cleared on both grant and denial so a later result cannot replay an old URL.
                PENDING_STARTDOWNLOADAPK = null;
                break;
        }
    }

    /**
     * Holds the activity only weakly, so a pending request does not keep a destroyed MainActivity
     * alive; each callback does nothing once it has been collected.
     */
    private static final class MainActivityStartDownloadApkPermissionRequest implements GrantableRequest{
        private final WeakReference<MainActivity> weakTarget;

        private final String apkUrl;

        private MainActivityStartDownloadApkPermissionRequest(MainActivity target, String apkUrl) {
            this.weakTarget = new WeakReference<>(target);
            this.apkUrl = apkUrl;
        }

        @Override
        public void proceed() {
            MainActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_STARTDOWNLOADAPK, REQUEST_STARTDOWNLOADAPK);
        }

        @Override
        public void cancel() {
            MainActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForPhone();
        }

        /**
         * Called from the result handler after approval; runs the download with the URL captured
         * at request time.
         */
        @Override
        public void grant() {
            MainActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.startDownloadApk(apkUrl);
        }
    }

    /**
     * Only proceed and cancel are needed here, since location needs no saved argument to resume.
     */
    private static final class MainActivityGetLocationPermissionRequest implements PermissionRequest {
        private final WeakReference<MainActivity> weakTarget;

        private MainActivityGetLocationPermissionRequest(MainActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
        }

        @Override
        public void cancel() {
            MainActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForCamera();
        }
    }
}
