/*
 * The constructor builds the default tip and image items from string and drawable resources, and
 * onFinishInflate takes the first XML child as the content. Each state view is inflated hidden on
 * its first show call and then reused. Every show call hands the current and new view to
 * AnimationHelper and records the new one. The login view gets its text and image once at
 * inflation and sends its button to loginClick; the other retryable views use the whole view as
 * the tap target.
 */
package com.drabera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabera.widget.bean.EmptyItem;
import com.drabera.widget.bean.ErrorItem;
import com.drabera.widget.bean.LoadingItem;
import com.drabera.widget.bean.LoginItem;
import com.drabera.widget.bean.NoNetworkItem;
import com.drabera.widget.bean.TimeOutItem;
import com.drabera.widget.helper.AnimationHelper;
import com.drabera.widget.helper.ViewHelper;
import com.drabera.widget.holder.EmptyViewHolder;
import com.drabera.widget.holder.ErrorViewHolder;
import com.drabera.widget.holder.LoadingViewHolder;
import com.drabera.widget.holder.NoNetworkViewHolder;
import com.drabera.widget.holder.TimeOutViewHolder;
import com.lanravik.norrilia.R;

/**
 * Wraps a content view (its first child in the layout) and swaps it for a loading, empty, error,
 * no-network, timeout or login view. Only one of them is visible at a time. The state views are
 * inflated on first use; each keeps its holder in its tag, read back through ViewHelper.
 */
public class StateLayout extends FrameLayout {

    /**
     * The type constant passed in must match the kind of holder stored in the view's tag.
     */
    private final ViewHelper viewHelper = new ViewHelper();

    private View contentView;
    /**
     * Each state view stays null until its show method first runs.
     */
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View noNetworkView;
    private View timeOutView;
    private View loginView;
    /**
     * The view now shown. It starts as the content view.
     */
    private View currentShowingView;

    /**
     * Default items built in the constructor. Show calls read tip and image from them unless an
     * override is passed.
     */
    private LoadingItem loadingItem;
    private EmptyItem emptyItem;
    private ErrorItem errorItem;
    private NoNetworkItem noNetworkItem;
    private TimeOutItem timeOutItem;
    private LoginItem loginItem;

    private OnViewRefreshListener refreshListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built before inflation, so the defaults exist before any show call can run.
        loadingItem = new LoadingItem(context.getString(R.string.state_loading));
        emptyItem = new EmptyItem(R.drawable.state_ic_empty, context.getString(R.string.state_empty));
        errorItem = new ErrorItem(R.drawable.state_ic_error, context.getString(R.string.state_error));
        noNetworkItem = new NoNetworkItem(R.drawable.state_ic_no_network, context.getString(R.string.state_no_network));
        timeOutItem = new TimeOutItem(R.drawable.state_ic_time_out, context.getString(R.string.state_time_out));
        loginItem = new LoginItem(R.drawable.state_ic_login, context.getString(R.string.state_login));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content must be the first child. Other XML children stay in place but are never
        // switched.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
            currentShowingView = contentView;
        }
    }

    /**
     * Retry taps on the empty, error, no-network and timeout views go to refreshClick; a tap on
     * the login view goes to loginClick.
     */
    public void setRefreshListener(OnViewRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void showContentView() {
        // Content is never inflated; it is the child found in onFinishInflate.
        switchView(contentView);
    }

    public void showLoadingView() {
        // Inflated once and reused. The tip is set on every show, and the loading view has no
        // image to set.
        if (loadingView == null) {
            loadingView = inflate(R.layout.layout_state_loading);
            loadingView.setTag(new LoadingViewHolder(loadingView));
        }
        viewHelper.getTvTip(ViewHelper.LOADING, loadingView).setText(loadingItem.getTip());
        switchView(loadingView);
    }

    public void showEmptyView() {
        showEmptyView(emptyItem.getTip(), emptyItem.getResId());
    }

    /**
     * Shows the empty view with this tip and image in place of the defaults, this time only.
     */
    public void showEmptyView(String tip, int resId) {
        // Inflation and the tap hookup happen on the first call only. Tip and image are rewritten
        // on every call, so the next plain call restores the defaults.
        if (emptyView == null) {
            emptyView = inflate(R.layout.layout_state_empty);
            emptyView.setTag(new EmptyViewHolder(emptyView));
            emptyView.setOnClickListener(refreshClick);
        }
        showState(ViewHelper.EMPTY, emptyView, tip, resId);
    }

    public void showErrorView() {
        showErrorView(errorItem.getTip());
    }

    public void showErrorView(String tip) {
        if (errorView == null) {
            errorView = inflate(R.layout.layout_state_error);
            errorView.setTag(new ErrorViewHolder(errorView));
            errorView.setOnClickListener(refreshClick);
        }
        // Only the tip can be overridden; the image always comes from errorItem.
        showState(ViewHelper.ERROR, errorView, tip, errorItem.getResId());
    }

    public void showNoNetworkView() {
        if (noNetworkView == null) {
            noNetworkView = inflate(R.layout.layout_state_no_network);
            noNetworkView.setTag(new NoNetworkViewHolder(noNetworkView));
            noNetworkView.setOnClickListener(refreshClick);
        }
        // No override form: tip and image always come from noNetworkItem.
        showState(ViewHelper.NOT_NETWORK, noNetworkView, noNetworkItem.getTip(), noNetworkItem.getResId());
    }

    public void showTimeoutView() {
        if (timeOutView == null) {
            timeOutView = inflate(R.layout.layout_state_time_out);
            timeOutView.setTag(new TimeOutViewHolder(timeOutView));
            timeOutView.setOnClickListener(refreshClick);
        }
        showState(ViewHelper.TIMEOUT, timeOutView, timeOutItem.getTip(), timeOutItem.getResId());
    }

    public void showLoginView() {
        if (loginView == null) {
            // No holder is stored here, and text and image are set once at inflation rather than
            // on each show.
            loginView = inflate(R.layout.layout_state_login);
            ((TextView) loginView.findViewById(R.id.tv_message)).setText(loginItem.getTip());
            ((ImageView) loginView.findViewById(R.id.iv_image)).setImageResource(loginItem.getResId());
            loginView.findViewById(R.id.btn_login).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the tap does nothing.
                    if (refreshListener != null) {
                        refreshListener.loginClick();
                    }
                }
            });
        }
        switchView(loginView);
    }

    /**
     * refreshListener is read at tap time, so a listener set after a view was inflated still
     * receives that view's taps.
     */
    private final OnClickListener refreshClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (refreshListener != null) {
                refreshListener.refreshClick();
            }
        }
    };

    /**
     * type must match the holder kind in the view's tag, since ViewHelper uses it to find the tip
     * and image views.
     */
    private void showState(int type, View view, String tip, int resId) {
        viewHelper.getTvTip(type, view).setText(tip);
        viewHelper.getImg(type, view).setImageResource(resId);
        switchView(view);
    }

    /**
     * State views are added above the content, filling this layout, and start hidden.
     */
    private View inflate(int layoutId) {
        // Inflating with this as parent but not attached gives the view frame layout params from
        // its XML before addView attaches it.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    private void switchView(View view) {
        // currentShowingView is the outgoing view the helper receives. Calling with the view
        // already showing passes the same view as both arguments.
        AnimationHelper.switchViewByAnim(false, currentShowingView, view);
        currentShowingView = view;
    }

    public interface OnViewRefreshListener {
        /**
         * A tap on a state view that offers to load again.
         */
        void refreshClick();

        /**
         * A tap on the login view's button.
         */
        void loginClick();
    }
}
