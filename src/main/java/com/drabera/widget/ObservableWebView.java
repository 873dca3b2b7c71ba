/*
 * A WebView that passes each scroll change, with new and old horizontal and vertical offsets, to
 * one optional callback after the base class has handled it.
 */
package com.drabera.widget;

import android.content.Context;
import android.webkit.WebView;

/**
 * 可监听滚动的 WebView
 */
public class ObservableWebView extends WebView {

    private OnScrollChangedCallback onScrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    /**
     * Only one callback is kept: setting another replaces it, and null stops the forwarding.
     */
    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
