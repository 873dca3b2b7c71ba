/*
 * Shows a full-screen success notice with the message from the PARAM_SUCCESS_MSG argument, or a
 * default text when it is null or empty. Unlike the failure dialog, it binds no click listener, so
 * it closes only by touching outside or by the back key.
 */
package com.drabera.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanravik.norrilia.R;

public class SubmitSuccessFragment extends DialogFragment {

    /**
     * Argument key for the message. An arguments Bundle must be set even without a message, since
     * it is read directly.
     */
    public static final String PARAM_SUCCESS_MSG = "PARAM_SUCCESS_MSG";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        String msg = bundle.getString(PARAM_SUCCESS_MSG);
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_submit_success);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.FILL_VERTICAL;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);

        TextView tvSuccessMsg = (TextView) dialog.findViewById(R.id.tv_success_msg);
        // TextUtils.isEmpty treats null and an empty string alike, so a missing key also gets the
        // default text.
        if (TextUtils.isEmpty(msg)) {
            msg = "提交成功";
        }
        tvSuccessMsg.setText(msg);
        return dialog;
    }
}
