/*
 * Builds a dialog from two argument strings: an image URL loaded with Glide, and an amount shown
 * with the 元 suffix. Tapping outside or on the close icon dismisses it. onResult hands an activity
 * result on to UMShareAPI for the host activity.
 */
package com.drabera.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanravik.norrilia.R;
import com.umeng.socialize.UMShareAPI;

/**
 * 登录后领取的红包弹框：活动图片 ActivityImg 与已领取金额 ReceivedDrawAmount
 */
public class LoginSuccessDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialo);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_success);
        // Besides the close icon, a tap outside the dialog also dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        // The image view exists here because setContentView ran just above. Both argument keys
        // must be in the bundle the caller passed.
        Glide.with(getActivity()).load(arguments.getString("ActivityImg"))
                .into((ImageView) dialog.findViewById(R.id.iv_login_success_img));
        ((TextView) dialog.findViewById(R.id.tv_login_success_amount))
                .setText(arguments.getString("ReceivedDrawAmount") + "元");
        dialog.findViewById(R.id.iv_login_success_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }

    /**
     * MainActivity 转来的 onActivityResult（分享回调）
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        // The fragment must be attached, since getActivity supplies the context.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
