/*
 * Adds a 3 dp horizontal progress bar as a child at the top of the WebView, enables JavaScript and
 * keeps navigation inside the view. The chrome client's progress callback drives the bar: below
 * 100 it shows the bar and sets the value, at 100 it hides it.
 */
package com.norrilia.uikit.yongma.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的WebView，页面加载完成后进度条隐藏
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // WebView's own LayoutParams take x and y, here 0 and 0, so the bar sits at the top-left;
        // 3 dp becomes 9 px at density 3 after rounding.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(3), 0, 0));
        getSettings().setJavaScriptEnabled(true);
        // Links open inside this view instead of an outside browser.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    // Shown again when a new page starts loading after the previous one hid it at
                    // 100.
                    if (progressBar.getVisibility() == GONE) {
                        progressBar.setVisibility(VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    private int dp2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
