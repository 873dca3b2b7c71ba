// Stand-in for FlycoTabLayout 2.x (not served): a scrollable strip, built in code, of the
// ViewPager's page titles; it follows the pager, a tap moves the pager, and the selected tab is
// underlined. Each tab can show a MsgView badge (dot or number).
package com.flyco.tablayout;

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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.widget.MsgView;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    private int indicatorColor = Color.rgb(0xFF, 0x7A, 0x2E);
    private int textSelectColor = Color.rgb(0x33, 0x33, 0x33);
    private int textUnselectColor = Color.rgb(0x99, 0x99, 0x99);

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Only HorizontalScrollView sees the XML attributes here; tl_ attributes such as colours,
     * indicator size and tab padding are ignored, unlike FlycoTabLayout, which reads them.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds one tab per page from the adapter's page titles and follows the pager from now on. */
    public void setViewPager(ViewPager vp) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        vp.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        // In this stub a pager without an adapter just gives no tabs, unlike FlycoTabLayout, which
        // throws IllegalStateException when the pager or its adapter is null.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        currentTab = vp.getCurrentItem();
        updateTabs();
    }

    private void addTab(final int position, CharSequence title) {
        FrameLayout tab = new FrameLayout(getContext());
        tab.setPadding(dp(12), 0, dp(12), 0);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setGravity(Gravity.CENTER);
        tab.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        MsgView msgView = new MsgView(getContext());
        msgView.setVisibility(View.GONE);
        tab.addView(msgView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this stub a tap only moves the pager, and there is no OnTabSelectListener,
                // unlike FlycoTabLayout, which reports selection and reselection through one.
                setCurrentTab(position);
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabs();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabs();
    }

    /** A small dot on the tab's title, without a number. */
    public void showDot(int position) {
        showMsg(position, 0);
    }

    /** A number badge on the tab's title; 0 shows a plain dot, above 99 shows "99+". */
    public void showMsg(int position, int num) {
        MsgView msgView = getMsgView(position);
        if (msgView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        if (num <= 0) {
            msgView.setText("");
            msgView.setPadding(0, 0, 0, 0);
            lp.width = dp(8);
            lp.height = dp(8);
        } else {
            msgView.setText(num > 99 ? "99+" : String.valueOf(num));
            msgView.setPadding(dp(4), 0, dp(4), 0);
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = dp(16);
            msgView.setMinWidth(dp(16));
        }
        msgView.setLayoutParams(lp);
        msgView.setVisibility(View.VISIBLE);
        placeMsg(position, 0, 0);
    }

    /**
     * Moves the badge leftPadding dp right of the title's right edge and bottomPadding dp up from
     * the title's top.
     */
    public void setMsgMargin(final int position, final float leftPadding, final float bottomPadding) {
        placeMsg(position, leftPadding, bottomPadding);
    }

    private void placeMsg(final int position, final float leftPadding, final float bottomPadding) {
        final ViewGroup tab = getTab(position);
        if (tab == null) {
            return;
        }
        tab.post(new Runnable() {
            @Override
            public void run() {
                View title = tab.getChildAt(0);
                View msgView = tab.getChildAt(1);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) msgView.getLayoutParams();
                lp.leftMargin = title.getRight() - tab.getPaddingLeft() + (int) (leftPadding * density());
                lp.topMargin = Math.max(0, title.getTop() - (int) (bottomPadding * density()));
                msgView.setLayoutParams(lp);
            }
        });
    }

    /** The badge of a tab, or null for a position without a tab. */
    public MsgView getMsgView(int position) {
        ViewGroup tab = getTab(position);
        return tab == null ? null : (MsgView) tab.getChildAt(1);
    }

    private ViewGroup getTab(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        return (ViewGroup) tabsContainer.getChildAt(position);
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) getTab(i).getChildAt(0);
            title.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
        }
        final View tab = getTab(currentTab);
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getTab(currentTab);
        if (tab == null) {
            return;
        }
        View title = ((ViewGroup) tab).getChildAt(0);
        indicatorPaint.setColor(indicatorColor);
        float left = tabsContainer.getLeft() + tab.getLeft() + title.getLeft();
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - dp(2), left + title.getWidth(), bottom, indicatorPaint);
    }

    /**
     * This stub ignores the drag, so the underline and scroll move to a tab only in
     * onPageSelected, unlike FlycoTabLayout, which moves the indicator along with the pager as it
     * scrolls.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    private int dp(float value) {
        return (int) (value * density() + 0.5f);
    }
}
