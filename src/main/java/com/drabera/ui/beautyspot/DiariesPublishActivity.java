/*
 * Shows the user's diary books in a list. Tapping a book passes its date, title and id to
 * WriteDiaryActivity, and the submit button opens OrderDiaryChooseActivity. initView sets up the
 * title bar, adapter and listeners, then calls initRequest; onResume calls it again, and load-more
 * increments the inherited pageNum before requesting. initRequest builds a parameter map, adds a
 * secret computed from the other entries, and passes the API result through RxPageTransformer. The
 * transformer is given the adapter, the page number and the state layout.
 */
package com.drabera.ui.beautyspot;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.beautyspot.DiariesPublishAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.beautyspot.DiariesListBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.widget.StateLayout;

import java.util.HashMap;

public class DiariesPublishActivity extends BaseActivity {

    private DiariesPublishAdapter diariesPublishAdapter;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclervie;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    /**
     * The diary book tapped last. Only the click handler that sets it reads it.
     */
    private DiariesListBean mBean;

    @Override
    public int initLayoutId() {
        return R.layout.activity_diary_publish;
    }

    @Override
    public void initView() {
        super.initView();

        mTvTitle.setText("选择日记本");

        // Sets the placeholder view's height to the status bar height. The cast assumes the parent
        // is a LinearLayout; any other parent throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams1.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams1);

        diariesPublishAdapter = new DiariesPublishAdapter();
        mRecyclervie.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclervie.setAdapter(diariesPublishAdapter);

        diariesPublishAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is inherited from BaseActivity and is incremented before the request so
                // the next page is fetched. Nothing in this class resets it, so a later onResume
                // reload sends the last page reached.
                pageNum++;
                initRequest();
            }
        }, mRecyclervie);

        diariesPublishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's current data, so the bean matches the row the
                // user sees.
                mBean = diariesPublishAdapter.getData().get(position);

                ActivityUtils
                        .from(mActivity)
                        .to(WriteDiaryActivity.class)
                        .defaultAnimate()
                        .extra("time", mBean.getCreateDate())
                        .extra("title", mBean.getTitle())
                        .extra("diaryId", String.valueOf(mBean.getId()))
                        .go();

            }
        });

        initRequest();
    }

    /**
     * Both ids reach this method through the binding class. Any other id falls through the switch
     * and does nothing.
     */
    @OnClick({R.id.title_back_btn, R.id.submit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.submit:
                ActivityUtils
                        .from(mActivity)
                        .to(OrderDiaryChooseActivity.class)
                        .defaultAnimate()
                        .go();
                break;
        }

    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DiariesPublishActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The request runs on every resume, so returning from either launched screen reloads the
        // list. On first launch this is a second request after the one made in initView.
        initRequest();
    }

    @Override
    protected void initRequest() {

        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("author", AppGetSp.getUserId());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10000));
        // The secret is computed after all other entries are in the map. A parameter added after
        // this line would be left out of that computation.
        map.put("secret", NetWorkUtils.getSecret(map));

        // pageNum is read when this line runs, so the transformer is told which page this result
        // belongs to.
        mApiService.diaryBooklist4Page(map)
                .compose(new RxPageTransformer<>(diariesPublishAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver(mActivity, mStateLayout));


    }
}
