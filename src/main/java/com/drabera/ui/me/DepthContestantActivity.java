/*
 * Shows three swipeable tabs over a ViewPager, with the SlidingTabLayout bound to the pager so
 * that its titles follow the pages. The adapter builds a DepthContestantAllFragment for the first
 * page and a SiginConfirmFragment for every later page. Page count and titles both come from
 * realTabTitles, so its length fixes how many pages exist.
 */
package com.drabera.ui.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;
import com.drabera.fragment.me.DepthContestantAllFragment;
import com.drabera.fragment.me.SiginConfirmFragment;
import com.drabera.widget.SlidingTabLayout;

import java.util.Arrays;

public class DepthContestantActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    private String[] tabTitles = new String[]{"全部", "待评价", "已评价"};
    /**
     * A three-element copy of tabTitles; the adapter reads only this copy, so later changes to
     * tabTitles do not reach the tabs.
     */
    private String[] realTabTitles = Arrays.copyOf(tabTitles, 3);

    @Override
    public int initLayoutId() {
        return R.layout.layout_depth_contestant;
    }

    @Override
    public void initView() {
        super.initView();
        tabs.setDistributeEvenly(true);
        tabs.setCustomTabView(R.layout.tab_collect_text, android.R.id.text1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 1 and 2 each get a new SiginConfirmFragment; FragmentPagerAdapter
                // calls getItem only when the fragment manager has no fragment for that position
                // yet.
                Fragment fragment = null;
                if (position == 0) {
                    fragment = new DepthContestantAllFragment();
                } else if (position == 1) {
                    fragment = new SiginConfirmFragment();
                } else {
                    fragment = new SiginConfirmFragment();
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return realTabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return realTabTitles[position];
            }
        });
        tabs.setViewPager(mViewPager);
    }
}
