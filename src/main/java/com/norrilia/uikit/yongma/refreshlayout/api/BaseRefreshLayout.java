package com.norrilia.uikit.yongma.refreshlayout.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.norrilia.uikit.yongma.refreshlayout.constant.RefreshState;
import com.norrilia.uikit.yongma.refreshlayout.listener.OnLoadMoreListener;
import com.norrilia.uikit.yongma.refreshlayout.listener.OnRefreshListener;

/**
 * 下拉刷新、上拉加载更多的基础布局。
 * The one child given in the layout xml is the content. Pulling it down while it cannot scroll
 * up any more, past the header's height, starts refreshing; pulling it up while it cannot scroll
 * down, past the footer's height, starts loading more. Each start calls its listener once, and the
 * layout stays in that state until endRefreshing / endLoadingMore.
 */
public abstract class BaseRefreshLayout extends ViewGroup {

    /**
     * A pull moves the content by half the finger's distance.
     */
    private static final float DRAG_RATE = 0.5f;

    private View contentView;
    private View headerView;
    private View footerView;

    private RefreshState state = RefreshState.None;
    private boolean refreshingEnable = true;
    private boolean loadingMoreEnabled = true;
    private boolean enableLoadMoreWhenContentNotFull = true;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    private int touchSlop;
    private float downY;
    /**
     * Current offset of the content: positive while pulled down, negative while pulled up.
     */
    private float offset;

    public BaseRefreshLayout(Context context) {
        this(context, null);
    }

    public BaseRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = createHeaderView();
        footerView = createFooterView();
        addView(headerView);
        addView(footerView);
    }

    /**
     * Header shown above the content while pulling down and refreshing.
     */
    protected abstract View createHeaderView();

    /**
     * Footer shown below the content while pulling up and loading more.
     */
    protected abstract View createFooterView();

    /**
     * Height the header must be pulled to before a release refreshes, in pixels.
     */
    protected abstract int getHeaderHeight();

    protected abstract int getFooterHeight();

    /**
     * Called as the header is pulled; fraction is offset / header height (above 1 when overpulled).
     */
    protected abstract void onHeaderPulling(float fraction);

    protected abstract void onHeaderRefreshing(boolean refreshing);

    protected abstract void onFooterLoading(boolean loading);

    /**
     * The content is the first child besides the header and footer, whether it came from the
     * layout xml or from addView.
     */
    private View getContentView() {
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    contentView = child;
                    break;
                }
            }
        }
        return contentView;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setRefreshingEnable(boolean refreshingEnable) {
        this.refreshingEnable = refreshingEnable;
    }

    public void setLoadingMoreEnabled(boolean loadingMoreEnabled) {
        this.loadingMoreEnabled = loadingMoreEnabled;
    }

    /**
     * With false, pulling up loads more only when the content is long enough to scroll.
     */
    public void setEnableLoadMoreWhenContentNotFull(boolean enable) {
        this.enableLoadMoreWhenContentNotFull = enable;
    }

    /**
     * Starts refreshing without a pull, as if the header had been released. Does nothing while
     * refreshing is disabled or another refresh or load is running.
     */
    public void autoRefresh() {
        if (refreshingEnable && state == RefreshState.None) {
            beginRefreshing();
        }
    }

    /**
     * Ends a running refresh and moves the content back. success tells whether the refresh got
     * its data; the layout ends the same way for both.
     */
    public void endRefreshing(boolean success) {
        if (state == RefreshState.Refreshing) {
            onHeaderRefreshing(false);
            reset();
        }
    }

    /**
     * Ends a running load-more and moves the content back; success as in endRefreshing.
     */
    public void endLoadingMore(boolean success) {
        if (state == RefreshState.Loading) {
            onFooterLoading(false);
            reset();
        }
    }

    private void beginRefreshing() {
        state = RefreshState.Refreshing;
        moveTo(getHeaderHeight());
        onHeaderPulling(1f);
        onHeaderRefreshing(true);
        if (onRefreshListener != null) {
            onRefreshListener.onBeginRefreshing(this);
        }
    }

    private void beginLoadingMore() {
        state = RefreshState.Loading;
        moveTo(-getFooterHeight());
        onFooterLoading(true);
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onBeginLoadingMore(this);
        }
    }

    private void reset() {
        state = RefreshState.None;
        moveTo(0);
        onHeaderPulling(0f);
    }

    private void moveTo(float offset) {
        this.offset = offset;
        getContentView().setTranslationY(offset);
        headerView.setTranslationY(offset);
        footerView.setTranslationY(offset);
    }

    private boolean canPullDown() {
        return refreshingEnable && !getContentView().canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (!loadingMoreEnabled || getContentView().canScrollVertically(1)) {
            return false;
        }
        boolean contentFull = getContentView().canScrollVertically(-1);
        return contentFull || enableLoadMoreWhenContentNotFull;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != RefreshState.None) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown()) {
                    state = RefreshState.PullDownToRefresh;
                    return true;
                }
                if (dy < -touchSlop && canPullUp()) {
                    state = RefreshState.PullUpToLoad;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean pullingDown = state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh;
        boolean pullingUp = state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Keeps receiving the gesture even where the content does not take it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = (event.getY() - downY) * DRAG_RATE;
                if (state == RefreshState.None) {
                    if (dy * 2 > touchSlop && canPullDown()) {
                        state = RefreshState.PullDownToRefresh;
                    } else if (dy * 2 < -touchSlop && canPullUp()) {
                        state = RefreshState.PullUpToLoad;
                    }
                } else if (pullingDown) {
                    moveTo(Math.max(dy, 0));
                    onHeaderPulling(offset / getHeaderHeight());
                    state = offset >= getHeaderHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
                } else if (pullingUp) {
                    moveTo(Math.min(dy, 0));
                    state = -offset >= getFooterHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RefreshState.ReleaseToRefresh) {
                    beginRefreshing();
                } else if (state == RefreshState.ReleaseToLoad) {
                    beginLoadingMore();
                } else if (pullingDown || pullingUp) {
                    reset();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        getContentView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeaderHeight(), MeasureSpec.EXACTLY));
        footerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getFooterHeight(), MeasureSpec.EXACTLY));
    }

    /**
     * The header sits just above the content and the footer just below it, both outside the
     * visible area until the content is moved.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = left + contentView.getMeasuredWidth();
        int bottom = top + contentView.getMeasuredHeight();
        contentView.layout(left, top, right, bottom);
        headerView.layout(left, top - headerView.getMeasuredHeight(), right, top);
        footerView.layout(left, bottom, right, bottom + footerView.getMeasuredHeight());
    }
}
