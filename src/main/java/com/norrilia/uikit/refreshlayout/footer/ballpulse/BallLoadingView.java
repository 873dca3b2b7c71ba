/*
 * Draws three filled balls in a row whose transparency pulses one after another. initAnimation
 * builds an endless 1600 ms linear animator over 0 to 3.2, and its listener maps that value to the
 * alphas of the three paints and asks for a redraw. onDraw then paints the balls at fixed centres.
 * start cancels and rebuilds the animator before running it, because stop drops the reference.
 */
package com.norrilia.uikit.refreshlayout.footer.ballpulse;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 三个小球依次渐变的加载动画
 */

public class BallLoadingView extends View {

    private final int RED = Color.parseColor("#40cd74");
    private final int ORANGE = Color.parseColor("#f5a623");
    private final int BLUE = Color.parseColor("#558afb");
    private Paint redPaint, bluePaint, orangePaint;
    private ValueAnimator valueAnimator;
    /**
     * Balls of diameter size sit with gaps of margin between them, so the centres are size/2,
     * 3·size/2 + margin and 5·size/2 + 2·margin. With size 28 and margin 20 these are 14, 62 and
     * 110, inside a width of 124.
     */
    private int size = dp2px(14), margin = dp2px(10), centerY = size / 2, redX = size / 2, orangeX = size / 2 * 3 + margin, blueX = (size / 2) * 5 + margin * 2;

    /**
     * Time of the last applied update, used to throttle redraws.
     */
    private long time;

    public BallLoadingView(Context context) {
        this(context, null);
    }

    public BallLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        initAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored: the view is always exactly three balls and two gaps wide
        // and one ball high.
        setMeasuredDimension(margin * 2 + size * 3, size);
    }

    public void setSize(int size) {
        this.size = size;
        // Here the margin follows the size instead of the 10dp default. For example, size 20 gives
        // margin 10, centres 10, 40 and 70, and width 80.
        margin = size / 2;
        centerY = size / 2;
        redX = size / 2;
        orangeX = size / 2 * 3 + margin;
        blueX = (size / 2) * 5 + margin * 2;
        setMeasuredDimension(margin * 2 + size * 3, size);
    }

    private void initPaint() {
        redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redPaint.setColor(RED);
        redPaint.setStyle(Paint.Style.FILL);
        bluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bluePaint.setColor(BLUE);
        bluePaint.setStyle(Paint.Style.FILL);
        orangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        orangePaint.setColor(ORANGE);
        orangePaint.setStyle(Paint.Style.FILL);
    }

    private void initAnimation() {
        valueAnimator = ValueAnimator.ofFloat(0, 3.2f);
        valueAnimator.setDuration(1600);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames that arrive less than 16 ms after the last applied one are skipped.
                if (System.currentTimeMillis() - time >= 16) {
                    time = System.currentTimeMillis();
                    Float value = (Float) valueAnimator.getAnimatedValue();
                    // Each ball falls from alpha 255 to 51 over 0.8 of the range and climbs back
                    // over the next 0.8, starting 0.8 (400 ms) after the ball before it. For
                    // example, at 1.0 red is at 102 and orange at 204.
                    if (value >= 0 && value < 0.8) {
                        redPaint.setAlpha((int) ((1 - value) * 255));
                    } else if (value >= 0.8 && value < 1.6) {
                        redPaint.setAlpha((int) ((value - 0.6) * 255));
                        orangePaint.setAlpha((int) ((1.8 - value) * 255));
                    } else if (value >= 1.6 && value < 2.4) {
                        orangePaint.setAlpha((int) ((value - 1.4) * 255));
                        bluePaint.setAlpha((int) ((2.6 - value) * 255));
                    } else {
                        // Covers 2.4 up to 3.2, where blue returns to 255.
                        bluePaint.setAlpha((int) ((value - 2.2) * 255));
                    }
                    // postInvalidate is used so the redraw request is also valid off the UI
                    // thread.
                    postInvalidate();
                }
            }
        });
    }

    public void start() {
        stop();
        initAnimation();
        valueAnimator.start();
    }

    /**
     * Cancels the animator and clears it, so a repeated stop does nothing. The balls keep their
     * last alphas.
     */
    public void stop() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius equals centerY, which is half the size, so each ball fills the view's height.
        canvas.drawCircle(redX, centerY, centerY, redPaint);
        canvas.drawCircle(orangeX, centerY, centerY, orangePaint);
        canvas.drawCircle(blueX, centerY, centerY, bluePaint);
    }

    private int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Rounds to the nearest pixel using the system density. For example, 14dp at density 2.75
        // gives 39.
        return (int) (dpValue * scale + 0.5f);
    }
}
