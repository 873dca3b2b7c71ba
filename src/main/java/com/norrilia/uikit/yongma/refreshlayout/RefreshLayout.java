/*
 * Supplies the header and footer hooks of BaseRefreshLayout. The header is a RoundDotView whose
 * drawing follows the pull fraction. The footer is a centred BallLoadingView that runs only while
 * loading more. The base constructor calls createHeaderView and createFooterView, so both view
 * fields are set before any pull or load callback uses them.
 */
package com.norrilia.uikit.yongma.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.norrilia.uikit.yongma.refreshlayout.api.BaseRefreshLayout;
import com.norrilia.uikit.yongma.refreshlayout.footer.ballpulse.BallLoadingView;
import com.norrilia.uikit.yongma.refreshlayout.header.bezierradar.RoundDotView;
import com.norrilia.uikit.yongma.refreshlayout.util.DensityUtil;
import com.norrilia.uikit.yongma.refreshlayout.util.ZebraLoadingColorUtil;

/**
 * 刷新布局：下拉时显示一排圆点，上拉加载时显示三个小球
 */
public class RefreshLayout extends BaseRefreshLayout {

    private RoundDotView roundDotView;
    private BallLoadingView ballLoadingView;

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createHeaderView() {
        roundDotView = new RoundDotView(getContext());
        // The colour is read once, when the header is created.
        roundDotView.setDotColor(ZebraLoadingColorUtil.getInstance().getProgressColor());
        return roundDotView;
    }

    @Override
    protected View createFooterView() {
        FrameLayout footer = new FrameLayout(getContext());
        ballLoadingView = new BallLoadingView(getContext());
        footer.addView(ballLoadingView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return footer;
    }

    @Override
    protected int getHeaderHeight() {
        // The base layout moves the content by half the finger's travel, so reaching this 60 dp
        // takes about 120 dp of finger movement.
        return DensityUtil.dp2px(60);
    }

    @Override
    protected int getFooterHeight() {
        // Likewise, 50 dp of footer needs about 100 dp of upward finger travel.
        return DensityUtil.dp2px(50);
    }

    @Override
    protected void onHeaderPulling(float fraction) {
        // The fraction is offset over header height: 30 dp pulled of 60 gives 0.5. invalidate
        // makes the dots redraw at once.
        roundDotView.setFraction(fraction);
        roundDotView.invalidate();
    }

    /**
     * Refreshing adds no animation. The dots stay as drawn for fraction 1 until the reset redraws
     * them at 0.
     */
    @Override
    protected void onHeaderRefreshing(boolean refreshing) {
    }

    @Override
    protected void onFooterLoading(boolean loading) {
        // The balls animate only between the start and end of a load-more.
        if (loading) {
            ballLoadingView.start();
        } else {
            ballLoadingView.stop();
        }
    }
}
