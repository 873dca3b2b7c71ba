/*
 * Shows one wheel listing String.valueOf of each item. On submit it passes the wheel's index and
 * the item at that index to the listener. The list is read when show builds the wheel and again at
 * submit, so the index matches only if the list is unchanged in between.
 */
package com.norrilia.uikit.yongma.pickerview.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列选择器：一个滚轮，确定时回调所选下标与条目，条目按toString()显示
 */
public class SinglePicker<T> extends WheelPicker {

    private List<T> items;
    /**
     * MATCH_PARENT fills the row. A px width is centred by the gravity set in makeWheels.
     */
    private int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private WheelView wheelView;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    /**
     * Width of the wheel in px.
     */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setOnItemPickListener(OnItemPickListener<T> onItemPickListener) {
        this.onItemPickListener = onItemPickListener;
    }

    @Override
    protected void makeWheels(LinearLayout wheels) {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            // String.valueOf prints "null" for a null item instead of throwing.
            texts.add(String.valueOf(item));
        }
        wheelView = makeWheel();
        wheelView.setItems(texts, 0);
        wheels.setGravity(Gravity.CENTER_HORIZONTAL);
        wheels.addView(wheelView, new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onSubmit() {
        // With an empty list the wheel's index is 0, so the check keeps items.get(0) from running.
        if (onItemPickListener != null && !items.isEmpty()) {
            int index = wheelView.getSelectedIndex();
            onItemPickListener.onItemPicked(index, items.get(index));
        }
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
