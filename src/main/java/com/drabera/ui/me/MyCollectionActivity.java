/*
 * Shows the user's collections as three swipeable tabs, each holding its own fragment. initView
 * sizes the status-bar spacer and sets the title. It then builds the fragment list in the same
 * order as tabTitles, gives both to MyPageAdapter and links the tab strip to the pager.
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
import com.drabera.fragment.me.MyCollectionNewsFragment;
import com.drabera.fragment.me.MyCollectionProjectFragment;
import com.drabera.fragment.me.MyCollectionVideoFragment;
import com.drabera.utils.AppUtils;
import com.drabera.views.MyPageAdapter;
import com.drabera.widget.MyViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的收藏页面
 */

public class MyCollectionActivity extends BaseActivity {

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
     * The order must match mFragmentList: index 0 holds the project fragment, 1 the video fragment
     * and 2 the news fragment.
     */
    private String[] tabTitles = new String[]{"项目", "小视频", "资讯"};
    private String[] tabTitles1 = Arrays.copyOf(tabTitles, tabTitles.length);
    private List<BaseRxFragment> mFragmentList;

    @Override
    public int initLayoutId() {
        return R.layout.layout_my_collection;
    }

    @Override
    public void initView() {
        super.initView();
        // The cast requires the spacer's parent to be a LinearLayout; the height becomes the
        // status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mTvTitle.setText("我的收藏");
        // Fragments are added in tab order, so that mFragmentList and tabTitles line up position
        // by position when both go to MyPageAdapter. Adding a tab needs an entry in both.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new MyCollectionProjectFragment());
        mFragmentList.add(new MyCollectionVideoFragment());
        mFragmentList.add(new MyCollectionNewsFragment());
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
