/*
 * Records touch points into one Path and draws it as a black 6-pixel stroke. Touch events extend
 * the path and onDraw paints it; isEmpty and clear read and reset that same path. getBitmap
 * renders the path onto a white image the size of the view.
 */
package com.drabera.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：手指划过的轨迹画成线
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down event starts a new stroke without a joining line. Every other action, move and up
        // included, extends the current stroke to the touch point.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(event.getX(), event.getY());
        } else {
            path.lineTo(event.getX(), event.getY());
        }
        invalidate();
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }

    /**
     * 还没有划过任何一笔
     */
    public boolean isEmpty() {
        return path.isEmpty();
    }

    /**
     * 清空签名
     */
    public void clear() {
        path.reset();
        invalidate();
    }

    /**
     * 签名画成一张白底的图，大小与签名板相同
     */
    public Bitmap getBitmap() {
        // RGB_565 has no alpha, so the white fill is what supplies the background. The view must
        // be laid out first, because createBitmap throws on a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
