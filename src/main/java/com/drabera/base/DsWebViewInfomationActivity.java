/*
 * Shows a web article in an AgentWeb view and shares it through the Umeng share panel, either
 * plainly or as a read-for-cash task. initData builds the page and share URLs from baseUrl and the
 * intent extras, loads the page, and registers a JavaScript bridge plus the scroll callback that
 * fades the title bar in. The wallet button chains three requests (queryActivityIsEnabled1,
 * shareTask and saveForReadCashBackWhenShare), each starting the next on success, and the last one
 * rewrites shareUrl before opening the panel. Every request subscription is kept in one
 * CompositeDisposable, which onDestroy clears.
 */
package com.drabera.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.just.agentweb.AgentWeb;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.bean.me.ReadIsTopBean;
import com.drabera.bean.me.SaveForReadShare;
import com.drabera.bean.me.ShareTaskBean;
import com.drabera.ui.account.LoginActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.JsToAndroid;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.widget.AndroidBug5497Workaround;
import com.drabera.widget.ObservableWebView;
import com.drabera.widget.dialog.ReadDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class DsWebViewInfomationActivity extends BaseActivity implements ObservableWebView.OnScrollChangedCallback {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_Scheduling)
    LinearLayout mLlScheduling;
    @BindView(R.id.orginal_title)
    protected LinearLayout orginal_title;
    @BindView(R.id.title_layout_1)
    protected LinearLayout title_layout_1;
    @BindView(R.id.title_1)
    protected TextView title_1;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.share)
    protected ImageView share;
    /**
     * Spacer under the status bar; initView sizes it to the status bar height, and onScroll fades
     * its background together with the title row.
     */
    @BindView(R.id.v_title_bar)
    protected View mVTitleBar;
    @BindView(R.id.v_title_bar_1)
    protected View mVTitleBar1;
    @BindView(R.id.rootview)
    RelativeLayout rootview;

    /**
     * Scroll distance over which the title bar goes from transparent to opaque: twice the declared
     * height of orginal_title, set once in initView.
     */
    private int mHeight;
    protected AgentWeb mAgentWeb;
    protected ObservableWebView webView;
    /**
     * Address loaded in the page (baseUrl plus share=0); shareTask also reports it as shareUrl.
     */
    protected String mUrl;
    protected String titleName;
    protected String baseUrl;
    /**
     * Link handed to the share panel; it starts as baseUrl with share=1 and a clear_cache
     * timestamp, and saveForReadCashBackWhenShare replaces it with one that also carries
     * customerPacketId, so later shares reuse that link.
     */
    protected String shareUrl;
    protected String id;
    protected String imgUrl;
    protected String description;
    /**
     * Holds the subscription of every request made by the three network methods so onDestroy can
     * drop them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public int initLayoutId() {
        return R.layout.activity_dswebview_infomation_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    public void initView() {
        super.initView();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The spacer is sized at runtime because the status bar height is read from the device;
        // the cast holds only while its parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        // Reads the height declared in the layout params, not a measured height, and doubles it;
        // for example, 50 px gives a fade distance of 100 px.
        mHeight = orginal_title.getLayoutParams().height;
        mHeight = mHeight * 2;
        // The centred title starts fully transparent and only appears once onScroll raises its
        // alpha.
        title.setTextColor(Color.argb(0, 0, 0, 0));
    }

    @Override
    public void initData() {
        super.initData();
        // Parameters are appended with '&', so baseUrl is taken to already carry a query part; the
        // loaded page gets share=0 and the shared link gets share=1, while the millisecond
        // timestamp makes each built share link differ.
        mUrl = baseUrl + "&share=0";
        shareUrl = String.format("%s&share=1&clear_cache=%s", baseUrl, System.currentTimeMillis());
        Log.i("shareUrl", shareUrl);
        // Extras are read after the URLs are built, so they feed only the share panel and
        // shareTask, not the addresses.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            imgUrl = getIntent().getStringExtra("imgUrl");
            titleName = getIntent().getStringExtra("titleName");
            description = getIntent().getStringExtra("description");
        }
        webView = new ObservableWebView(DsWebViewInfomationActivity.this);
        // The custom ObservableWebView is passed in so AgentWeb hosts it inside mLlScheduling and
        // its scroll events can reach onScroll.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(mLlScheduling, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()
                .setWebView(webView)
                .createAgentWeb()
                .ready()
                .go(mUrl);
        // Page scripts reach JsToAndroid under the global name android; it is added after go(mUrl)
        // has started the load.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new JsToAndroid(mAgentWeb, DsWebViewInfomationActivity.this));
        webView.setOnScrollChangedCallback(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_back_1, R.id.share, R.id.share_wallet})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_1:
                finish();
                break;
            case R.id.share_wallet:
                queryActivityIsEnabled1();
                break;
            case R.id.share:
                // Only the first comma-separated entry of imgUrl becomes the thumbnail, so
                // "a.jpg,b.jpg" uses a.jpg; with an empty imgUrl the share carries no thumbnail.
                UMImage thumb = null;
                if (!TextUtils.isEmpty(imgUrl)) {
                    String[] pictureStr = imgUrl.split(",");
                    thumb = new UMImage(this, pictureStr[0]);
                }
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(titleName);
                if (thumb != null) {
                    web.setThumb(thumb);
                }
                web.setDescription(description);
                // Offers only the WEIXIN and WEIXIN_CIRCLE targets and registers no result
                // callback, so success or cancellation is not observed here.
                new ShareAction(DsWebViewInfomationActivity.this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(null).open();
                break;
        }
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        // Three bands by vertical offset t. At or above the top, the bar is clear with the ic_back
        // and ic_share icons. Past mHeight, it is opaque white with ic_close and share. Between
        // the two, only the alpha changes and the icons keep their last state.
        if (t <= 0) {
            // 完全透明
            orginal_title.setBackgroundColor(Color.argb(0, 255, 255, 255));
            mVTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            title.setTextColor(Color.argb(0, 0, 0, 0));
            iv_back.setImageResource(R.mipmap.ic_back);
            share.setImageResource(R.mipmap.ic_share);
        } else if (t > 0 && t < mHeight) {
            // 中间状态
            float scale = (float) t / mHeight;// 算出滑动距离比例
            float alpha = (255 * scale);// 得到透明度
            orginal_title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            mVTitleBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            title.setTextColor(Color.argb((int) alpha, 0, 0, 0));
        } else {
            // 完全不透明
            orginal_title.setBackgroundColor(Color.argb(255, 255, 255, 255));
            mVTitleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            title.setTextColor(Color.argb(255, 0, 0, 0));
            iv_back.setImageResource(R.mipmap.ic_close);
            share.setImageResource(R.mipmap.share);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, closes the page on its down action; super still receives the
        // event afterwards.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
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
        // Subscriptions are dropped first so no response callback touches the views of the
        // finishing activity; AgentWeb's web view is destroyed after the base class runs.
        mDisposables.clear();
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    /**
     * 判断 是否可以阅读领钱
     */
    protected void queryActivityIsEnabled1() {
        // NetWorkUtils supplies the shared request map, and custId names the current user from
        // AppGetSp.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        mApiService.queryActivityIsEnabled(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReadIsTopBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(ReadIsTopBean baseBean) {
                        // Code 1 means the read-for-cash activity applies. A logged-out user is
                        // sent to LoginActivity, isUpper 0 starts shareTask with the activity
                        // image and title, isUpper 1 shows a ReadDialog that still offers sharing,
                        // and any other isUpper value does nothing.
                        if (baseBean.getCode() == 1) {//前往分享赚钱
                            if (LoginSharedPreferences.getInstance().getLoginStatus()) {//已登录
                                if (baseBean.getData().getIsUpper() == 0) {
                                    shareTask(baseBean.getData().getActivityImg(), baseBean.getData().getActivityTitle());
                                } else if (baseBean.getData().getIsUpper() == 1) {
                                    ReadDialog readDialog = new ReadDialog();
                                    Bundle bundle = new Bundle();
                                    // The dialog gets the current shareUrl with the activity image
                                    // and title, while the article's titleName goes in as its
                                    // description.
                                    bundle.putString("instruction", "对不起！您今日的分享阅读领钱次数已达上线，本次分享没有返现");
                                    bundle.putString("button", "去分享");
                                    bundle.putString("url", shareUrl);
                                    bundle.putString("imgUrl", baseBean.getData().getActivityImg());
                                    bundle.putString("titleName", baseBean.getData().getActivityTitle());
                                    bundle.putString("description", titleName);
                                    readDialog.setArguments(bundle);
                                    readDialog.show(getFragmentManager(), "readDialog");
                                }
                            } else {
                                ActivityUtils.from(mActivity).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                            }

                        } else if (baseBean.getCode() == -2) {//前往分享赚钱
                            UMImage thumb = null;
                            if (!TextUtils.isEmpty(imgUrl)) {
                                String[] pictureStr = imgUrl.split(",");
                                thumb = new UMImage(DsWebViewInfomationActivity.this, pictureStr[0]);
                            }
                            UMWeb web = new UMWeb(shareUrl);
                            web.setTitle(titleName);
                            if (thumb != null) {
                                web.setThumb(thumb);
                            }
                            web.setDescription(description);
                            new ShareAction(DsWebViewInfomationActivity.this).withMedia(web)
                                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setCallback(null).open();
                        } else {
                            ToastUtils.textToast(mActivity, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.textToast(mActivity, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 资讯页面-分享任务
     */
    protected void shareTask(String image, String title) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        // recordId is the id extra, and shareUrl here is mUrl, the loaded page address, not the
        // share link.
        map.put("recordId", id);
        map.put("shareUrl", mUrl);

        // shareType comes from the visible title text: 资讯详情 gives 2, 文章详情 gives 3, and any other
        // text leaves shareType out of the request.
        if (title_1.getText().toString().equals("资讯详情")) {
            map.put("shareType", "2");
        } else if (title_1.getText().toString().equals("文章详情")) {
            map.put("shareType", "3");
        }

        mApiService.shareTask(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareTaskBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(ShareTaskBean baseBean) {
                        // On success, the image and title from queryActivityIsEnabled1 travel on
                        // with the returned taskId and custId, the latter turned into a string.
                        if (baseBean.getCode() == 1) {//保存分享任务，创建红包拉取红包链接成功
                            saveForReadCashBackWhenShare(baseBean.getData().getTaskId(), String.valueOf(baseBean.getData().getCustId()), image, title);
                        } else {
                            ToastUtils.textToast(mActivity, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.textToast(mActivity, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 保存阅读返现记录(用户分享后)
     */
    protected void saveForReadCashBackWhenShare(String shareTaskId, String custId, String imageActivity, String title) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // custId here comes from the shareTask response, not from AppGetSp.
        map.put("custId", custId);
        map.put("shareTaskId", shareTaskId);
        mApiService.saveForReadCashBackWhenShare(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveForReadShare>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(SaveForReadShare baseBean) {
                        if (baseBean.getCode() == 1) {
                            // The new shareUrl carries the returned customerPacketId between
                            // share=1 and a fresh clear_cache timestamp, and it stays in the field
                            // for later shares.
                            shareUrl = String.format("%s&share=1&customerPacketId=" + baseBean.getData().getCustomerPacketId() + "&clear_cache=%s", baseUrl, System.currentTimeMillis());
                            Log.e("shareUrl:", shareUrl);

                            UMImage thumb = null;
                            if (!TextUtils.isEmpty(imageActivity)) {
                                // Unlike the plain share, the thumbnail is the activity image used
                                // whole, and the title is the activity title with the article's
                                // titleName as description.
                                thumb = new UMImage(DsWebViewInfomationActivity.this, imageActivity);
                            }
                            UMWeb web = new UMWeb(shareUrl);
                            web.setTitle(title);
                            if (thumb != null) {
                                web.setThumb(thumb);
                            }
                            web.setDescription(titleName);
                            new ShareAction(DsWebViewInfomationActivity.this).withMedia(web)
                                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setCallback(null).open();
                        } else {
                            ToastUtils.textToast(mActivity, baseBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.textToast(mActivity, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
