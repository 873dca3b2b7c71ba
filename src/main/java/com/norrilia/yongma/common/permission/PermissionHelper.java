/*
 * Requests runtime permissions through a builder whose setters fill fields that request() then
 * reads; permissions and listener have to be set first, and build() returns the same object. If
 * every permission is already held, request() reports granted at once. Otherwise it reuses or adds
 * a view-less RequestFragment under TAG, points it at the listener and asks through it, first
 * showing the rationale dialog when the system says one is due. The fragment's result callback
 * splits the answer into granted and denied lists and calls the listener.
 */
package com.norrilia.yongma.common.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import com.norrilia.yongma.common.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 * Description    : 运行时权限申请
 * PermissionHelper.init(activity).permissions(...).rationale(...).requestCode(...)
 *         .permissionListener(...).build().request();
 * </pre>
 */
public class PermissionHelper {

    /**
     * Tag used to find an earlier RequestFragment, so repeated requests share one fragment.
     */
    public static final String TAG = "PermissionHelper";

    private FragmentActivity activity;
    private String[] permissions;
    private String rationale;
    /**
     * Passed back unchanged in both callbacks; stays 0 if never set.
     */
    private int requestCode;
    private PermissionListener listener;

    private PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionHelper init(FragmentActivity activity) {
        return new PermissionHelper(activity);
    }

    /**
     * An empty array returns true, since the loop finds nothing missing.
     */
    public static boolean hasPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public PermissionHelper permissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Shown in a dialog before asking again for a permission the user refused before.
     */
    public PermissionHelper rationale(String rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionHelper requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionHelper permissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public PermissionHelper build() {
        return this;
    }

    /**
     * Reports at once when every permission is already granted; otherwise asks the system, through
     * a fragment without a view, and reports what the user chose.
     */
    public void request() {
        if (hasPermission(activity, permissions)) {
            // Reported synchronously, before request() returns.
            listener.onPermissionsGranted(requestCode, Arrays.asList(permissions));
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        final RequestFragment fragment;
        // A fragment left from an earlier request is reused; its listener is replaced below so the
        // answer goes to the newest caller.
        Fragment found = manager.findFragmentByTag(TAG);
        if (found instanceof RequestFragment) {
            fragment = (RequestFragment) found;
        } else {
            fragment = new RequestFragment();
            ActivityUtils.addNoUiFgToActivity(manager, fragment, TAG);
        }
        fragment.listener = listener;
        boolean showRationale = false;
        for (String permission : permissions) {
            // The flag stays set once any one permission asks for a rationale.
            showRationale |= fragment.shouldShowRequestPermissionRationale(permission);
        }
        // With no rationale text the system prompt comes straight away, even when a rationale is
        // due.
        if (showRationale && rationale != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fragment.requestPermissions(permissions, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel reports every requested permission as denied without asking
                            // the system.
                            listener.onPermissionsDenied(requestCode, Arrays.asList(permissions));
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            // The answer arrives in RequestFragment.onRequestPermissionsResult with this
            // requestCode.
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Receives the system's answer and passes it on.
     */
    public static class RequestFragment extends Fragment {

        /**
         * Overwritten by each request(); while null, results are dropped.
         */
        PermissionListener listener;

        /**
         * Any refused permission reports onPermissionsDenied with the refused ones; otherwise
         * onPermissionsGranted with all of them.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // grantResults lines up with permissions by index.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
            if (listener == null) {
                return;
            }
            // Example: camera granted and storage refused gives the denied branch with only
            // storage. Empty arrays also land there, with an empty list, since granted must be
            // non-empty too.
            if (denied.isEmpty() && !granted.isEmpty()) {
                listener.onPermissionsGranted(requestCode, granted);
            } else {
                listener.onPermissionsDenied(requestCode, denied);
            }
        }
    }

    public interface PermissionListener {
        void onPermissionsGranted(int requestCode, List<String> perms);

        /**
         * From the fragment this lists only the refused permissions; from the dialog's cancel
         * button it lists every requested one.
         */
        void onPermissionsDenied(int requestCode, List<String> perms);
    }
}
