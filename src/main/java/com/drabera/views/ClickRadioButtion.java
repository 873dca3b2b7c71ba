/*
 * A RadioButton that stays checked when tapped a second time and instead calls the listener given
 * to setOnRadioClickListener.
 */
package com.drabera.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

@SuppressLint("AppCompatCustomView")
public class ClickRadioButtion extends RadioButton{
    private OnClickListener mOnClickListener;

    public ClickRadioButtion(Context context) {
        super(context);
    }

    public ClickRadioButtion(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickRadioButtion(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRadioClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * A click reaches toggle. An unchecked button is checked by the superclass. A tap on a checked
     * button leaves it checked and passes this view to mOnClickListener, and with no listener set
     * the tap does nothing.
     */
    @Override
    public void toggle() {
        if (!isChecked()) {
            super.toggle();
        } else {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(this);
            }
        }

    }

}
