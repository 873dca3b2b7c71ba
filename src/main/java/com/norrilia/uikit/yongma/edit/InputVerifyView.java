/*
 * An EditText that draws its own code-entry boxes in onDraw and never calls the normal text
 * drawing. onTextChanged copies the text and its length into inputText and textLength, requests a
 * redraw and calls the completion listener when the length reaches inputLength. The Type string
 * from XML picks the layout: "default" draws one rounded box split by lines, and "margin_border"
 * draws separate rounded boxes with gaps and a blinking cursor. A ValueAnimator drives the blink;
 * it is started in the constructor, restarted on attach and cancelled on detach. addCodeText and
 * delete go through setText, so they also pass through onTextChanged.
 */
package com.norrilia.uikit.yongma.edit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.norrilia.uikit.yongma.R;
import com.norrilia.uikit.yongma.refreshlayout.util.DensityUtil;

/**
 * 圆角矩形框的验证码输入
 */

public class InputVerifyView extends AppCompatEditText {

    public static final String DEFAULT = "default";
    public static final String MARGIN_BORDER = "margin_border";

    /**
     * Any other string from the style attribute matches neither case in onDraw's switch, so
     * nothing is drawn.
     */
    private String Type = DEFAULT;

    /**
     * 格子输入时的分割线颜色
     */
    private int borderNormalColor;
    /**
     * 焦点输入框颜色和图标的颜色
     */
    private int borderActiveColor;

    /**
     * 输入后的输入框颜色
     */
    private int borderInputColor;

    /**
     * 字符间间隙空间
     */
    private float contentMargin;

    /**
     * 矩形边框厚度
     */
    private float borderStrokeWidth;

    /**
     * 矩形圆角的半径
     */
    private float borderRadius;
    /**
     * 最多可以输入几个密码
     */
    private int inputLength;

    /**
     * Set in onTextChanged. In margin_border it decides which boxes are filled or active and how
     * many characters are drawn.
     */
    private int textLength;

    /**
     * Cached copy of the field text, kept in step by onTextChanged; addCodeText and delete build
     * the new value from it.
     */
    private String inputText;

    private int textColor;

    /**
     * When true, each character is drawn as a filled dot with diameter inputPasswordBallSize, in
     * the text colour.
     */
    private boolean isInputPassword;

    private float inputPasswordBallSize;

    private Paint borderPaint;
    private Paint textPaint;
    /**
     * One rectangle is reused for every box, so drawing a frame allocates no RectF.
     */
    private RectF mTempRect;

    private ValueAnimator valueAnimator;

    /**
     * Toggled by the animator listener and read in onDraw to decide whether the cursor line is
     * drawn.
     */
    private boolean showCursor;


    public InputVerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each attribute missing from XML falls back to a default, for example 6 boxes, a 1dp
        // border, a 4dp radius, a 6dp gap and a 16dp dot.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.InputView, 0, 0);
        borderNormalColor = ta.getColor(R.styleable.InputView_inputBorderNormalColor, 0xFFDCDCDC);
        borderActiveColor = ta.getColor(R.styleable.InputView_inputBorderActiveColor, 0xFFFFCD40);
        borderInputColor = ta.getColor(R.styleable.InputView_inputBorderHadInputColor, 0xFF707070);
        contentMargin = ta.getDimension(R.styleable.InputView_inputContentMargin, DensityUtil.dp2px(6));
        borderStrokeWidth = ta.getDimension(R.styleable.InputView_inputBorderStrokeWidth, DensityUtil.dp2px(1));
        borderRadius = ta.getDimension(R.styleable.InputView_inputBorderRadius, DensityUtil.dp2px(4));
        inputLength = ta.getInt(R.styleable.InputView_inputTextLength, 6);
        textColor = ta.getColor(R.styleable.InputView_inputTextColor, 0xFF343434);
        float textSize = ta.getDimension(R.styleable.InputView_inputTextSize, getResources().getDimension(R.dimen.abc_text_size_large_material));
        isInputPassword = ta.getBoolean(R.styleable.InputView_inputPassword, false);
        inputPasswordBallSize = ta.getDimension(R.styleable.InputView_inputPasswordBallSize, DensityUtil.dp2px(16));

        // getString gives null when the attribute is not set, which is why there is a fallback to
        // DEFAULT.
        Type = ta.getString(R.styleable.InputView_inputInputStyle);
        if (Type == null) {
            Type = DEFAULT;
        }

        ta.recycle();

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(borderStrokeWidth);
        borderPaint.setStyle(Paint.Style.STROKE);

        // textPaint is a fill paint, so the same paint serves both for characters and for password
        // dots.
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        // 光标的Paint
        cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cursorPaint.setStrokeWidth(DensityUtil.dp2px(1));
        cursorPaint.setColor(getResources().getColor(R.color.primary_color));

        mTempRect = new RectF();

        // 不可点击和长按
        setClickable(false);
        setLongClickable(false);

        // 风格“margin_border”是有闪烁的光标
        if (MARGIN_BORDER.equals(Type)) {

            // 0 -> 2 循环，周期1S
            // 0->1 隐藏，1->2 显示
            valueAnimator = ValueAnimator.ofFloat(0, 2.0f);
            valueAnimator.setDuration(1000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) valueAnimator.getAnimatedValue();
                    float average = 1.0f - value;
                    if (average > 0.0f) {
                        if (showCursor) {
                            showCursor = false;
                            postInvalidate();
                        }

                    } else {
                        if (!showCursor) {
                            showCursor = true;
                            postInvalidate();
                        }
                    }
                }
            });
            valueAnimator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        switch (Type) {
            case DEFAULT:
                // width and inputLength are ints, so the division is done in integers first; for
                // example, width 301 with 6 boxes gives 50.
                float widthPerChar = width / inputLength;

                // 边框
                RectF rectF = mTempRect;
                // The outer box is inset by the stroke width on each side because the stroke is
                // centred on the path.
                rectF.set(borderPaint.getStrokeWidth(), borderPaint.getStrokeWidth(), width - borderPaint.getStrokeWidth(), height - borderPaint.getStrokeWidth());
                borderPaint.setColor(borderNormalColor);
                canvas.drawRoundRect(rectF, borderRadius, borderRadius, borderPaint);
                borderPaint.setColor(borderNormalColor);
                borderPaint.setStrokeWidth(borderStrokeWidth);

                // 分割线
                for (int i = 1; i < inputLength; i++) {
                    float x = width * i / inputLength;
                    canvas.drawLine(x, 0, x, height, borderPaint);
                }
                // 文字
                if (!isInputPassword) {
                    float xMiddle = width / inputLength / 2;
                    for (int i = 0; i < inputText.length(); i++) {
                        float x = width * i / inputLength + xMiddle;
                        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
                        // 文字中间位置
                        int baseline = (0 + height - fontMetrics.bottom - fontMetrics.top) / 2;
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(inputText.substring(i, (i + 1)), x, baseline, textPaint);
                    }
                } else {
                    for (int i = 0; i < inputText.length(); i++) {
                        // 每个格子的中心
                        float x = widthPerChar * (0.5f + i);
                        canvas.drawCircle(x, height / 2, inputPasswordBallSize / 2, textPaint);
                    }
                }
                break;

            case MARGIN_BORDER:
                // 需要控制光标的显示和隐藏
                float _widthPerChar = (width - contentMargin * inputLength - 1) / inputLength;

                //边框
                for (int i = 0; i < inputLength; i++) {
                    RectF rectInput = mTempRect;
                    // Only box 0 is inset on its left and right edges; the other boxes span their
                    // full slot and are inset only at the top and bottom.
                    if (i == 0 || i == inputLength) {
                        // 首个格子左右各内缩边框宽度
                        rectInput.set(i * _widthPerChar + contentMargin * i + borderStrokeWidth, borderStrokeWidth,
                                (i + 1) * _widthPerChar + contentMargin * i - borderStrokeWidth, height - borderStrokeWidth);
                    } else {
                        rectInput.set(i * _widthPerChar + contentMargin * i, borderStrokeWidth,
                                (i + 1) * _widthPerChar + contentMargin * i, height - borderStrokeWidth);
                    }

                    // Cells already filled use the input colour, the cell at the insertion point
                    // uses the active colour; the rest use the normal colour.
                    if (i < textLength) {
                        borderPaint.setColor(borderInputColor);
                    } else if (i == textLength) {
                        // 画线是需要两个点xStart,yStart xStop,yStop
                        if (showCursor) {
                            // The cursor runs from 10.5dp below the active box's top edge, down
                            // 24dp, at the box's horizontal centre. It is drawn with cursorPaint
                            // before the box outline.
                            float xStart = rectInput.left + (rectInput.right - rectInput.left) / 2;
                            float yStart = rectInput.top + DensityUtil.dp2px(10.5f);
                            float xStop = xStart;
                            // 从起始点向下24dp的地方
                            float yStop = yStart + DensityUtil.dp2px(24);
                            canvas.drawLine(xStart, yStart, xStop, yStop, cursorPaint);
                        }


                        // When textLength equals inputLength, no box index reaches it, so no box
                        // gets the active colour.
                        borderPaint.setColor(borderActiveColor);
                    } else {
                        borderPaint.setColor(borderNormalColor);
                    }
                    canvas.drawRoundRect(rectInput, borderRadius, borderRadius, borderPaint);
                }

                // 文字
                if (!isInputPassword) {
                    for (int i = 0; i < textLength; i++) {
                        // 中间位置
                        float x = (i + 0.5f) * _widthPerChar + contentMargin * i;
                        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
                        // 取文字线的中间位置
                        int baseline = (0 + height - fontMetrics.bottom - fontMetrics.top) / 2;
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(inputText.substring(i, (i + 1)), x, baseline, textPaint);
                    }
                } else {
                    for (int i = 0; i < textLength; i++) {
                        // 中间位置 包括margin的中间位置，要记得留margin
                        float x = (i + 0.5f) * _widthPerChar + contentMargin * i;
                        canvas.drawCircle(x, height / 2, inputPasswordBallSize / 2, textPaint);
                    }
                }
                break;
        }
    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Both fields are updated before invalidate, so the next onDraw sees matching values. The
        // listener fires on every change that leaves the length at inputLength.
        textLength = text.toString().length();
        inputText = text.toString();
        invalidate();
        if (textLength == inputLength) {
            if (mListener != null)
                mListener.complete(inputText);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already started the animator, so the first attach usually skips
        // this. After a detach has cancelled it, reattaching starts it again.
        if (valueAnimator != null && !valueAnimator.isStarted()) {
            valueAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the infinite animator from posting redraws for a view that is no longer
        // attached.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public int getUnCheckedBorderColor() {
        return borderNormalColor;
    }

    public void setUnCheckedBorderColor(int normalBorderColor) {
        this.borderNormalColor = normalBorderColor;
        invalidate();
    }

    public int getCheckedBorderColor() {
        return borderActiveColor;
    }

    public void setCheckedBorderColor(int activeBorderColor) {
        this.borderActiveColor = activeBorderColor;
        invalidate();
    }

    public int getInputBorderColor() {
        return borderInputColor;
    }

    public void setInputBorderColor(int inputBorderColor) {
        this.borderInputColor = inputBorderColor;
        invalidate();
    }

    public float getBorderStrokeWidth() {
        return borderStrokeWidth;
    }

    /**
     * The paint is updated too, because the default layout reads the stroke width back from
     * borderPaint when insetting the outer box.
     */
    public void setBorderStrokeWidth(float borderWidth) {
        this.borderStrokeWidth = borderWidth;
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public float getBorderRadius() {
        return borderRadius;
    }

    public void setBorderRadius(float borderRadius) {
        this.borderRadius = borderRadius;
        invalidate();
    }

    public int getTextLength() {
        return textLength;
    }

    /**
     * Only the stored count changes, not the text; margin_border drawing uses this count.
     */
    public void setTextLength(int textLength) {
        this.textLength = textLength;
        invalidate();
    }


    public int getTextColor() {
        return textColor;
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;

        textPaint.setColor(textColor);
        invalidate();

    }

    /**
     * 添加输入验证码
     * @param code
     */
    public void addCodeText(String code) {
        // Appends to the cached text, for example "12" plus "3" gives "123". setText then runs
        // onTextChanged, which refreshes both fields and may call the listener.
        inputText += code;
        setText(inputText);
    }

    /**
     * 删除一个输入验证码
     */
    public void delete() {
        // Empty text returns without change. Otherwise the last character is dropped, for example
        // "123" becomes "12", and setText runs onTextChanged.
        if (inputText.length() == 0) {
            return;
        }
        inputText = inputText.substring(0, inputText.length() - 1);
            setText(inputText);

    }


    public String getInputText() {
        return inputText;
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.mListener = listener;
    }

    private InputCompleteListener mListener;

    /**
     * Called from onTextChanged with the full text each time its length reaches inputLength.
     */
    public interface InputCompleteListener {

        void complete(String text);
    }

    /**
     * Created in the constructor for every style, though only the margin_border branch draws with
     * it.
     */
    private Paint cursorPaint;
}
