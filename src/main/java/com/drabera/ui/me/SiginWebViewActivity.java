/*
 * Shows one web page: the status-bar spacer is sized, the title is set from the intent, and then
 * "url" is loaded into a WebView with JavaScript on. Every link the page follows is loaded in the
 * same WebView, and loading stops when a certificate check fails.
 */
package com.drabera.ui.me;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;
import com.drabera.utils.AppUtils;

/**
 * The plain web page of the app (about, help, privacy, user agreement, sign pages). The launching
 * intent supplies "url" and "title".
 */
public class SiginWebViewActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    public int initLayoutId() {
        return R.layout.activity_sigin_webview;
    }

    @Override
    public void initView() {
        super.initView();
        // Both extras are null if the intent does not supply them.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        // Sizes the placeholder view to the status bar height so the title row sits below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        mTvTitle.setText(title);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL keeps the navigation inside this WebView
                // instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }

            //证书校验失败时停止加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        mWebView.loadUrl(url);
    }

    /**
     * The back button in the title bar only finishes this screen.
     */
    @OnClick(R.id.title_back_btn)
    public void onViewClicked(View view) {
        finish();
    }
}
