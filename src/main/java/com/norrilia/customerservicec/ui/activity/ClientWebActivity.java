/*
 * Opens a web page in a WebView under a title, both read from the intent extras that start puts
 * in. Back walks the page history before it leaves the screen.
 */
package com.norrilia.customerservicec.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norrilia.customerservicec.R;
import com.norrilia.customerservicec.base.PDBaseActivity;

/**
 * Shows the product page of a product card tapped in the chat, under the product's name.
 */
public class ClientWebActivity extends PDBaseActivity {
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    private WebView mWebView;

    /**
     * Callers should go through this method so the extras use the same keys that onCreate reads
     * back.
     */
    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, ClientWebActivity.class);
        starter.putExtra(KEY_URL, url);
        starter.putExtra(KEY_TITLE, title);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_web;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = findViewById(R.id.client_web_title);
        titleView.setText(getIntent().getStringExtra(KEY_TITLE));
        mWebView = findViewById(R.id.client_web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps taps on links inside this WebView instead of handing them to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(KEY_URL);
        // With a null or empty url nothing is loaded, so the view stays blank under the title.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages the user opened, so only back on the first page closes the
        // screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources; nothing may call mWebView after this line.
        mWebView.destroy();
        super.onDestroy();
    }
}
