/*
 * Shows a user's point history as two tabbed pages, income and expense, under a header with
 * avatar, nickname and point balance. initView sets the top spacer to the status bar height and
 * sets the back button and title. initData builds one IntegralDetailedFragment per flag in mIsAdd
 * and hands each its flag through an argument Bundle under INTEGRAL_IS_ADD. It then binds the
 * fragments to the pager and the tab strip. initRequest fetches the user's profile and fills the
 * header when the response arrives.
 */
package com.drabera.activity.headline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.headline.CustomerInforBean;
import com.drabera.fragment.headline.IntegralDetailedFragment;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.views.MyPageAdapter;
import com.drabera.widget.MyViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 豆芽明细
 */

public class IntegralDetailedActivity extends BaseActivity {
    /**
     * Bundle key under which each history fragment receives its "1" (income) or "0" (expense)
     * flag.
     */
    public static final String INTEGRAL_IS_ADD = "INTEGRAL_IS_ADD";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_integral_number)
    TextView mTvIntegralNumber;
    @BindView(R.id.ll_personal)
    LinearLayout mLlPersonal;
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStlTab;
    @BindView(R.id.vp_detailed)
    MyViewPager mVpDetailed;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    private CustomerInforBean mInforBean;
    /**
     * mTitles and mIsAdd are parallel: index 0 pairs "收入" with "1", index 1 pairs "支出" with "0".
     * Adding a tab means extending both arrays in the same order.
     */
    private String[] mTitles = {"收入", "支出"};
    private String[] mIsAdd = {"1", "0"};
    private List<BaseRxFragment> mFragments;


    @Override
    public int initLayoutId() {
        return R.layout.activity_integral_detailed;
    }

    @Override
    public void initView() {
        // The cast requires the spacer's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        linearParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(linearParams);
        visible(mIvBack);
        mTvTitleName.setText("豆芽明细");
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        // Loops over mIsAdd, so the tab count follows that array; mTitles must have at least as
        // many entries.
        for (int i = 0; i < mIsAdd.length; i++) {
            IntegralDetailedFragment mFragment = new IntegralDetailedFragment();
            Bundle bundle = new Bundle();
            bundle.putString(INTEGRAL_IS_ADD, mIsAdd[i]);
            mFragment.setArguments(bundle);
            mFragments.add(mFragment);
        }

        MyPageAdapter mPageAdapter = new MyPageAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mVpDetailed.setAdapter(mPageAdapter);
        mStlTab.setViewPager(mVpDetailed);
        // With two fragments the limit is 2 - 1 = 1, so the tab that is not showing stays alive
        // and is not rebuilt when the user switches back.
        mVpDetailed.setOffscreenPageLimit(mFragments.size() - 1);
    }

    @Override
    protected void initRequest() {
        HashMap<String, String> netWorkParams = NetWorkUtils.getMap();
        netWorkParams.put("id", AppGetSp.getUserId());
        // The secret is computed from the map after "id" is added, so the id is included in what
        // the secret covers; computing it earlier would leave the id out.
        netWorkParams.put("secret", NetWorkUtils.getSecret(netWorkParams));
        mApiService.queryOneByCondition(netWorkParams)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<CustomerInforBean>(mActivity) {
                    @Override
                    public void onNext(CustomerInforBean inforBean) {
                        super.onNext(inforBean);
                        // The header updates only on success; on failure it keeps whatever the
                        // layout shows, and mInforBean stays null.
                        mInforBean = inforBean;
                        GlideUtils.loadImageViewLoading(mInforBean.getIcon(), mCivHead);
                        // The point value passes through String.valueOf, so setText gets a String
                        // and not a number that TextView would treat as a resource id.
                        mTvIntegralNumber.setText(String.valueOf(mInforBean.getPoint()));
                        mTvName.setText(mInforBean.getNickName());
                    }
                });
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, IntegralDetailedActivity.class);
        context.startActivity(intent);
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
