/*
 * Image view that derives its height from its width and a ratio, then clips its drawing to a
 * rounded rectangle. The ratio comes from the ratio styleable attribute in the two-argument
 * constructor or from setRatio, and onMeasure divides the measured width by it. onLayout caches
 * the laid-out width and height. onDraw reads those cached values to build the clip path before
 * the parent draws the image, so layout must have run before the clip takes effect.
 */
package com.drabera.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.lanravik.norrilia.R;

public class ProportionImageview extends AppCompatImageView {

   private float ratio;

    public ProportionImageview(Context context) {
        this(context,null);
    }

    public ProportionImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProportionImageview);
        // The default of 0 means no ratio, so onMeasure keeps the height it was given.
        ratio = a.getFloat(R.styleable.ProportionImageview_ratio, 0);
        a.recycle();
        //低版本关闭硬件加速
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Below API 18 the view draws in a software layer, because clipPath on a
            // hardware-accelerated canvas is not supported on those versions.
            setLayerType(LAYER_TYPE_SOFTWARE, null); //硬件加速兼容
        }
    }

    public ProportionImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //低版本关闭硬件加速
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null); //硬件加速兼容
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is used as given whatever its mode; for example, width 300 and ratio 1.5 give a
        // height of 200, truncated to an int.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (ratio > 0) {
            heightSize = (int) (widthSize / ratio);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    //圆角弧度大小(此处为了方便直观设置为常量，可以改成属性设置)
    int round = 4;
    float width, height;

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //获取到view的宽高
        width = getWidth();
        height = getHeight();
    }

    protected void onDraw(Canvas canvas) {
        // Clipping happens only when both sides exceed the 4 px corner size; a view 4 px or
        // smaller in either direction is drawn without a clip.
        if (width > round && height > round) {
            //路径
            Path path = new Path();
            //移动到左上角的点(path.moveTo(x, y):移动到指定的坐标点)
            path.moveTo(round, 0);
            //向右画一条线(path.lineTo(x, y):画一条线到指定坐标点)
            path.lineTo(width - round, 0);
            //四分之一圆弧，圆心为(width-round, round)半径为round(quad: 二次方程)
            path.quadTo(width, 0, width, round);
            //向下画一条线
            path.lineTo(width, height - round);
            //四分之一圆弧，圆心为(width-round, height-round)半径为round
            path.quadTo(width, height, width - round, height);
            //向左画一条线
            path.lineTo(round, height);
            //四分之一圆弧，圆心为(round, height-round)半径为round
            path.quadTo(0, height, 0, height - round);
            path.lineTo(0, round);
            //四分之一圆弧，圆心为(round, round)半径为round
            path.quadTo(0, 0, round, 0);
            //裁剪画布, 利用Path的形状裁剪画布 (在新的画布上绘制)
            canvas.clipPath(path);
        }

        //调用父类的onDraw，将绘制的内容画到canvas
        super.onDraw(canvas);
    }

}
