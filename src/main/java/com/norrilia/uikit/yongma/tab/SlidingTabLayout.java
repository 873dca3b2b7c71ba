/*
 * Builds one equal-width text tab per adapter page inside a horizontal scroll view and keeps the
 * tabs in step with a ViewPager it listens to. setViewPager registers this view as the pager's
 * listener and rebuilds the tabs. A tap calls setCurrentItem; the pager's onPageSelected then
 * updates currentTab, recolours the texts, scrolls the strip to that tab and redraws. onDraw
 * paints the indicator under the tab at currentTab, so that index is the state shared by
 * selection, colouring and drawing.
 */
package com.norrilia.uikit.yongma.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与ViewPager联动的标签栏：每页一个标签，文字取自适配器的页标题。
 * Tapping a tab pages the pager there; paging moves the indicator and the selected text colour.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Child index equals page index, which onDraw, onPageSelected and updateTabSelection all rely
     * on.
     */
    private LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * getChildAt returns null for an index with no tab, e.g. with an empty adapter, and onDraw
     * then skips the indicator.
     */
    private int currentTab;

    private Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorColor = Color.parseColor("#FF4A4A");
    private int textSelectColor = Color.parseColor("#FF4A4A");
    private int textUnselectColor = Color.parseColor("#666666");
    /**
     * 2 dp in pixels, set in the constructor, e.g. 4 px at density 2.
     */
    private int indicatorHeight;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to the scroll view's width when the tabs fit, so
        // their weights share the whole width.
        setFillViewport(true);
        // Without this the view skips its own onDraw and the indicator would never be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
    }

    /**
     * Builds the tabs from the pager's adapter, so the adapter must be set first.
     */
    public void setViewPager(ViewPager vp) {
        this.viewPager = vp;
        // Removing first means calling setViewPager again with the same pager does not register
        // this listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        // Only the indicator uses this colour, so a redraw is enough.
        invalidate();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        // Recolours the existing tabs at once; tabs built later pick the colour up in
        // notifyDataSetChanged.
        updateTabSelection(currentTab);
    }

    private void notifyDataSetChanged() {
        // Rebuilds from scratch so tabs from an earlier adapter are dropped.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the container equally, e.g. four tabs in 400 px get 100
            // px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Picks up the page already showing, since no selection callback arrives for it.
        currentTab = viewPager.getCurrentItem();
        updateTabSelection(currentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == position ? textSelectColor : textUnselectColor);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabSelection(position);
        // smoothScrollTo clamps to the scrollable range, so when all tabs fit the strip does not
        // move.
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft(), 0);
        }
        // onPageScrolled is empty, so the indicator jumps at selection rather than following the
        // swipe.
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Draws the indicator as a bar under the selected tab.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        indicatorPaint.setColor(indicatorColor);
        // Example: height 48 px, no bottom padding and a 4 px indicator give a bar from y 44 to 48
        // across the tab's width.
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(tab.getLeft(), bottom - indicatorHeight, tab.getRight(), bottom, indicatorPaint);
    }
}
