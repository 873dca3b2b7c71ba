/*
 * Shows a screen titled for handwritten signature confirmation, with three swipeable tabs: all,
 * awaiting signature and signed. A FragmentPagerAdapter builds a fragment per page, and the
 * SlidingTabLayout reads its page count and titles from the adapter. The only click handled is the
 * back button, which closes the screen.
 */
package com.drabera.ui.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;
import com.drabera.fragment.me.SiginConfirmFragment;
import com.drabera.fragment.me.SiginConfirmFragmentAll;
import com.drabera.fragment.me.SiginConfirmHasFragment;
import com.drabera.utils.AppUtils;

import java.util.Arrays;

public class SignedConfirmActivity extends BaseActivity {


    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_back_btn)
    LinearLayout mTvBack;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    /**
     * The order of these titles has to match the position order in getItem, or the labels and the
     * fragment lists will not line up.
     */
    private String[] tabTitles = {"全部", "待签字", "已签字"};
    /**
     * The copy has a fixed length of 3, and the page count comes from this copy: if tabTitles
     * gained a fourth entry, getCount would still return 3, and with fewer entries the copy would
     * be padded with null titles.
     */
    private String[] realTabTitles = Arrays.copyOf(tabTitles, 3);

    @Override
    public int initLayoutId() {
        return R.layout.layout_signed_confirm;
    }

    /**
     * Only the back button is bound to this handler.
     */
    @OnClick({R.id.title_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("手签确认");

        // The status-bar spacer is resized to the status bar height; the cast requires its parent
        // to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Position 0 gives the all-items fragment and 1 the awaiting-signature fragment;
                // every other position gives the signed fragment, so with a count of 3 position 2
                // is the last.
                return position == 0 ? new SiginConfirmFragmentAll() :
                        (position == 1 ? new SiginConfirmFragment() : new SiginConfirmHasFragment());
            }

            @Override
            public int getCount() {
                // The page count comes from realTabTitles, so the tabs and the pages always have
                // the same length.
                return realTabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return realTabTitles[position];
            }
        });
        // Runs after setAdapter, because the tab layout takes its tab count and titles from the
        // pager's adapter.
        tabs.setViewPager(mViewPager);
    }
}
