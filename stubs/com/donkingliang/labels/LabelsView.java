// Stand-in for donkingliang LabelsView 1.x (not served): a flow layout of label TextViews built in
// code from a list; taps select labels (none, single or multiple, with an optional maximum) and are
// reported through OnLabelSelectChangeListener.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup implements View.OnClickListener {

    public enum SelectType {
        NONE, SINGLE, MULTI
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private static final int SELECTED_COLOR = Color.rgb(0xFF, 0x7A, 0x2E);
    private static final int NORMAL_COLOR = Color.rgb(0x66, 0x66, 0x66);

    private final List<Object> data = new ArrayList<>();
    private final int space;
    private SelectType selectType = SelectType.NONE;
    private int maxSelect;
    private OnLabelSelectChangeListener listener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Line and word spacing are both a fixed 8dp, and attrs goes only to ViewGroup, so no
        // label style attribute is read. The library takes spacing, text size, colors and
        // background from XML attributes such as lineMargin, wordMargin, labelTextColor and
        // labelBackground.
        space = dp(8);
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        for (int i = 0; i < getChildCount(); i++) {
            setSelected((TextView) getChildAt(i), false);
        }
    }

    /** Upper bound for MULTI; 0 or less means no bound. */
    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.listener = listener;
    }

    /** Replaces every label; the new ones start unselected. */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        data.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T item = labels.get(i);
            TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setPadding(dp(12), dp(5), dp(12), dp(5));
            label.setText(provider.getLabelText(label, i, item));
            label.setTag(i);
            label.setOnClickListener(this);
            setSelected(label, false);
            data.add(item);
            addView(label);
        }
    }

    @Override
    public void onClick(View v) {
        if (selectType == SelectType.NONE) {
            return;
        }
        TextView label = (TextView) v;
        if (label.isSelected()) {
            changeSelect(label, false);
            return;
        }
        if (selectType == SelectType.SINGLE) {
            for (int i = 0; i < getChildCount(); i++) {
                TextView other = (TextView) getChildAt(i);
                if (other.isSelected()) {
                    changeSelect(other, false);
                }
            }
        } else if (maxSelect > 0 && countSelected() >= maxSelect) {
            return;
        }
        changeSelect(label, true);
    }

    private int countSelected() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                count++;
            }
        }
        return count;
    }

    private void changeSelect(TextView label, boolean selected) {
        setSelected(label, selected);
        int position = (Integer) label.getTag();
        if (listener != null) {
            listener.onLabelSelectChange(label, data.get(position), selected, position);
        }
    }

    private void setSelected(TextView label, boolean selected) {
        label.setSelected(selected);
        int color = selected ? SELECTED_COLOR : NORMAL_COLOR;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(14));
        background.setStroke(dp(1), color);
        background.setColor(selected ? Color.rgb(0xFF, 0xF1, 0xE8) : Color.WHITE);
        label.setBackground(background);
        label.setTextColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && bounded && lineWidth + space + w > maxWidth) {
                height += lineHeight + space;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? space : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight;
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight + space;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
