/*
 * Full-screen dialog that shows a coupon's QR code bitmap and its code text, both taken from the
 * fragment arguments under IvCouponQrCode and QrCode. Inside the dialog, only tapping the
 * ll_submit_fail view closes it. Unlike the other dialogs in this package, it never calls
 * setCanceledOnTouchOutside.
 */
package com.drabera.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravik.norrilia.R;

public class CouponQRCodeDialogFragment extends DialogFragment {

    private Bitmap mIvCouponQrCode;
    private String mQrCode;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The bitmap arrives as a Parcelable argument; Bitmap implements Parcelable, so it can
        // travel inside the Bundle.
        mIvCouponQrCode = (Bitmap) getArguments().getParcelable("IvCouponQrCode");
        mQrCode = getArguments().getString("QrCode");
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_coupon_qr_code);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.FILL_VERTICAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // The code text and bitmap are bound only after setContentView, because findViewById on
        // the dialog finds views only once its content is set.
        TextView tvQrCode = (TextView) dialog.findViewById(R.id.tv_code);
        tvQrCode.setText(mQrCode);
        ImageView ivCouponQrCode = (ImageView) dialog.findViewById(R.id.iv_code);
        ivCouponQrCode.setImageBitmap(mIvCouponQrCode);
        dialog.findViewById(R.id.ll_submit_fail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

}
