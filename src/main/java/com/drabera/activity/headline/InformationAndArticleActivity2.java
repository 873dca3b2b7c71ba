/*
 * Shows the same information or article detail page as InformationAndArticleActivity, but on
 * DsWebViewInfomationActivity. Extras from start, optionally overridden by the data URI's query
 * parameters, feed the title choice and baseUrl. Read and like events from the EventBus are
 * written into the result intent alongside the position. The user's activity state query also sets
 * the share_wallet icon: a wallet image for code 1, a share image for code -2, and a toast of the
 * server message for anything else. The back swipe here is tracked only from the left edge.
 */
package com.drabera.activity.headline;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.Constant;
import com.drabera.base.BaseRxFragment;
import com.drabera.base.DsWebViewInfomationActivity;
import com.drabera.bean.me.ReadIsTopBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.messageevent.H5MessageEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationAndArticleActivity2 extends DsWebViewInfomationActivity implements BGASwipeBackHelper.Delegate {

    /**
     * 资讯or文章id
     */
    private String id;
    private String type;
    protected BGASwipeBackHelper mSwipeBackHelper;
    /**
     * Bound by InformationAndArticleActivity2_ViewBinding and changed only when the state query
     * responds.
     */
    @BindView(R.id.share_wallet)
    protected ImageView share;

    /**
     * Caller's list position, returned in every result; 0 when the extra is missing.
     */
    private int mPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initSwipeBackFinish();
        // The swipe-back helper is built before super.onCreate so it exists before the base
        // class's creation work.
        super.onCreate(savedInstanceState);
    }

    /**
     * The only launcher takes a fragment, so the fragment receives the result for request code 5.
     */
    public static void start(BaseRxFragment fragment, int position, String id, String type, String imgUrl, String titleName, String description) {
        Intent intent = new Intent(fragment.getActivity(), InformationAndArticleActivity2.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("titleName", titleName);
        intent.putExtra("description", description);
        fragment.startActivityForResult(intent, 5);
    }

    /**
     * 传递进来的参数
     */
    public void h5open() {
        // With a data URI, all five fields are overwritten, and parameters absent from the link
        // become null.
        Uri uri = getIntent().getData();
        if (uri != null) {
            id = uri.getQueryParameter("id");
            imgUrl = uri.getQueryParameter("imgUrl");
            titleName = uri.getQueryParameter("titleName");
            description = uri.getQueryParameter("description");
            type = uri.getQueryParameter("type");
        }
    }

    /**
     * 初始化
     */
    @Override
    public void initView() {
        gone(orginal_title);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mVTitleBar1.getLayoutParams();
        linearParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar1.setLayoutParams(linearParams);
        visible(title_layout_1);

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        mPosition = getIntent().getIntExtra("position", 0);
        // Gives the caller an OK result with the position even if no status event arrives.
        setResult(RESULT_OK, getIntent().putExtra("position", mPosition));
        h5open();

        // The title follows the type after h5open has applied any link parameters.
        if (TextUtils.equals(type, "4")) {
            title_1.setText("资讯详情");
        } else {
            title_1.setText("文章详情");
        }
        // Example: id "7" and type "3" give "<detail url>?id=7&type=3&userId=<user id>"; nothing
        // is URL-encoded.
        baseUrl = String.format("%s?id=%s&type=%s&userId=%s", Constant.information_article_detail_url, id, type, AppGetSp.getUserId());
        Log.e("文章详情:", baseUrl);
        queryActivityIsEnabled();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed only while started; events posted after onStop are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(H5MessageEvent event) {
        // The launching intent doubles as the result, so read and like statuses from separate
        // events both end up in it.
        Intent intent = getIntent();
        intent.putExtra("position", mPosition);
        switch (event.getType()) {
            case 4://资讯 文章 阅读
                intent.putExtra("lookStatus", event.getLookStatus());
                setResult(RESULT_OK, intent);
                break;
            case 5://资讯文章 点赞
                intent.putExtra("likeStatus", event.getLikeStatus());
                setResult(RESULT_OK, intent);
                break;
            default:
                break;
        }
    }

    //left侧滑----------
    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        //设置手势滑动返回
        mSwipeBackHelper.setSwipeBackEnable(true);
        //仅跟踪左边界
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        //打开或者关闭微信滑动风格
        mSwipeBackHelper.setIsWeChatStyle(true);
        //打开或关闭边界阴影
        mSwipeBackHelper.setIsNeedShowShadow(true);
        //决定是否更改滑动返回图片叠加效果
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        //触发释放后自动滑动返回的阙值
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        //是否拦截导航栏的交叉事件
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }

    protected void queryActivityIsEnabled() {

        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        mApiService.queryActivityIsEnabled(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReadIsTopBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReadIsTopBean bean) {
                        // Code 1 shows the wallet icon and -2 the share icon; other codes toast
                        // the message and leave the icon as the layout set it, and errors change
                        // nothing.
                        if (bean.getCode() == 1) {
                            share.setBackgroundResource(R.mipmap.wallet);
                        } else if (bean.getCode() == -2) {
                            share.setBackgroundResource(R.mipmap.share);
                        } else ToastUtils.textToast(mActivity, bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //left侧滑---end-------
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // A completed swipe closes the screen through the helper.
        mSwipeBackHelper.swipeBackward();

    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        // Back goes through the helper rather than the default finish.
        mSwipeBackHelper.backward();
    }
}
