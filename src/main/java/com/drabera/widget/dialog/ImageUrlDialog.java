/*
 * Shows one image, loaded from the "imgUrl" argument through GlideUtils, in an untitled dialog
 * stretched over the whole screen. Tapping either the image or the layout's outer container
 * dismisses it, so any tap closes the viewer.
 */
package com.drabera.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanravik.norrilia.R;
import com.drabera.utils.GlideUtils;

public class ImageUrlDialog extends DialogFragment {
    private String imgUrl;
    private static final int PERMISSION_REQUEST_CODE = 1000;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle bundle=getArguments();
        // The arguments bundle must be set before the dialog is shown; without it getArguments()
        // returns null and this line throws. A missing "imgUrl" key leaves the URL null.
        imgUrl=bundle.getString("imgUrl");
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_iamge);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        win.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Both dimensions are MATCH_PARENT, so the window covers the screen and the layout's outer
        // container receives taps that would otherwise land outside the dialog.
        lp.gravity = Gravity.FILL_VERTICAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        LinearLayout rlCommit = (LinearLayout) dialog.findViewById(R.id.ll_submit_fail);
        ImageView ivImage = (ImageView) dialog.findViewById(R.id.iv_image);
        GlideUtils.loadImageViewLoading(imgUrl, ivImage);
        dialog.findViewById(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // This container wraps the image, so taps around the picture close the dialog as well as
        // taps on it.
        dialog.findViewById(R.id.ll_submit_fail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return dialog;
    }
}
