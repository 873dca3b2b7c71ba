/*
 * Draws num dots in a row around the horizontal centre. Their spacing and vertical position follow
 * fraction, while their alpha and radius follow the view's height in dp. setFraction only stores
 * the value, so a redraw must be triggered separately.
 */
package com.norrilia.uikit.refreshlayout.header.bezierradar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.norrilia.uikit.yongma.refreshlayout.util.DensityUtil;

/**
 * 一排随下拉高度与过渡进度变化的小圆点
 */

public class RoundDotView extends View {
    private Paint mPath;
    private int num = 7;

    /**
     * 过渡进度
     */
    private float fraction;
    private float mRadius;

    public RoundDotView(Context context) {
        super(context);
        mPath = new Paint();
        mPath.setAntiAlias(true);
        mPath.setColor(Color.WHITE);
        mRadius = DensityUtil.dp2px(7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public void setDotColor(int color) {
        mPath.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Spacing grows linearly up to fraction 1 and more slowly after that. For example, width
        // 700 at fraction 2 gives 100·2 − 100/2 = 150.
        float diff = (width / num) * fraction - (fraction > 1 ? (fraction - 1) * (width / num) / fraction : 0);
        // Above fraction 1 the row rises: height 200 at fraction 2 gives h 150, so the dots sit at
        // y 75.
        float h = height - (fraction > 1 ? (fraction - 1) * ((height) / 2f / fraction) : 0);
        for (int i = 0; i < num; i++) {
            // With 7 dots, index runs from −3 to 3.
            float index = i + 1 - ((num + 1) / 2f);//相对中心点的位置
            //圆点颜色透明值
            float alpha = ((1 - 2 * ((Math.abs(index) / num))) * 255);
            //高度越小越透明
            float pixelHeight = DensityUtil.px2dp(height);
            // Near zero height the alpha approaches 0, and it reaches almost full at a few hundred
            // dp.
            alpha *= (1 - 1 / Math.pow(1 + pixelHeight / 800.0, 15));
            mPath.setAlpha((int) alpha);
            //小圆点半径
            float radius = mRadius * (1 - 1 / (1 + pixelHeight / 10f));
            canvas.drawCircle(width / 2 - radius / 2f + diff * index, h / 2f, radius, mPath);
        }
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }
}
