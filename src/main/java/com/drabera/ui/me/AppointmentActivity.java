/*
 * Shows the "My appointments" screen with two tabs, pending and booked, in a view pager under a
 * status-bar spacer. The right title button, labelled "history", opens AppointmentHistoryActivity.
 * The back button closes the screen.
 */
package com.drabera.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;
import com.drabera.base.BaseRxFragment;
import com.drabera.fragment.AppointmentAlreadyFragment;
import com.drabera.fragment.AppointmentStayFragment;
import com.drabera.utils.AppUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.views.MyPageAdapter;
import com.drabera.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class AppointmentActivity extends BaseActivity {
    @BindView(R.id.title_back_btn)
    LinearLayout mTvback;

    @BindView(R.id.title_textview)
    TextView mTvtitle;
    @BindView(R.id.right_btn)
    TextView mTvRightBtn;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStlTab;
    @BindView(R.id.vp_beauty_spot)
    MyViewPager mVpBeautySpot;
    @Override
    public int initLayoutId() {
        return R.layout.layout_appointment;
    }

    @Override
    public void initView() {
        super.initView();
        // The right button's label and the title are set in code, not in the layout.
        mTvRightBtn.setText("历史>>");
        mTvtitle.setText("我的预约");
        //透明状态栏
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        // The pending fragment is added first and the booked fragment second, matching tabTitles
        // by position.
        mFragmentList=new ArrayList<>();
        mFragmentList.add(new AppointmentStayFragment());
        mFragmentList.add(new AppointmentAlreadyFragment());
        MyPageAdapter  adapter=new MyPageAdapter(getSupportFragmentManager(),mFragmentList,tabTitles);
        mVpBeautySpot.setAdapter(adapter);
        mStlTab.setViewPager(mVpBeautySpot);
        // A limit of 5 is more than the two pages, so both fragments stay alive when the user
        // switches tabs.
        mVpBeautySpot.setOffscreenPageLimit(5);
    }
    private List<BaseRxFragment> mFragmentList;
    private String[] tabTitles = {"待约", "已约"};

    @OnClick({R.id.title_back_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.right_btn:
              // Opens the history list with the default transition on top of this screen.
              ActivityUtils.from(this).to(AppointmentHistoryActivity.class)
                           .defaultAnimate()
                           .go();
                break;
        }
    }
}
