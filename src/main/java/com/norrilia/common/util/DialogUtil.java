/*
 * Builds a two-button confirm dialog from a fixed layout and fills in any non-empty text. Each
 * button press goes to its listener along with the Dialog itself, so the caller decides when the
 * dialog closes.
 */
package com.norrilia.common.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norrilia.common.R;
import com.norrilia.uikit.yongma.refreshlayout.util.DensityUtil;

public class DialogUtil {
    public interface DialogClickListener {
        void onClick(Dialog d);
    }

    public static void showOKCancelDialog(Context context, String msg, DialogClickListener confirmClickListener) {
        // Empty button texts keep the layout's defaults, and the null cancel listener makes Cancel
        // just dismiss.
        showOKCancelDialog(context, msg, "", confirmClickListener, "", null);
    }

    /**
     *
     * @param context 上下文
     * @param msg 提示语
     * @param btnConfirmText 确认按钮文字
     * @param confirmClickListener 确认按钮点击回调，为null时关闭对话框
     * @param btnCancelText 取消按钮文字
     * @param cancelClickListener 取消按钮点击回调，为null时关闭对话框
     */
    public static void showOKCancelDialog(Context context, String msg, String btnConfirmText, DialogClickListener confirmClickListener, String btnCancelText, DialogClickListener cancelClickListener) {
        // The view IDs looked up below must exist in the dialog_offline layout.
        Dialog dialog = new Dialog(context, R.style.loading_dialog_with_shadow);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_offline, null, false);
        TextView tvMessage = rootView.findViewById(R.id.tv_message);
        Button btnCancel = rootView.findViewById(R.id.btn_offline_cancel);
        Button btnConfirm = rootView.findViewById(R.id.btn_offline_confirm);
        dialog.setContentView(rootView);
        dialog.show();
        // Null or empty strings leave the layout's own text in place.
        if (!TextUtils.isEmpty(msg)) {
            tvMessage.setText(msg);
        }
        if (!TextUtils.isEmpty(btnConfirmText)){
            btnConfirm.setText(btnConfirmText);
        }
        if (!TextUtils.isEmpty(btnCancelText)){
            btnCancel.setText(btnCancelText);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the button dismisses the dialog; a supplied listener must
                // dismiss the dialog itself if it wants it closed.
                if (cancelClickListener == null) {
                    dialog.dismiss();
                } else {
                    cancelClickListener.onClick(dialog);
                }
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener == null) {
                    dialog.dismiss();
                } else {
                    confirmClickListener.onClick(dialog);
                }
            }
        });

        // Sizes the window to 280 by 132 dp, converted to pixels by DensityUtil.dp2px, after
        // show() has attached the window.
        dialog.getWindow().setLayout(DensityUtil.dp2px(280), DensityUtil.dp2px(132));


    }


}
