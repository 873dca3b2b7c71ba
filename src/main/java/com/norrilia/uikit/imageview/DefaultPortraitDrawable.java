/*
 * Draws a filled circle in one color, centered in its bounds, and reports a fixed density-based
 * size when it has none.
 */
package com.norrilia.uikit.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 默认头像：以给定颜色填充的圆，大小随所在view
 */
public class DefaultPortraitDrawable extends Drawable {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int size;

    public DefaultPortraitDrawable(Context context, int color) {
        paint.setColor(color);
        // Converts 40 dp to pixels, rounded to the nearest: at density 3.0, 40 × 3 + 0.5 = 120.5,
        // which becomes 120 px.
        size = (int) (40 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void draw(Canvas canvas) {
        // The shorter side is the diameter, so the circle never spills out. For example, 100 × 60
        // bounds give radius 30.
        float radius = Math.min(getBounds().width(), getBounds().height()) / 2f;
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), radius, paint);
    }

    /**
     * 40 dp when the view does not size it.
     */
    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter are set on the paint, so they take effect on the next draw.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the circle are left unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
