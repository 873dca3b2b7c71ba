/*
 * Shows a full-screen confirmation that a task was completed, filling two text views from the
 * "taskCategory" and "point" arguments. Both the close icon and the root container dismiss it.
 */
package com.drabera.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanravik.norrilia.R;

public class TaskCompleteDialogFragment extends DialogFragment {
    private String mTaskCategory;
    private int mPoint;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Both values come from the arguments bundle, which must be set before the dialog is
        // shown.
        mTaskCategory=getArguments().getString("taskCategory");
        // A missing "point" defaults to 0, giving "+0豆芽"; a point of 5 shows "+5豆芽".
        mPoint=getArguments().getInt("point");
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_task_complete);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        win.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.FILL_VERTICAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        TextView tvTaskState=(TextView)dialog.findViewById(R.id.tv_task_state);
        TextView tvSproutsNumber=(TextView)dialog.findViewById(R.id.tv_sprouts_number);
        // String concatenation turns a missing category into "null成功" rather than failing.
        tvTaskState.setText(mTaskCategory+"成功");
        tvSproutsNumber.setText("+"+mPoint+"豆芽");
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The root container also dismisses, so tapping anywhere on the layout closes the dialog,
        // not just the close icon.
        dialog.findViewById(R.id.ll_task_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return dialog;
    }
}
