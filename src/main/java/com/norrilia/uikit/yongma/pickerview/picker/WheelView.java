/*
 * Draws a list of strings as a wheel and lets a vertical drag change the selected index. Its state
 * is selectedIndex plus scrollOffset, the partial drag. onDraw places each row relative to the
 * centre from both, and onTouchEvent moves selectedIndex one row each time the offset passes half
 * a row. itemHeight is derived from the text size, so setTextSize sets both the paint and the
 * five-row height. Only a finished drag that changed the index notifies the listener; setItems
 * never does.
 */
package com.norrilia.uikit.yongma.pickerview.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.norrilia.uikit.yongma.pickerview.common.LineConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel of a picker: five rows, the middle one selected between two lines. Dragging moves the
 * rows; on release the nearest row is selected and the listener told.
 */
class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private List<String> items = new ArrayList<>();
    /**
     * Kept in 0..size-1, or 0 when empty: setItems clamps it, and drags move only to indexes
     * indexAt accepts.
     */
    private int selectedIndex;
    private boolean canLoop;
    private int selectedTextColor = Color.BLACK;
    private int unSelectedTextColor = Color.GRAY;
    private LineConfig lineConfig = new LineConfig();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Text height in px times 2.2: 16 sp at density 2 is 32 px, giving (int) 70.4 = 70.
     */
    private int itemHeight;
    /**
     * Drag distance since the selected row was centred, in px; positive moves to later rows.
     */
    private float scrollOffset;
    private float lastY;
    private int downIndex;
    private OnSelectedListener listener;

    WheelView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        // Sets a default size so itemHeight is non-zero before any setter runs.
        setTextSize(16);
    }

    void setItems(List<String> items, int selectedIndex) {
        this.items = items;
        // Clamps into range: index 7 with 3 items becomes 2, and -1 becomes 0.
        this.selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(selectedIndex, items.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    int getSelectedIndex() {
        return selectedIndex;
    }

    void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    void setTextSize(int sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        itemHeight = (int) (paint.getTextSize() * 2.2f);
        requestLayout();
    }

    void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

    void setUnSelectedTextColor(int color) {
        this.unSelectedTextColor = color;
    }

    void setLineConfig(LineConfig lineConfig) {
        this.lineConfig = lineConfig;
    }

    void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for five rows, 350 px with a 70 px row, unless the parent's spec forces another
        // height.
        setMeasuredDimension(width, resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // With five visible rows half is 3, so rows -3..3 are drawn. The extra row on each side is
        // already in place when a drag slides it in.
        int half = VISIBLE_ITEMS / 2 + 1;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so this moves the baseline until the text is centred on y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = -half; i <= half; i++) {
            int index = indexAt(selectedIndex + i);
            if (index < 0) {
                continue;
            }
            float y = centerY + i * itemHeight - scrollOffset;
            // Only the row within half a row of the centre gets the selected colour, so the colour
            // moves to the next row mid-drag.
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? selectedTextColor : unSelectedTextColor);
            canvas.drawText(items.get(index), centerX, y + baseline, paint);
        }
        paint.setColor(lineConfig.getColor());
        paint.setStrokeWidth(lineConfig.getThick());
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    /**
     * Maps a row to an item index: wraps around when looping, otherwise -1 outside the list.
     */
    private int indexAt(int position) {
        int size = items.size();
        if (size == 0) {
            return -1;
        }
        if (canLoop) {
            // The second modulo fixes negative positions: -1 with 5 items gives -1 + 5 = 4, then 4
            // % 5 = 4.
            return ((position % size) + size) % size;
        }
        // Outside the list without looping gives -1, which onDraw skips and which stops drags at
        // both ends.
        return position >= 0 && position < size ? position : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downIndex = selectedIndex;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers y and raises the offset, which moves toward later
                // rows.
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                // With 70 px rows an offset of 100 passes 35, so the index steps forward and the
                // offset becomes 30. At an end without looping the step is refused and the offset
                // keeps growing until release.
                while (scrollOffset > itemHeight / 2f && indexAt(selectedIndex + 1) >= 0) {
                    selectedIndex = indexAt(selectedIndex + 1);
                    scrollOffset -= itemHeight;
                }
                while (scrollOffset < -itemHeight / 2f && indexAt(selectedIndex - 1) >= 0) {
                    selectedIndex = indexAt(selectedIndex - 1);
                    scrollOffset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel snaps to the current row at once, with no animation.
                scrollOffset = 0;
                invalidate();
                // Compared with the index at touch down, so a drag that ends on its starting row
                // reports nothing. With looping, a drag of a whole number of turns also reports
                // nothing.
                if (listener != null && selectedIndex != downIndex) {
                    listener.onSelected(selectedIndex);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    interface OnSelectedListener {
        void onSelected(int index);
    }
}
