/*
 * Builds modal dialogs on one shared layout, yongma_dialog_offline, sized to 80% of the screen
 * width with wrapped height. Each builder fills in or hides the title and message views,
 * optionally relabels the buttons, and wires each button to its listener. A null listener makes
 * its button just dismiss the dialog; a non-null listener receives the dialog and must dismiss it
 * itself, since nothing else does. The single-button variants hide the cancel button and the
 * center_line view.
 */
package com.norrilia.yongma.common.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.norrilia.yongma.common.R;

public class DialogUtil {
    /**
     * Shows the dialog before filling in its views, so the texts are set on a dialog that is
     * already visible. An empty or null title or content hides that view, and an empty textOKBtn
     * keeps the layout's default label. Nothing is returned, so only the confirm listener can
     * reach the dialog.
     */
    public static void showMustConfirmDialog(Context context, String title, String content, String textOKBtn, DialogClickListener confirmClickListener) {
        final Dialog dialog = new Dialog(context, R.style.loading_dialog_with_shadow);
        View view = LayoutInflater.from(context).inflate(R.layout.yongma_dialog_offline, null, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        Button btnCancel = (Button) view.findViewById(R.id.btn_offline_cancel);
        View centerLine=  view.findViewById(R.id.center_line);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_offline_confirm);

        // The (int) cast truncates; for example, a screen 1080 pixels wide gives a dialog 864
        // pixels wide.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, layoutParams);
        dialog.show();

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            tvMessage.setText(content);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(textOKBtn)) {
            btnConfirm.setText(textOKBtn);
        }
        btnCancel.setVisibility(View.GONE);
        centerLine.setVisibility(View.GONE);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener == null) {
                    dialog.dismiss();
                }else {
                    confirmClickListener.onClick(dialog);
                }
            }
        });
    }

    /**
     * Works like showMustConfirmDialog but shows an image under the title, and the dialog is shown
     * only after every view is set up.
     */
    public static void showImgMustConfirmDialog(Context context, String title, int imgRes, String textOKBtn, DialogClickListener confirmClickListener) {
        final Dialog dialog = new Dialog(context, R.style.loading_dialog_with_shadow);
        View view = LayoutInflater.from(context).inflate(R.layout.yongma_dialog_offline, null, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // Plain setTextSize treats 16 as sp.
        tvTitle.setTextSize(16);
        ImageView ivImg = (ImageView) view.findViewById(R.id.iv_img);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        Button btnCancel = (Button) view.findViewById(R.id.btn_offline_cancel);
        View centerLine=  view.findViewById(R.id.center_line);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_offline_confirm);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, layoutParams);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // A non-zero resource id shows the image and hides the message view; zero hides the image
        // and leaves the message view as the layout defines it.
        if(imgRes!=0){
            tvMessage.setVisibility(View.GONE);
            ivImg.setVisibility(View.VISIBLE);
            ivImg.setImageResource(imgRes);
        }else {
            ivImg.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(textOKBtn)) {
            btnConfirm.setText(textOKBtn);
        }
        btnCancel.setVisibility(View.GONE);
        centerLine.setVisibility(View.GONE);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener == null) {
                    dialog.dismiss();
                }else {
                    confirmClickListener.onClick(dialog);
                }
            }
        });
        dialog.show();
    }

    /**
     * The empty strings keep both default button labels, and the null cancel listener makes the
     * cancel button simply dismiss.
     */
    public static Dialog showOKCancelDialog(Context context, String title, String content, DialogClickListener confirmClickListener) {
        return showOKCancelDialog(context, title, content, "", confirmClickListener, "", null);
    }

    /**
     * Returns the dialog already shown so callers can dismiss it later. Both buttons stay visible,
     * and each follows its own listener rule.
     */
    public static Dialog showOKCancelDialog(Context context, String title, String content, String textOKBtn, DialogClickListener confirmClickListener, String textCancelBtn, DialogClickListener cancelClickListener) {
        final Dialog dialog = new Dialog(context, R.style.loading_dialog_with_shadow);
        View view = LayoutInflater.from(context).inflate(R.layout.yongma_dialog_offline, null, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        Button btnCancel = (Button) view.findViewById(R.id.btn_offline_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_offline_confirm);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, layoutParams);
        dialog.show();

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            tvMessage.setText(content);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(textOKBtn)) {
            btnConfirm.setText(textOKBtn);
        }

        if (!TextUtils.isEmpty(textCancelBtn)) {
            btnCancel.setText(textCancelBtn);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener == null) {
                    dialog.dismiss();
                }else {
                    cancelClickListener.onClick(dialog);
                }
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener == null) {
                    dialog.dismiss();
                }else {
                    confirmClickListener.onClick(dialog);
                }
            }
        });
        return dialog;
    }


    /**
     * Receives the dialog whose button was clicked; the implementation decides whether and when to
     * dismiss it.
     */
    public interface DialogClickListener {
        void onClick(Dialog dialog);
    }
}
