/*
 * Displays an information or article detail page in the web view base class, with
 * swipe-to-go-back. Parameters come from intent extras set by start and are overridden by query
 * parameters of the intent's data URI when one exists. From them, initView builds baseUrl from the
 * id, the type and the current user id. Results go back to the caller through setResult: position
 * always, plus the read or like status when an H5MessageEvent arrives while the activity is
 * started. A query for the user's activity state shows the server message as a toast for any code
 * other than 1 and -2.
 */
package com.drabera.activity.headline;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.Constant;
import com.drabera.base.BaseRxFragment;
import com.drabera.base.DsWebViewActivity;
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

public class InformationAndArticleActivity extends DsWebViewActivity implements BGASwipeBackHelper.Delegate {

    /**
     * 资讯or文章id
     */
    private String id;
    /**
     * "4" selects the news title, and any other value, null included, selects the article title.
     */
    private String type;
    protected BGASwipeBackHelper mSwipeBackHelper;
    /**
     * Caller's list position, echoed in every result so the caller knows which item to update; 0
     * when the extra is missing.
     */
    private int mPosition = 0;
    /**
     * Held so onDestroy can dispose a query that is still running.
     */
    private Disposable mQueryDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keep this before super.onCreate so the swipe-back helper already exists when the base
        // class's creation work runs.
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mQueryDisposable != null) {
            mQueryDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Both start overloads put the same six extras and use request code 5, which callers match in
     * their result handling.
     */
    public static void start(Activity activity, int position, String id, String type, String imgUrl, String titleName, String description) {
        Intent intent = new Intent(activity, InformationAndArticleActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("titleName", titleName);
        intent.putExtra("description", description);
        activity.startActivityForResult(intent, 5);
    }

    public static void start(BaseRxFragment fragment, int position, String id, String type, String imgUrl, String titleName, String description) {
        Intent intent = new Intent(fragment.getActivity(), InformationAndArticleActivity.class);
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
        // When a data URI is present, all five fields are replaced, and any parameter missing from
        // the link becomes null rather than keeping its extra value.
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
        visible(title_layout_1, share_1);

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        mPosition = getIntent().getIntExtra("position", 0);
        // Sets an initial OK result carrying the position, so the caller gets it back even if no
        // status event ever arrives.
        setResult(RESULT_OK, getIntent().putExtra("position", mPosition));
        h5open();

        // Only type "4" is titled as news; any other value, including null, is titled as an
        // article. The title uses the type after h5open has run.
        if (TextUtils.equals(type, "4")) {
            title_1.setText("资讯详情");
        } else {
            title_1.setText("文章详情");
        }
        // Example: id "12" and type "4" give "<detail url>?id=12&type=4&userId=<user id>"; values
        // are not URL-encoded, and a null value formats as "null".
        baseUrl = String.format("%s?id=%s&type=%s&userId=%s", Constant.information_article_detail_url, id, type, AppGetSp.getUserId());
        Log.e("文章详情:", baseUrl);
        queryActivityIsEnabled();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the activity is
        // stopped do not reach handleMessage.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(H5MessageEvent event) {
        // Reuses the launching intent as the result, so extras accumulate: a read event followed
        // by a like event leaves both lookStatus and likeStatus in it.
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
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(false);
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
                        // Stored so onDestroy can cancel this request.
                        mQueryDisposable = d;
                    }

                    @Override
                    public void onNext(ReadIsTopBean bean) {
                        // Codes 1 and -2 are silent, and every other code shows the server
                        // message; network errors are ignored in onError.
                        if (bean.getCode() != 1 && bean.getCode() != -2) {
                            ToastUtils.textToast(mActivity, bean.getMsg());
                        }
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
        // Routes the back key through the helper instead of the default finish, so both exits
        // share the helper's behavior.
        mSwipeBackHelper.backward();
    }
}
