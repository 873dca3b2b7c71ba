/*
 * Opens a web page of agreement or contract text under a header that shows the agreement name and
 * a contract number. Each of the three static starters packs its values into the launching Intent
 * under fixed string keys. onCreate reads the same keys back, binds the views and fills the
 * header. It then loads either a string resource or a raw path, appended to the H5 host from
 * AppConfig, into the progress web view. The keys are shared only as string literals, so renaming
 * one side means renaming the other.
 */
package com.norrilia.yongma.ui.protocol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norrilia.uikit.yongma.webview.ProgressWebView;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.helper.AppConfig;

public class CommonProtocolActivity extends ToolBarActivity {

    private TextView tvMainText;
    private TextView tvNumber;
    private ProgressWebView mWvProtocol;
    private ConstraintLayout mYongmaCl;

    /**
     * Passes the page path as a string resource id; onCreate resolves it with getString, and this
     * path wins over any urlStr.
     */
    public static void startProtocolActivity(Context context, String title, String protocolName, String number, @StringRes int content) {
        Intent intent = new Intent(context, CommonProtocolActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("protocolName", protocolName);
        intent.putExtra("number", number);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    public static void startProtocolActivity(Context context, String title, String protocolName, String number, String urlStr) {
        Intent intent = new Intent(context, CommonProtocolActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("protocolName", protocolName);
        intent.putExtra("number", number);
        intent.putExtra("urlStr", urlStr);
        context.startActivity(intent);
    }

    /**
     * Same as the urlStr starter, plus a flag that hides the header block when it is true.
     */
    public static void startProtocolActivity(Context context, String title, String protocolName, String number, String urlStr, boolean hideTitle) {
        Intent intent = new Intent(context, CommonProtocolActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("protocolName", protocolName);
        intent.putExtra("number", number);
        intent.putExtra("urlStr", urlStr);
        intent.putExtra("hideTitle", hideTitle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        String title = getIntent().getStringExtra("title");
        String protocolName = getIntent().getStringExtra("protocolName");
        String number = getIntent().getStringExtra("number");
        // -1 marks that no resource id was sent, which is the case for both urlStr starters.
        int contentId = getIntent().getIntExtra("content", -1);
        String urlStr = getIntent().getStringExtra("urlStr");
        boolean hidTitle = getIntent().getBooleanExtra("hideTitle", false);
        setDefaultBar(title);
        tvMainText.setText(protocolName);
        tvNumber.setText("合同编号：" + number);
        if (hidTitle) {
            mYongmaCl.setVisibility(View.GONE);
        }
        // Either way the path is concatenated straight onto the H5 host with no separator added.
        // With neither a resource id nor a non-empty urlStr, nothing is loaded and the web view
        // stays blank.
        if (contentId != -1) {
            String url = getString(contentId);
            mWvProtocol.loadUrl(AppConfig.getH5Host() + url);
        } else if (!TextUtils.isEmpty(urlStr)) {
            mWvProtocol.loadUrl(AppConfig.getH5Host() + urlStr);
        }

    }

    public void initView() {
        // Must run before onCreate touches any of these fields, since they stay null until bound
        // here.
        mYongmaCl = findViewById(R.id.yongma_constraintlayout);
        tvMainText = (TextView) findViewById(R.id.tv_main_text);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        mWvProtocol = (ProgressWebView) findViewById(R.id.wv_protocol);

    }


}
