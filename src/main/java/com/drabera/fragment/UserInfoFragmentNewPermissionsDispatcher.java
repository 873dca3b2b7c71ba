/*
 * Guards the fragment's identity-authentication start behind a runtime check for storage and
 * camera permissions. If every permission is already held, it starts at once; otherwise it asks
 * for them, and the fragment must forward the result to onRequestPermissionsResult to start or
 * report denial.
 */
package com.drabera.fragment;

import permissions.dispatcher.PermissionUtils;

final class UserInfoFragmentNewPermissionsDispatcher {
  private static final int REQUEST_STARTALIIDENTITYAUTHENTICATION = 10;

  private static final String[] PERMISSION_STARTALIIDENTITYAUTHENTICATION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private UserInfoFragmentNewPermissionsDispatcher() {
  }

  static void startAliIdentityAuthenticationWithPermissionCheck(UserInfoFragmentNew target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTALIIDENTITYAUTHENTICATION)) {
      target.startAliIdentityAuthentication();
    } else {
      // Request code 10 links the later result callback back to this request.
      target.requestPermissions( PERMISSION_STARTALIIDENTITYAUTHENTICATION, REQUEST_STARTALIIDENTITYAUTHENTICATION);
    }
  }

  static void onRequestPermissionsResult(UserInfoFragmentNew target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTALIIDENTITYAUTHENTICATION:
        // Authentication starts only if every result is granted; a single denial goes to
        // multiDenied.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startAliIdentityAuthentication();
        } else {
          target.multiDenied();
        }
        break;
      default:
        break;
    }
  }
}
