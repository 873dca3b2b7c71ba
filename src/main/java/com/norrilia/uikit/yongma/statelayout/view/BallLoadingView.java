/*
 * Draws three filled dots in a row and fades them one after another on a looping animation. Sizes
 * are fixed pixel values, converted from dp when the fields are initialised. The constructor
 * builds an animator without starting it; start replaces it and runs it, and stop cancels it and
 * drops it. The update listener throttles itself, changes the alpha of the paints and asks for a
 * redraw, while onDraw only paints the circles with their current alpha.
 */
package com.norrilia.uikit.yongma.statelayout.view;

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
 * 动画加载
 */

public class BallLoadingView extends View {
    // 颜色变量
    private final int RED = Color.parseColor("#40cd74");
    private final int ORANGE = Color.parseColor("#f5a623");
    private final int BLUE = Color.parseColor("#558afb");

    // 大小与位置
    private int size = dp2px(14); // 圆的直径
    /**
     * dp2px uses the system display density from Resources.getSystem, not the view's own context,
     * and runs while the fields are initialised, before the constructor body.
     */
    private int margin = dp2px(10); // 圆之间的间距
    private int centerY = size / 2; // 中心位置（y值）
    private int redX = size / 2; // 中心位置（x值）
    /**
     * With dot diameter s and gap m the centres are s/2, 3s/2+m and 5s/2+2m, so dots of radius s/2
     * sit exactly m apart; at density 2, s=28 and m=20 give 14, 62 and 110.
     */
    private int orangeX = size / 2 * 3 + margin; // 中心位置（x值）
    private int blueX = size / 2 * 5 + margin * 2; // 中心位置（x值）

    // 画笔
    private Paint redPaint;
    private Paint bluePaint;
    private Paint orangePaint;

    // 动画
    private ValueAnimator valueAnimator;

    // 时间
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
        // Ignores the parent's measure specs and always uses three diameters plus two gaps by one
        // diameter, for example 124 by 28 pixels at density 2.
        setMeasuredDimension(size * 3 + margin * 2, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // centerY equals size/2, so it also serves as the radius.
        canvas.drawCircle(redX, centerY, centerY, redPaint);
        canvas.drawCircle(orangeX, centerY, centerY, orangePaint);
        canvas.drawCircle(blueX, centerY, centerY, bluePaint);
    }

    /**
     * 初始化画笔
     */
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

    /**
     * 初始化动画
     */
    private void initAnimation() {
        // Runs 0 to 3.2 over 1600 ms with linear easing, which gives four phases of 0.8 units, 400
        // ms each, one per branch below.
        valueAnimator = ValueAnimator.ofFloat(0, 3.2f);
        valueAnimator.setDuration(1600);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 时间控制， 16ms 刷新一次
                if (System.currentTimeMillis() - time < 16) {
                    return;
                }
                time = System.currentTimeMillis();

                Float value = (Float) valueAnimator.getAnimatedValue();
                // Each dot dims from full alpha to about 51, (1-0.8)*255, then recovers while the
                // next one dims; at 0.8 red is about 51 and orange 255, and by 1.6 red is back to
                // 255 while orange is about 51.
                if (value >= 0 && value < 0.8) {
                    redPaint.setAlpha((int) ((1 - value) * 255));
                } else if (value >= 0.8 && value < 1.6) {
                    redPaint.setAlpha((int) ((value - 0.6) * 255));
                    orangePaint.setAlpha((int) ((1.8 - value) * 255));
                } else if (value >= 1.6 && value < 2.4) {
                    orangePaint.setAlpha((int) ((value - 1.4) * 255));
                    bluePaint.setAlpha((int) ((2.6 - value) * 255));
                } else {
                    // In the last phase blue goes from about 51 back to 255, so every dot is at
                    // full alpha when the loop restarts.
                    bluePaint.setAlpha((int) ((value - 2.2) * 255));
                }

                // postInvalidate can be called from any thread and schedules onDraw with the new
                // alpha values.
                postInvalidate();
            }
        });
    }

    /**
     * 开始动画
     */
    public void start() {
        // A new animator is built on every start because stop() sets the field to null. The one
        // made in the constructor, or one still running, is stopped and replaced.
        stop();
        initAnimation();
        valueAnimator.start();
    }

    /**
     * 停止动画
     */
    public void stop() {
        // The null check makes stop safe to call twice, or before start.
        if (valueAnimator != null) valueAnimator.cancel();
        valueAnimator = null;
    }

    /**
     * DP转PX
     */
    private int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; 10 dp at density 2.75 gives
        // 27.5 + 0.5, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }

}
