/*
 * Shows a success or failure dialog fragment on an activity and dismisses it by itself after two
 * seconds. The message goes into the fragment's arguments under a fixed key, and a null message is
 * stored as given. The success variant can also finish the activity when it hides the dialog, and
 * its one-argument form always does.
 */
package com.drabera.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.drabera.widget.dialog.SubmitFailFragment;
import com.drabera.widget.dialog.SubmitSuccessFragment;

public class SubmitDialogUtils {

    public static void submitSuccessDialog(Activity activity) {
        submitSuccessDialog(activity, null, true);
    }

    public static void submitSuccessDialog(Activity activity, String msg, boolean isFinish) {
        final SubmitSuccessFragment successFragment = new SubmitSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_SUCCESS_MSG", msg);
        successFragment.setArguments(bundle);
        successFragment.show(activity.getFragmentManager(), "successFragment");
        // The Handler binds to the calling thread's looper, so callers on the main thread get the
        // dismiss and finish back on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (successFragment != null) {
                    successFragment.dismiss();
                }
                if (isFinish) {
                    activity.finish();
                }
            }
        }, 2000);
    }

    public static void submitFailDialog(Activity activity) {
        submitFailDialog(activity, null);
    }

    /**
     * Same timing as the success dialog, but it never finishes the activity.
     */
    public static void submitFailDialog(Activity activity, String msg) {
        final SubmitFailFragment failFragment = new SubmitFailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_FAIL_MSG", msg);
        failFragment.setArguments(bundle);
        failFragment.show(activity.getFragmentManager(), "failFragment");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                failFragment.dismiss();
            }
        }, 2000);
    }
}
