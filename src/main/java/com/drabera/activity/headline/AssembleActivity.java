/*
 * Shows group-buy listings in two tabs, each an AssembleFragment given an ON_STATE code and, when
 * the launching intent has one, an organId. initView sizes the status bar spacer, shows the back
 * button and sets the title. initData builds the fragments and binds them to the pager and the tab
 * strip.
 */
package com.drabera.activity.headline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;
import com.drabera.base.BaseRxFragment;
import com.drabera.fragment.beautyspot.AssembleFragment;
import com.drabera.utils.AppUtils;
import com.drabera.views.MyPageAdapter;
import com.drabera.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class AssembleActivity extends BaseActivity {


    /**
     * Parallel to mOnState: the first tab is paired with code 1 and the second with code 0.
     */
    private String[] mTitles = {"正在热拼", "即将开始"};
    /**
     * Created at declaration so it is never null and is filled in initData.
     */
    private List<BaseRxFragment> mFragments = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.stl_assemble)
    SlidingTabLayout mStlAssemble;
    @BindView(R.id.vp_assemble)
    MyViewPager mVpAssemble;
    private String[] mOnState = {"1", "0"};
    private String organId;

    @Override
    public int initLayoutId() {
        return R.layout.activity_assemble;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        visible(mIvBack);
        mTvTitleName.setText("拼团");
    }

    @Override
    public void initData() {
        // start adds no organId extra, so on that path organId is null and the fragments get no
        // organId argument; TextUtils.isEmpty also skips an empty string.
        if (null != getIntent()){
            organId = getIntent().getStringExtra("organId");
        }
        // The fixed count 2 has to match the lengths of both mTitles and mOnState.
        for (int i = 0; i < 2; i++) {
            AssembleFragment assembleFragment = new AssembleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ON_STATE", mOnState[i]);
            if (!TextUtils.isEmpty(organId)) {
                bundle.putString("organId", organId);
            }
            assembleFragment.setArguments(bundle);
            mFragments.add(assembleFragment);
        }
        MyPageAdapter pageAdapter = new MyPageAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mVpAssemble.setAdapter(pageAdapter);
        mStlAssemble.setViewPager(mVpAssemble);
        // With two fragments the limit is 1, which keeps both pages alive.
        mVpAssemble.setOffscreenPageLimit(mFragments.size() - 1);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AssembleActivity.class);
        activity.startActivity(intent);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
