// Stand-in for XLHRatingBar (not served): a row of stars drawn in code; a tap on a star selects up
// to it and reports the count through OnRatingChangeListener.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class XLHRatingBar extends View {

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int countNum = 5;
    private int countSelected;
    private OnRatingChangeListener listener;

    public XLHRatingBar(Context context) {
        super(context);
    }

    /**
     * attrs reaches only View, so the star count, selected count and star images given in XML are
     * not read, and stars are drawn as paths in fixed colors. The library reads these from its XML
     * attributes.
     */
    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
        requestLayout();
        invalidate();
    }

    /** Sets the selection without telling the listener. */
    public void setCountSelected(int countSelected) {
        this.countSelected = Math.max(0, Math.min(countSelected, countNum));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * countNum + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || countNum <= 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) countNum;
            int count = (int) ((event.getX() - getPaddingLeft()) / cell) + 1;
            countSelected = Math.max(1, Math.min(count, countNum));
            invalidate();
            if (listener != null) {
                listener.onChange(countSelected);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (countNum <= 0) {
            return;
        }
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) countNum;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(cell, height) * 0.45f;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < countNum; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            star.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI * p / 5 - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(i < countSelected ? Color.rgb(0xFF, 0xA0, 0x00) : Color.LTGRAY);
            canvas.drawPath(star, paint);
        }
    }
}
