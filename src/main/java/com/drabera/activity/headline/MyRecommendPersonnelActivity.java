/*
 * Screen listing the people the current user has recommended. initView sizes the title-bar spacer
 * to the status bar and sets the title, and initData puts an empty adapter on a vertical list.
 * initRequest sends a signed request with the stored user id, and the reply passes through a
 * transformer built with that adapter. When the list arrives, its size is shown in a friend-count
 * label. initRequest uses mAdapter, so initData must already have run.
 */
package com.drabera.activity.headline;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.headline.MyRecommendPersonnelAdapter;
import com.drabera.api.simple.RxListTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.headline.MyRecommendBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyRecommendPersonnelActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.tv_good_friend_number)
    TextView mTvGoodFriendNumber;
    private MyRecommendPersonnelAdapter mAdapter;
    private ArrayList<MyRecommendBean> mBeans;

    @Override
    public int initLayoutId() {
        return R.layout.activity_my_recommend_personnel;
    }

    @Override
    public void initView() {
        // The cast requires the spacer's parent to be a LinearLayout, otherwise it throws
        // ClassCastException. The height comes from the status bar height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);

        visible(mIvBack);
        mTvTitleName.setText("我的推荐");

    }

    @Override
    public void initData() {
        mRvRecommend.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MyRecommendPersonnelAdapter();
        mRvRecommend.setAdapter(mAdapter);

    }

    /**
     * Only the back arrow is routed here, so the switch has one case, which closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    public static void start(Activity context) {
        Intent intent = new Intent(context, MyRecommendPersonnelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();

        // The secret is computed after id is added and before secret itself is put, so the
        // signature is derived from the other entries only.
        map.put("id", AppGetSp.getUserId());
        String sign = NetWorkUtils.getSecret(map);
        map.put("secret", sign);
        mApiService.getSharePersonInfoById(map)
                .compose(new RxListTransformer<>(mAdapter))
                .subscribe(new SimpleObserver<ArrayList<MyRecommendBean>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<MyRecommendBean> myRecommendBeans) {
                        super.onNext(myRecommendBeans);
                        // The count comes from the list size; for example, three entries put 3
                        // into the label text.
                        mBeans = myRecommendBeans;
                        mTvGoodFriendNumber.setText("您共有" + mBeans.size() + "位好友");
                    }
                });
    }
}
