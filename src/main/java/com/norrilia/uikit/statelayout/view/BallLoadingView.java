/*
 * Draws three filled balls in a row and cycles their opacity with a looping ValueAnimator. The
 * update listener changes the three Paint alphas and requests a redraw, and onDraw paints each
 * circle with its current Paint. Size, spacing and positions are fixed in the constructor from dp
 * values, and onMeasure reports a size that fits exactly the three balls. Nothing animates until
 * start() is called.
 */
package com.norrilia.uikit.statelayout.view;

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
 * 结合属性动画实现的loading动画
 */


public class BallLoadingView extends View {

    /**
     * 三个小球的颜色值
     */
    private final int RED = Color.parseColor("#40cd74");
    private final int ORANGE = Color.parseColor("#f5a623");
    private final int BLUE = Color.parseColor("#558afb");

    /**
     * 小球直径
     */
    private int size = dp2px(14);
    /**
     * 小球之间的间距
     */
    private int margin = dp2px(10);

    /**
     * 小球位置坐标值
     */
    private int redX;
    private int centerY;
    private int orangeX;
    private int blueX;

    /**
     * 透明度动画和画笔
     */
    private ValueAnimator valueAnimator;
    private Paint redPaint, bluePaint, orangePaint;


    /**
     * Time of the last applied update; it starts at 0, so the first update always passes the
     * throttle.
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

        // At density 2, size is 28 and margin 20, so redX = 14, orangeX = 14*3+20 = 62 and blueX =
        // 14*5+40 = 110.
        centerY = size / 2;
        redX = size / 2;
        orangeX = size / 2 * 3 + margin;
        blueX = size / 2 * 5 + margin * 2;

        initPaint();
        initAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's specs: at density 2 the view is 40+84 = 124 by 28 px, and the blue
        // ball's right edge lands at 110+14 = 124.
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
        // Each 1.6 s cycle splits 0 to 3.2 into four 0.8-wide phases: red falls from 255 to 51,
        // then rises while orange falls, then orange rises while blue falls, then blue rises; at
        // 1.2, red and orange are both 255*0.6 = 153.
        valueAnimator = ValueAnimator.ofFloat(0, 3.2f);
        valueAnimator.setDuration(1600);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 限制刷新频率，约16ms一帧
                if (System.currentTimeMillis() - time < 16) {
                    return;
                }
                // Recorded only for updates that pass, so skipped ones don't push the next allowed
                // update further back.
                time = System.currentTimeMillis();

                Float fraction = (Float) valueAnimator.getAnimatedValue();
                if (fraction >= 0 && fraction < 0.8) {
                    redPaint.setAlpha((int) (255 * (1 - fraction)));
                } else if (fraction >= 0.8 && fraction < 1.6) {
                    redPaint.setAlpha((int) (255 * (fraction - 0.6)));
                    orangePaint.setAlpha((int) (255 * (1.8 - fraction)));
                } else if (fraction >= 1.6 && fraction < 2.4) {
                    orangePaint.setAlpha((int) (255 * (fraction - 1.4)));
                    bluePaint.setAlpha((int) (255 * (2.6 - fraction)));
                } else {
                    bluePaint.setAlpha((int) (255 * (fraction - 2.2)));
                }

                postInvalidate();
            }
        });
    }

    /**
     * Always builds a new animator, because stop() nulls the field; Paint alphas are not reset, so
     * a restart begins from the last drawn opacities.
     */
    public void start() {
        stop();
        initAnimation();
        valueAnimator.start();
    }

    public void stop() {
        if (valueAnimator != null) valueAnimator.cancel();
        valueAnimator = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Radius equals centerY, half the diameter, so each ball touches the top and bottom of the
        // view.
        canvas.drawCircle(redX, centerY, centerY, redPaint);
        canvas.drawCircle(orangeX, centerY, centerY, orangePaint);
        canvas.drawCircle(blueX, centerY, centerY, bluePaint);
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating, using the system display density: 14 dp
     * at density 1.5 gives 21.5, truncated to 21.
     */
    private int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}
