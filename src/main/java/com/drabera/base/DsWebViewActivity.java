package com.drabera.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.utils.AppUtils;
import com.drabera.utils.JsToAndroid;
import com.just.agentweb.AgentWeb;
import com.lanravik.norrilia.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * An H5 page of the app's server in an AgentWeb view, with a title bar and WeChat sharing. The
 * page reaches JsToAndroid under the JavaScript name "android".
 * <p>
 * Subclasses set baseUrl (or mUrl directly) in initView after super.initView(); initData then
 * loads the page. The default title bar is orginal_title with its spacer mVTitleBar; a subclass
 * may hide it and show the second bar title_layout_1 (spacer mVTitleBar1, share button share_1).
 */
public abstract class DsWebViewActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    protected View mVTitleBar;
    @BindView(R.id.orginal_title)
    protected LinearLayout orginal_title;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.share)
    protected ImageView share;
    @BindView(R.id.title_layout_1)
    protected LinearLayout title_layout_1;
    @BindView(R.id.v_title_bar_1)
    protected View mVTitleBar1;
    @BindView(R.id.title_1)
    protected TextView title_1;
    @BindView(R.id.share_1)
    protected ImageView share_1;
    @BindView(R.id.ll_Scheduling)
    LinearLayout mLlScheduling;

    protected AgentWeb mAgentWeb;
    protected String mUrl;
    protected String baseUrl;
    protected String shareUrl;
    protected String imgUrl;
    protected String titleName;
    protected String description;

    @Override
    public int initLayoutId() {
        return R.layout.activity_dswebview_layout;
    }

    /**
     * The share extras (image, title, description) are read before the views are set up, so a
     * subclass's initView may replace them (e.g. from a link's query).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        imgUrl = getIntent().getStringExtra("imgUrl");
        titleName = getIntent().getStringExtra("titleName");
        description = getIntent().getStringExtra("description");
        super.onCreate(savedInstanceState);
    }

    /**
     * Sizes the spacer above the default title bar to the status bar.
     */
    @Override
    public void initView() {
        super.initView();
        ViewGroup.LayoutParams layoutParams = mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
    }

    /**
     * With baseUrl set, the page shown is baseUrl with share=0 and the shared link is baseUrl with
     * share=1 and the current millis, so every shared link differs. Without it, mUrl as the
     * subclass set it is shown.
     */
    @Override
    public void initData() {
        super.initData();
        if (!TextUtils.isEmpty(baseUrl)) {
            String separator = baseUrl.contains("?") ? "&" : "?";
            mUrl = baseUrl + separator + "share=0";
            shareUrl = String.format("%s%sshare=1&clear_cache=%s", baseUrl, separator, System.currentTimeMillis());
        }
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLlScheduling, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mUrl);
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new JsToAndroid(mAgentWeb, this));
    }

    @OnClick({R.id.iv_back, R.id.iv_back_1, R.id.share, R.id.share_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_1:
                finish();
                break;
            case R.id.share:
            case R.id.share_1:
                // Only the first of a comma-separated image list becomes the thumbnail.
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(titleName);
                if (!TextUtils.isEmpty(imgUrl)) {
                    web.setThumb(new UMImage(this, imgUrl.split(",")[0]));
                }
                web.setDescription(description);
                new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(null).open();
                break;
        }
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }
}
