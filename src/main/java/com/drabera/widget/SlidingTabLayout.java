/*
 * Fills a horizontal scroller with one inflated tab per page of a ViewPager's adapter, titled from
 * getPageTitle. Clicking a tab sets the pager's page, and a page listener marks the matching tab
 * selected, so the selection follows both taps and swipes. setCustomTabView and
 * setDistributeEvenly must be called before setViewPager, because tabs are built only there.
 */
package com.drabera.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 上方的标签栏：每页一个标签（自定义布局），点击切页，选中的标签跟随当前页
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;
    private boolean distributeEvenly;
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the scroller's width, so weighted tabs can share
        // the full width.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * setViewPager inflates this layout for every tab and sets the page title on the child with
     * this id.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Clearing first lets a second call rebuild the tabs. The pager must already have its
        // adapter.
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Inflating against the strip without attaching gives LinearLayout params, which the
            // weight code below casts to.
            View tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
            ((TextView) tabView.findViewById(tabViewTextViewId)).setText(adapter.getPageTitle(i));
            if (distributeEvenly) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                // Zero width with weight 1 splits the strip's width equally among the tabs.
                lp.width = 0;
                lp.weight = 1;
            }
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tabView);
        }
        // Swipes reach select through this listener. Tab clicks reach it as well, since
        // setCurrentItem fires onPageSelected when the page actually changes.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Syncs the highlight with the page showing now, because onPageSelected fires only on
        // later changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // The selected state lets the tab layout's selectors restyle the chosen tab.
            tabStrip.getChildAt(i).setSelected(i == position);
        }
    }
}
