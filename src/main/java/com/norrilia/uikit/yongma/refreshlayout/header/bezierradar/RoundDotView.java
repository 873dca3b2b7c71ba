/*
 * Draws a row of seven dots that spread apart as the pull fraction grows, while their size and
 * opacity grow with the view's height. setFraction only stores the value and does not trigger a
 * redraw.
 */
package com.norrilia.uikit.yongma.refreshlayout.header.bezierradar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.norrilia.uikit.yongma.refreshlayout.util.DensityUtil;

public class RoundDotView extends View {

    private Paint mPath; //绘制圆点的画笔
    private int num = 7; //圆点个数
    private float fraction; //当前拉动距离系数
    private float mRadius;

    public RoundDotView(Context context) {
        super(context);
        mPath = new Paint();
        mPath.setAntiAlias(true);
        mPath.setColor(0xFFFFFFFF);
        mRadius = DensityUtil.dp2px(7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量View的宽高
        int measureWidth = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int measureHeight = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    public void setDotColor(int color) {
        mPath.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int mWidth = getWidth();
        int mHeight = getHeight();

        // The width step uses integer division. Past a fraction of 1 the growth slows: at width
        // 700 and fraction 2 it gives 200 - 100 / 2 = 150.
        float half = fraction * (mWidth / num);
        if (fraction > 1) {
            half -= 1f * (fraction - 1) * (mWidth / num) / fraction;
        }
        float mHeight2 = mHeight;
        if (fraction > 1) {
            // At fraction 2 this leaves three quarters of the height, so the dots, centered at
            // half this value, move upward.
            mHeight2 -= 1f * (fraction - 1) * mHeight / 2f / fraction;
        }
        for (int i = 0; i < num; i++) {
            int num2 = i + 1;
            // f runs from -3 to 3, so the middle dot is fully opaque and the end dots fall to
            // about 36 in alpha.
            float f = 1f * (num2 - (num + 1) / 2f);
            float ac = 255 * (1 - 2 * (Math.abs(f) / num)); //透明度差
            float x = DensityUtil.px2dp(mHeight);
            mPath.setAlpha((int) (ac * (1 - 1 / Math.pow(x / 800 + 1, 15))));
            // The radius follows the height in dp: it is 0 at 0 and half of mRadius at 10 dp, and
            // it approaches mRadius as the height grows.
            float r = mRadius * (1 - 1 / (x / 10f + 1));
            canvas.drawCircle((mWidth / 2 - r / 2f) + half * f, mHeight2 / 2f, r, mPath);
        }
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

}
