/*
 * Shows a service evaluation screen with two tabs, waiting and done, under a status-bar spacer. At
 * startup it requests the customer's items still waiting for evaluation. When the server reports a
 * positive total, that number appears as an orange badge on the first tab. A failed request or a
 * zero total leaves the tabs without a badge.
 */
package com.drabera.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.RetrofitManager;
import com.drabera.base.BaseActivity;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.me.JsonRootBeanAppraise;
import com.drabera.fragment.me.AppraiseHasFragment;
import com.drabera.fragment.me.AppraiseWaitFragment;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.views.MyPageAdapter;
import com.drabera.widget.MyViewPager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 服务评价
 */
public class AppraiseActivity extends BaseActivity {
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStlTab;
    @BindView(R.id.vp_beauty_spot)
    MyViewPager mVpBeautySpot;
    private List<BaseRxFragment> mFragmentList;
    private String[] tabTitles = {"待评价","已评价"};
    private String[] realTabTitles = Arrays.copyOf(tabTitles, tabTitles.length);

    @Override
    public int initLayoutId() {
        return R.layout.layout_appraise;
    }

    @Override
    public void initView() {
        super.initView();
        // The title is set in code.
        mTvTitle.setText("服务评价");
        //透明状态栏
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mFragmentList=new ArrayList<>();
        // The waiting fragment comes first, matching the "待评价" entry at index 0 of tabTitles, so
        // badge index 0 lands on it.
        mFragmentList.add(new AppraiseWaitFragment());
        mFragmentList.add(new AppraiseHasFragment());
        MyPageAdapter adapter=new MyPageAdapter(getSupportFragmentManager(),mFragmentList,tabTitles);
        mVpBeautySpot.setAdapter(adapter);
        mStlTab.setViewPager(mVpBeautySpot);
        // A limit of 2 equals the page count, so both fragments stay alive.
        mVpBeautySpot.setOffscreenPageLimit(2);
        // Called after setViewPager, so tab 0 exists when the callback adds its badge.
        getApprasie();
    }
    @OnClick({ R.id.title_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
        }
    }
    /**
     * 获取评价
     */

    private void getApprasie() {
        // pageNum and pageSize are the inherited paging fields. The query is for shop items
        // ("isShop" "1") belonging to the user's customer id, with an empty project name filter.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("isShop", "1");
        map.put("peopleId", AppGetSp.getUserCustId());
        map.put("projectName", "");
        map.put("evaluationState", "0");//0待评价，1已评价
        RetrofitManager.sApiService().basicServiceEvaluationShowNo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonRootBeanAppraise>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(JsonRootBeanAppraise bean) {
                                   // A badge appears only for non-null data with a total above
                                   // zero. Example: a total of 3 shows "3" on the first tab. A
                                   // total of 0, null data, or an error (onError is empty) shows
                                   // nothing.
                                   if (bean.getData()!=null&&bean.getData().getTotal()>0) {
                                       mStlTab.showDot(0);
                                       mStlTab.showMsg(0, bean.getData().getTotal());
                                       // The fixed margins shift the badge to the right and down
                                       // from its default position on tab 0.
                                       mStlTab.setMsgMargin(0, 66,10);
                                       MsgView msgView =  mStlTab.getMsgView(0);
                                       // getMsgView can return null, so the orange recolor runs
                                       // only when a badge view exists.
                                       if (msgView != null) {
                                           msgView.setBackgroundColor(getResources().getColor(R.color.orange));
                                       }
                                   }
        }

                               @Override
                               public void onError(Throwable e) {

                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );

    }
}
