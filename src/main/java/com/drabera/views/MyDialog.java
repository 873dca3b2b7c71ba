/*
 * Keeps the constructor's texts and listener, then binds them to the dialog_my layout in onCreate.
 * onCreate runs when the dialog is first shown. Neither button dismisses the dialog: each passes
 * the dialog to the listener, which must close it itself.
 */
package com.drabera.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanravik.norrilia.R;

/**
 * 两个按钮的提示框：内容、左按钮、右按钮，点击交给 DialogClickListener
 */
public class MyDialog extends Dialog {

    private String content;
    private String leftText;
    private String rightText;
    private DialogClickListener listener;

    public MyDialog(Context context, int themeResId, String content, String leftText, String rightText, DialogClickListener listener) {
        super(context, themeResId);
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so the texts are applied here and not in the
        // constructor.
        setContentView(R.layout.dialog_my);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        TextView left = (TextView) findViewById(R.id.tv_dialog_left);
        TextView right = (TextView) findViewById(R.id.tv_dialog_right);
        left.setText(leftText);
        right.setText(rightText);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly, so the one given to the constructor must not be
                // null.
                listener.onLeftBtnClick(MyDialog.this);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightBtnClick(MyDialog.this);
            }
        });
    }

    public interface DialogClickListener {
        void onLeftBtnClick(Dialog dialog);

        void onRightBtnClick(Dialog dialog);
    }
}
