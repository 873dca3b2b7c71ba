/*
 * Shows a full-screen failure notice with its message taken from the PARAM_FAIL_MSG argument. When
 * that argument is null or empty, a default text is shown instead. A tap on the ll_submit_fail
 * container, or outside the dialog, closes it.
 */
package com.drabera.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanravik.norrilia.R;

public class SubmitFailFragment extends DialogFragment {

    /**
     * Argument key for the message. getArguments is dereferenced directly, so an arguments Bundle
     * is needed even when the message is left out.
     */
    public static final String PARAM_FAIL_MSG = "PARAM_FAIL_MSG";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        String msg = bundle.getString(PARAM_FAIL_MSG);
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_submit_fail);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.FILL_VERTICAL;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);

        // Closes through the captured final Dialog rather than the fragment's own dismiss.
        dialog.findViewById(R.id.ll_submit_fail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView tvHint = (TextView) dialog.findViewById(R.id.tv_hint);
        // Null and empty messages both fall back to the default text.
        if (TextUtils.isEmpty(msg)) {
            msg = "提交失败";
        }
        tvHint.setText(msg);
        return dialog;
    }

}
