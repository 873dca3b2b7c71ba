/*
 * Switches a frame layout between its own content children and five state views: loading, empty,
 * error, no network and timeout. Each show method inflates its view on its first call through
 * inflateState, which adds it hidden and tags it with a holder. It then fills in text or image and
 * hands the view to switchWithAnimation, which hides every other child and animates whatever was
 * hidden. The five view fields are the shared state that isStateView compares against, so a child
 * counts as content only when it is none of them. Error, no-network and timeout views forward taps
 * to the refresh listener.
 */
package com.norrilia.uikit.yongma.statelayout;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilia.uikit.yongma.R;
import com.norrilia.uikit.yongma.statelayout.anim.FadeViewAnimProvider;
import com.norrilia.uikit.yongma.statelayout.anim.ViewAnimProvider;
import com.norrilia.uikit.yongma.statelayout.bean.EmptyItem;
import com.norrilia.uikit.yongma.statelayout.helper.ViewHelper;
import com.norrilia.uikit.yongma.statelayout.holder.EmptyViewHolder;
import com.norrilia.uikit.yongma.statelayout.holder.ErrorViewHolder;
import com.norrilia.uikit.yongma.statelayout.holder.LoadingViewHolder;
import com.norrilia.uikit.yongma.statelayout.holder.NoNetworkViewHolder;
import com.norrilia.uikit.yongma.statelayout.holder.TimeOutViewHolder;
import com.norrilia.uikit.yongma.util.UIKitConfig;

/**
 * 页面状态布局：内容、加载中、无数据、出错、无网络、超时，同一时刻只显示其中一个。
 * The children given in the layout xml are the content. The state views are inflated on
 * first use, each with its holder as tag; tapping the error, no-network or timeout view calls
 * {@link OnRefreshListener#refreshClick()}.
 */
public class StateLayout extends FrameLayout {

    /**
     * Each stays null until its show method first runs; the non-null ones mark which children
     * switchWithAnimation treats as state views rather than content.
     */
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View noNetworkView;
    private View timeOutView;

    /**
     * Null means showEmptyView() leaves the tip as it is and only reapplies the configured image.
     */
    private EmptyItem emptyItem;
    /**
     * May stay null, in which case retry taps do nothing.
     */
    private OnRefreshListener refreshListener;
    private ViewHelper viewHelper = new ViewHelper();
    /**
     * Asked for an animation on each switch that makes a hidden child visible.
     */
    private ViewAnimProvider viewAnimProvider = new FadeViewAnimProvider();

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * The item's image and tip are used by every later showEmptyView().
     */
    public void setEmptyItem(EmptyItem emptyItem) {
        this.emptyItem = emptyItem;
    }

    /**
     * Shows every child that is not a state view, i.e. the content given in the layout xml.
     */
    public void showContentView() {
        // Null selects content mode in switchWithAnimation: every non-state child is shown and
        // every state view hidden.
        switchWithAnimation(null);
    }

    public void showLoadingView() {
        showLoadingView(null);
    }

    /**
     * An empty message keeps the default loading text.
     */
    public void showLoadingView(String msg) {
        // Built once; the holder tag is required because the loading start and stop calls cast the
        // tag to LoadingViewHolder.
        if (loadingView == null) {
            loadingView = inflateState(R.layout.yongma_layout_state_loading);
            loadingView.setTag(new LoadingViewHolder(loadingView));
        }
        // The tip is set on every call, so text from an earlier call never lingers.
        TextView tvTip = viewHelper.getTvTip(ViewHelper.LOADING, loadingView);
        tvTip.setText(TextUtils.isEmpty(msg) ? getContext().getString(R.string.yongma_state_loading) : msg);
        // Starting only when the view is not yet visible keeps a repeated showLoadingView from
        // starting twice; switchWithAnimation does the matching stop when another view replaces
        // it.
        if (loadingView.getVisibility() != VISIBLE) {
            // BallLoadingView.stop() drops its animator, so start and stop must alternate.
            ((LoadingViewHolder) loadingView.getTag()).loadingView.start();
        }
        switchWithAnimation(loadingView);
    }

    /**
     * Shows the item set by setEmptyItem; without one, the default tip and the image configured
     * in UIKitConfig, if any.
     */
    public void showEmptyView() {
        ensureEmptyView();
        // An item's tip and image win; the item stays in force until replaced.
        if (emptyItem != null) {
            viewHelper.getTvTip(ViewHelper.EMPTY, emptyView).setText(emptyItem.getTip());
            viewHelper.getImg(ViewHelper.EMPTY, emptyView).setImageResource(emptyItem.getResId());
        } else {
            // With no item the tip keeps its previous text, and if no image is configured the
            // image keeps whatever an earlier call set, including one from showEmptyView(int).
            setConfiguredImg(UIKitConfig.STATE_EMPTY, viewHelper.getImg(ViewHelper.EMPTY, emptyView));
        }
        switchWithAnimation(emptyView);
    }

    /**
     * Shows the empty view with this image instead of the configured one.
     */
    public void showEmptyView(@DrawableRes int resId) {
        ensureEmptyView();
        // Without an item the tip keeps its previous text; only the image is forced.
        if (emptyItem != null) {
            viewHelper.getTvTip(ViewHelper.EMPTY, emptyView).setText(emptyItem.getTip());
        }
        viewHelper.getImg(ViewHelper.EMPTY, emptyView).setImageResource(resId);
        switchWithAnimation(emptyView);
    }

    public void showErrorView() {
        showErrorView(null);
    }

    /**
     * An empty message keeps the default error text.
     */
    public void showErrorView(String msg) {
        // Retry click and configured image are applied only at creation, so a config change made
        // later never reaches an existing error view.
        if (errorView == null) {
            errorView = inflateState(R.layout.yongma_layout_state_error);
            errorView.setTag(new ErrorViewHolder(errorView));
            setRetryClick(errorView);
            setConfiguredImg(UIKitConfig.STATE_ERROR, viewHelper.getImg(ViewHelper.ERROR, errorView));
        }
        // Tip reset on every call, as with the loading view.
        viewHelper.getTvTip(ViewHelper.ERROR, errorView)
                .setText(TextUtils.isEmpty(msg) ? getContext().getString(R.string.yongma_state_error) : msg);
        switchWithAnimation(errorView);
    }

    public void showNoNetworkView() {
        if (noNetworkView == null) {
            noNetworkView = inflateState(R.layout.yongma_layout_state_no_network);
            noNetworkView.setTag(new NoNetworkViewHolder(noNetworkView));
            setRetryClick(noNetworkView);
            // Configured image applied once, when the view is first built.
            setConfiguredImg(UIKitConfig.STATE_NOT_NETWORK, viewHelper.getImg(ViewHelper.NOT_NETWORK, noNetworkView));
        }
        switchWithAnimation(noNetworkView);
    }

    public void showTimeoutView() {
        if (timeOutView == null) {
            // No configured image is applied here, so the layout's own image stays.
            timeOutView = inflateState(R.layout.yongma_layout_state_timeout);
            timeOutView.setTag(new TimeOutViewHolder(timeOutView));
            setRetryClick(timeOutView);
        }
        switchWithAnimation(timeOutView);
    }

    /**
     * Shared by both showEmptyView overloads so the view is inflated only once.
     */
    private void ensureEmptyView() {
        if (emptyView == null) {
            emptyView = inflateState(R.layout.yongma_layout_state_empty);
            emptyView.setTag(new EmptyViewHolder(emptyView));
        }
    }

    private View inflateState(@LayoutRes int layoutId) {
        // Passing this as parent with attachToRoot false gives the view this layout's params;
        // addView then appends it last, so state views draw above the content children in the
        // frame.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        // Hidden before adding so it appears only when switchWithAnimation picks it, which also
        // plays the show animation.
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    private void setRetryClick(View view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the view was built still
                // receives the tap.
                if (refreshListener != null) {
                    refreshListener.refreshClick();
                }
            }
        });
    }

    private void setConfiguredImg(String state, ImageView img) {
        UIKitConfig.StateLayoutConfig config = UIKitConfig.getStateConfig(state);
        // A missing or unconfigured entry leaves the image as it is.
        if (config != null && config.isConfigured()) {
            img.setImageResource(config.resId);
        }
    }

    private boolean isStateView(View view) {
        return view == loadingView || view == emptyView || view == errorView
                || view == noNetworkView || view == timeOutView;
    }

    /**
     * Shows target, or the content when target is null, and hides every other child. A view
     * that was hidden fades in.
     */
    private void switchWithAnimation(View target) {
        // Stops the loading animation only when loading is actually leaving the screen; if it was
        // never shown or is the target, nothing is stopped, keeping start and stop paired.
        if (target != loadingView && loadingView != null && loadingView.getVisibility() == VISIBLE) {
            ((LoadingViewHolder) loadingView.getTag()).loadingView.stop();
        }
        // Example: content children A and B plus an inflated error view; switchWithAnimation(null)
        // shows A and B and hides the error view, while switchWithAnimation(errorView) hides A and
        // B.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean show = target == null ? !isStateView(child) : child == target;
            if (!show) {
                child.setVisibility(GONE);
            } else if (child.getVisibility() != VISIBLE) {
                child.setVisibility(VISIBLE);
                child.startAnimation(viewAnimProvider.showAnimation());
            }
        }
    }

    /**
     * 点击出错、无网络、超时页面时回调，用于重新请求
     */
    public interface OnRefreshListener {
        void refreshClick();
    }
}
