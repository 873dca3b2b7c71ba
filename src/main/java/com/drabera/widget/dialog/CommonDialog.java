/*
 * A two-button dialog whose title, message and button labels are collected through chained setters
 * and applied to the layout in onCreate. Taps on the positive and negative labels go to the single
 * OnClickBottomListener, and the dialog does not dismiss itself, so the listener decides. The
 * setters must run before the first show, because onCreate reads the fields only once.
 */
package com.drabera.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanravik.norrilia.R;

/**
 * 通用提示框：标题、内容、确定/取消两个按钮
 */
public class CommonDialog extends Dialog {

    private String title;
    private String message;
    private String positive;
    private String negtive;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Activity activity) {
        super(activity, R.style.MyDialo);
    }

    /**
     * A String argument picks this overload over Dialog's CharSequence one, so the text goes to
     * the layout's title view rather than the window title.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog runs onCreate once, on first show, so later setter calls do not update these
        // views.
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.tv_common_title)).setText(title);
        ((TextView) findViewById(R.id.tv_common_message)).setText(message);
        TextView positiveView = (TextView) findViewById(R.id.tv_common_positive);
        TextView negtiveView = (TextView) findViewById(R.id.tv_common_negtive);
        positiveView.setText(positive);
        negtiveView.setText(negtive);
        // Neither button dismisses the dialog; the listener has to call dismiss.
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBottomListener.onPositiveClick();
            }
        });
        negtiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBottomListener.onNegtiveClick();
            }
        });
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
