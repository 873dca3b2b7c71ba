/*
 * Draws three filled balls in a row and makes a fading pulse run across them. An endlessly
 * repeating linear animator sweeps a value from 0 to 3.2 every 1600 ms, and each update changes
 * the alpha of the three paints and calls postInvalidate. onDraw then draws the balls with
 * whatever alphas the paints hold. stop cancels the animator and drops it, so start rebuilds it
 * before running.
 */
package com.norrilia.uikit.yongma.refreshlayout.footer.ballpulse;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class BallLoadingView extends View {

  private final int RED = Color.parseColor("#40cd74");
  private final int ORANGE = Color.parseColor("#f5a623");
  private final int BLUE = Color.parseColor("#558afb");

  /**
   * Default geometry at density 1: size 14 and margin 10 give centers at 7, 31 and 55 and a width
   * of 62, so the blue ball's right edge lands exactly on that width.
   */
  private int size = dp2px(14);
  private int margin = dp2px(10);
  private int centerY = size / 2;
  private int redX = size / 2;
  private int orangeX = size/2 * 3 + margin;
  private int blueX = size/2 * 5 + margin * 2;

  private Paint redPaint;
  private Paint bluePaint;
  private Paint orangePaint;

  private long time;
  private ValueAnimator valueAnimator;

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

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The measure specs are ignored: the width is always two margins plus three diameters, and the
    // height is one diameter.
    setMeasuredDimension(margin*2 + 3*size, size);
  }

  public void setSize(int size) {
    this.size = size;
    // Unlike the dp default, the gap here becomes half a ball, so setSize(20) gives centers at 10,
    // 40 and 70 and a width of 80.
    this.margin = size / 2;
    this.centerY = size / 2;
    this.redX = size / 2;
    this.orangeX = size/2 * 3 + margin;
    this.blueX = size/2 * 5 + margin * 2;
    setMeasuredDimension(margin*2 + 3*size, size);
  }

  private void initPaint(){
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
    // The range 0 to 3.2 covers four windows of 0.8: red fades, red returns while orange fades,
    // orange returns while blue fades, and then blue returns.
    valueAnimator = ValueAnimator.ofFloat(0, 3.2f);
    valueAnimator.setDuration(1600);
    valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
    valueAnimator.setInterpolator(new LinearInterpolator());
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        // Updates closer than 16 ms to the last handled one are skipped, which caps redraws at
        // about 60 per second.
        if (System.currentTimeMillis() - time >= 16) {
          time = System.currentTimeMillis();
          Float value = (Float) valueAnimator.getAnimatedValue();
          // Each ball dims from 255 to about 51 and then climbs back to 255. At 0.4, red is (1 -
          // 0.4) * 255 = 153. At 1.0, red is 0.4 * 255 = 102 and orange is 0.8 * 255 = 204.
          if (value >= 0 && value < 0.8) {
            redPaint.setAlpha((int) ((1 - value) * 255));
          } else if (value >= 0.8 && value < 1.6) {
            redPaint.setAlpha((int) ((value - 0.6) * 255));
            orangePaint.setAlpha((int) ((1.8 - value) * 255));
          } else if (value >= 1.6 && value < 2.4) {
            orangePaint.setAlpha((int) ((value - 1.4) * 255));
            bluePaint.setAlpha((int) ((2.6 - value) * 255));
          } else {
            bluePaint.setAlpha((int) ((value - 2.2) * 255));
          }
          postInvalidate();
        }
      }
    });
  }

  public void start(){
    stop();
    initAnimation();
    valueAnimator.start();
  }

  public void stop(){
    if (valueAnimator != null) {
      valueAnimator.cancel();
      valueAnimator = null;
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The radius is centerY, which is half the size, so neighboring balls are separated by exactly
    // one margin.
    canvas.drawCircle(redX, centerY, centerY, redPaint);
    canvas.drawCircle(orangeX, centerY, centerY, orangePaint);
    canvas.drawCircle(blueX, centerY, centerY, bluePaint);
  }

  private int dp2px(float dpValue) {
    final float scale = Resources.getSystem().getDisplayMetrics().density;
    // The 0.5 rounds to the nearest pixel: 14 dp at density 2.0 gives 28.5, which becomes 28.
    return (int) (dpValue * scale + 0.5f);
  }
}
