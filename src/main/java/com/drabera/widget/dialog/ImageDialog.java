/*
 * Full-screen dialog that decodes a local image file, whose path comes from the imgUrl argument,
 * and shows it. Tapping either the image or the ll_submit_fail view dismisses the fragment.
 */
package com.drabera.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanravik.norrilia.R;

/**
 * 显示本地图片文件的对话框
 */
public class ImageDialog extends DialogFragment {

    private String imgUrl;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The path is read from the arguments on every creation, so the fragment must be created
        // with an imgUrl string.
        imgUrl = getArguments().getString("imgUrl");

        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_iamge);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.FILL_VERTICAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.ll_submit_fail);
        ImageView image = (ImageView) dialog.findViewById(R.id.iv_image);
        // decodeFile reads the whole file at full resolution during onCreateDialog. It returns
        // null when the path is null or cannot be decoded, and that null is passed straight to
        // setImageBitmap.
        Bitmap bmp = BitmapFactory.decodeFile(imgUrl);
        image.setImageBitmap(bmp);

        // Tapping the image itself also closes the dialog, so the full-screen picture doubles as a
        // close control.
        dialog.findViewById(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialog.findViewById(R.id.ll_submit_fail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }

    private static final int PERMISSION_REQUEST_CODE = 1000;

}
