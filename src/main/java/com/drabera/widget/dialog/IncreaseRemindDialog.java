/*
 * Shows a full-screen notice that points were gained, taking "titleName" and "point" from the
 * arguments and writing them into two text views. Only the close icon has a click handler; a tap
 * outside the content can still cancel because setCanceledOnTouchOutside is on.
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

public class IncreaseRemindDialog extends DialogFragment {

    private String titleName;
    private int point;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle bundle=getArguments();
        titleName=bundle.getString("titleName");
        // A missing "point" defaults to 0, so the counter then reads "+0豆芽"; a point of 15 reads
        // "+15豆芽".
        point=bundle.getInt("point",0);
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_increase_remind);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        win.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.FILL_VERTICAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        // This is the only view wired to dismiss; the two text views are filled after the listener
        // is set but before the dialog is returned.
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.tv_01)).setText("+"+point+"豆芽");
        ((TextView) dialog.findViewById(R.id.tv_02)).setText(titleName);

        return dialog;
    }
}
