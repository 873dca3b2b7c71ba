/*
 * Builds its three TextViews in code, with no layout file. mNumber is the only value it keeps, and
 * the middle text is rewritten from it after every change.
 */
package com.drabera.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper: a "-" button, the number and a "+" button in a row. The number never goes
 * below 1. Each tap that changes it tells the listener the new value and the position set with
 * setPosition; setCurrentNumber changes it without telling.
 */
public class AddSubUtils extends LinearLayout implements View.OnClickListener {

    private final TextView mSubButton;
    private final TextView mNumberText;
    private final TextView mAddButton;
    /**
     * The count starts at 1, which is also the lowest value it allows.
     */
    private int mNumber = 1;
    private int mPosition;
    private OnChangeValueListener mListener;

    public AddSubUtils(Context context) {
        this(context, null);
    }

    public AddSubUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8dp of padding on the left and right of each of the three texts.
        int padding = DensityUtils.dip2px(context, 8);
        mSubButton = makeText(context, "-", padding);
        mNumberText = makeText(context, String.valueOf(mNumber), padding);
        mAddButton = makeText(context, "+", padding);
        mSubButton.setOnClickListener(this);
        mAddButton.setOnClickListener(this);
        addView(mSubButton);
        addView(mNumberText);
        addView(mAddButton);
    }

    private static TextView makeText(Context context, String text, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons use this listener, so any view that is not the minus button counts
        // as plus.
        if (v == mSubButton) {
            // At 1, a minus tap returns before the text or the listener is touched. From 2, it
            // goes to 1 and the listener gets (1, position).
            if (mNumber <= 1) {
                return;
            }
            mNumber--;
        } else {
            // There is no upper limit on the count.
            mNumber++;
        }
        mNumberText.setText(String.valueOf(mNumber));
        if (mListener != null) {
            mListener.onChangeValue(mNumber, mPosition);
        }
    }

    public int getNumber() {
        return mNumber;
    }

    public void setCurrentNumber(int number) {
        // Values below 1 are raised to 1, so -3 shows 1. The listener is not called.
        mNumber = Math.max(number, 1);
        mNumberText.setText(String.valueOf(mNumber));
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public void setOnChangeValueListener(OnChangeValueListener listener) {
        mListener = listener;
    }

    public interface OnChangeValueListener {
        void onChangeValue(int value, int position);
    }
}
