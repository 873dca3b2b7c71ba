/*
 * Shows the user's feedback records in three tabs. All three tabs use MyComplaintFragment and
 * differ only in the "Type" argument each one receives. initView sizes the status-bar spacer and
 * sets the title. It then creates the fragments, passes them with tabTitles to MyPageAdapter and
 * links the tab strip to the pager.
 */
package com.drabera.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;
import com.drabera.base.BaseRxFragment;
import com.drabera.fragment.me.MyComplaintFragment;
import com.drabera.utils.AppUtils;
import com.drabera.views.MyPageAdapter;
import com.drabera.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyComplaintActivity extends BaseActivity {

    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStlTab;
    @BindView(R.id.vp_beauty_spot)
    MyViewPager mVpBeautySpot;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    /**
     * One fragment is created per title, so the length of this array sets the number of tabs.
     */
    private String[] tabTitles = new String[]{" 全部 ", "待确认", "已确认"};
    private List<BaseRxFragment> mFragmentList;

    @Override
    public int initLayoutId() {
        return R.layout.layout_my_complaint;
    }

    @Override
    public void initView() {
        super.initView();
        // The cast requires the spacer's parent to be a LinearLayout; the height becomes the
        // status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mTvTitle.setText("我的反馈");
        mFragmentList = new ArrayList<>();
        // Each fragment gets its tab index as "Type": " 全部 " gets 0, "待确认" gets 1 and "已确认" gets
        // 2. Reordering tabTitles therefore changes the Type that each title's fragment receives.
        for (int i = 0 ; i < tabTitles.length ; i++){
            Bundle bundle = new Bundle();
            bundle.putInt("Type", i);
            MyComplaintFragment myComplaintFragment = new MyComplaintFragment();
            myComplaintFragment.setArguments(bundle);
            mFragmentList.add(myComplaintFragment);
        }
        //新建页面的adapter
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(), mFragmentList, tabTitles);
        //视图关联adapter
        mVpBeautySpot.setAdapter(adapter);
        //Tab和Vp
        mStlTab.setViewPager(mVpBeautySpot);
        //ViewPager预加载三个页面，以使得切换过去的时候更流畅
        mVpBeautySpot.setOffscreenPageLimit(3);

    }


    /**
     * Only the back button is bound to this handler, and it finishes the activity.
     */
    @OnClick(R.id.title_back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                this.finish();
                break;
        }
    }
}
