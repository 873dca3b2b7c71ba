/*
 * Hosts the user's order lists in five tabs: all, awaiting payment, awaiting use, awaiting review
 * and refunds. Each tab is backed by its own fragment in a pager. The starting tab comes from the
 * "position" intent extra, parsed as an integer. The adapter is kept in a static field so other
 * code can call notifyView to refresh the pages, and onDestroy clears it only while it still
 * belongs to this screen's pager. Both the system back key and the title-bar back control end with
 * AppManager.finishOtherActivities(MainActivity.class).
 */
package com.drabera.ui.me.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.activity.MainActivity;
import com.drabera.base.BaseActivity;
import com.drabera.base.BaseRxFragment;
import com.drabera.fragment.order.MyOrderCommentFragment;
import com.drabera.fragment.order.MyOrderFragment;
import com.drabera.fragment.order.MyOrderPaymentFragment;
import com.drabera.fragment.order.MyOrderRefundFragment;
import com.drabera.fragment.order.MyOrderUsedFragment;
import com.drabera.utils.AppManager;
import com.drabera.utils.AppUtils;
import com.drabera.views.MyPageAdapter;
import com.drabera.widget.MyViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单界面
 */
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStlTab;
    @BindView(R.id.vp_beauty_spot)
    MyViewPager mVpBeautySpot;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.title_textview)
    TextView mTitleTextview;
    private String[] tabTitles = {"全部", "待付款", "待使用", "待评价", "退款"};
    private String[] realTabTitles = Arrays.copyOf(tabTitles, 5);
    private List<BaseRxFragment> mFragmentList;
    /**
     * Static so notifyView can be called without an instance. It holds the adapter from the most
     * recent initView and is null before any has run or once that screen is destroyed.
     */
    static MyPageAdapter adapter;
    private String position;

    @Override
    public int initLayoutId() {
        return R.layout.layout_my_collection;
    }

    @Override
    public void initView() {
        super.initView();
        mTitleTextview.setText("我的订单");
        position = getIntent().getStringExtra("position");
        mFragmentList = new ArrayList<>();
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParam.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParam);
        // Fragments are added in the same order as tabTitles, index 0 to 4.
        mFragmentList.add(new MyOrderFragment());
        mFragmentList.add(new MyOrderPaymentFragment());
        mFragmentList.add(new MyOrderUsedFragment());
        mFragmentList.add(new MyOrderCommentFragment());
        mFragmentList.add(new MyOrderRefundFragment());
        adapter = new MyPageAdapter(getSupportFragmentManager(), mFragmentList, tabTitles);
        mVpBeautySpot.setAdapter(adapter);
        mStlTab.setViewPager(mVpBeautySpot);
        // position must be a numeric string naming one of the five tabs; a missing extra is null,
        // and Integer.parseInt then throws NumberFormatException.
        mStlTab.setCurrentTab(Integer.parseInt(position));
        // A limit of 5 keeps all five pages alive instead of rebuilding them when the user swipes
        // away.
        mVpBeautySpot.setOffscreenPageLimit(5);
    }

    /**
     * Does nothing unless a live MyOrderActivity has run initView, since adapter is set only
     * there.
     */
    public static void notifyView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.title_back_btn})
    public void onViewCilcked(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                // This handler does not call finish() itself; closing is left to AppManager.
                AppManager.getInstance().finishOtherActivities(MainActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, followed by the same AppManager call as the title back
        // control.
        super.onBackPressed();
        AppManager.getInstance().finishOtherActivities(MainActivity.class);
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance, destroyed after a newer one has started,
        // from clearing the newer screen's adapter.
        if (mVpBeautySpot != null && adapter == mVpBeautySpot.getAdapter()) {
            adapter = null;
        }
        super.onDestroy();
    }
}
