/*
 * Shows a web page whose address, title and packet activity id arrive as intent extras, and turns
 * the title bar's image button into a share action. A tap on that button runs a chain of steps,
 * each started only from the previous step's success callback. share01 saves a share record and,
 * if its code is 1, passes the returned data to share02, which saves a customer relation and then
 * calls share03. share03 fetches the envelope details, and share04 opens the share panel for the
 * same page address. When sharing starts, share05 posts one more request. Each request runs on the
 * io scheduler and reports on the main thread, so toasts and the next step run on the UI thread; a
 * failure in the first three steps shows a toast and ends the chain.
 */
package com.drabera.ui.me;

import android.graphics.Color;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.GetShareEnvelopeDetailsBean;
import com.drabera.bean.LoginRedPackBean;
import com.drabera.bean.SaveForShareIncomeBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ShowRevenueWebViewActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.right_btn)
    TextView mTvRightBtn;
    @BindView(R.id.iv_open_pws)
    ImageView iv_open_pws;
    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * Set from the "url" extra in initView and reused by share04 as the shared link, so sharing
     * relies on initView having run.
     */
    private String url;
    /**
     * Sent by both share01 and share05; null when the intent carries no "packetActivityId" extra.
     */
    private String packetActivityId;

    @Override
    public int initLayoutId() {
        return R.layout.activity_webview_show_revenue;
    }

    @Override
    public void initView() {
        super.initView();
        // getStringExtra returns null for a missing extra, so url, title and packetActivityId can
        // each be null here.
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        packetActivityId = getIntent().getStringExtra("packetActivityId");

        // The image button starts out set up by the layout; here it is made visible with a
        // transparent background and the share icon so it serves as the share trigger.
        iv_open_pws.setVisibility(View.VISIBLE);
        iv_open_pws.setBackgroundColor(Color.TRANSPARENT);
        iv_open_pws.setImageResource(R.mipmap.share);

        // The cast assumes the spacer's parent is a LinearLayout; its height is set to the status
        // bar height so the title row sits below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        mTvTitle.setText(title);
        mWebView.loadUrl(url);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //证书校验失败时停止加载
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }

    @OnClick({R.id.title_back_btn, R.id.iv_open_pws})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id: back closes the screen, and the share icon starts
        // the share chain at share01; other ids fall through with no effect.
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.iv_open_pws:
                share01();
                break;
        }
    }

    private void share01() {
        // Each request builds a fresh parameter map from NetWorkUtils.getMap() and adds its own
        // fields to it.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("path", "pages/index");
        map.put("packetActivityId", packetActivityId);
        // subscribeOn(Schedulers.io()) keeps the network call off the UI thread, and
        // observeOn(mainThread) lets the callbacks touch views and show toasts.
        mApiService.saveForShareIncome(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveForShareIncomeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SaveForShareIncomeBean saveForShareIncomeBean) {
                        // Only a response code of 1 continues to share02; any other code shows the
                        // server's message and ends the chain there.
                        if (saveForShareIncomeBean.getCode() == 1) {
                            share02(saveForShareIncomeBean.getData());
                        } else {
                            toast(saveForShareIncomeBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures land here, show a generic "share failed, try
                        // again later" toast and stop the chain.
                        toast("分享失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void share02(SaveForShareIncomeBean.DataBean data) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("pCustId", "0");
        map.put("custId", AppGetSp.getUserId());
        // The task id comes from the share01 response data, which links this relation record to
        // the share record just saved.
        map.put("taskId", data.getTaskId());
        map.put("custRelation", "1");
        mApiService.customerRelationSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Any response that arrives moves on to share03; unlike share01, the
                        // response code is not checked.
                        share03();
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("分享失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void share03() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        //获取分享红包信息
        mApiService.getShareEnvelopeDetails(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetShareEnvelopeDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetShareEnvelopeDetailsBean bean) {
                        // The share panel opens only when the code is 1 and data is present; in
                        // any other case the chain stops without a message.
                        if (bean.getCode() == 1 && bean.getData() != null) {
                            GetShareEnvelopeDetailsBean.DataBean data = bean.getData();
                            share04(data.getNickName(), data.getActivityImg(), data.getActivityTitle());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("分享失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void share04(String nickName, String activityImg, String activityTitle) {
        // Only onStart acts, so share05 fires as soon as sharing begins, whatever happens after
        // that, including a cancelled or failed share.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                share05();
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
        // activityImg is treated as a network image address and used as the link's thumbnail.
        UMImage image = new UMImage(this, activityImg);//网络图片
        UMWeb web = new UMWeb(url);
        // The link title is the user's nickname followed by a fixed phrase, and the activity title
        // becomes the description.
        web.setTitle(nickName + "在胚豆赚钱啦~!!");//标题
        web.setThumb(image);  //缩略图
        web.setDescription(activityTitle);//描述
        // The panel offers only the WEIXIN and WEIXIN_CIRCLE targets; the callback is attached
        // before open so onStart reaches share05.
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();
    }

    private void share05() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        // Uses the same user id and packetActivityId as share01, plus a fixed activityType of "5".
        map.put("activityType", "5");
        map.put("packetActivityId", packetActivityId);
        mApiService.loginAndShareEnvelope(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginRedPackBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginRedPackBean bean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
