/*
 * Home tab that pairs a SlidingTabLayout with a ViewPager of fixed title tabs. Its pages are
 * created on demand by a FragmentPagerAdapter that uses the child fragment manager, and the page
 * count and titles come from realTabTitles.
 */
package com.drabera.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.utils.RefreshCallback;
import com.drabera.widget.SlidingTabLayout;

import java.util.Arrays;

/**
 * 首页fragment  带viewpager
*/
public class TabFirstFragment extends BaseFragment implements RefreshCallback {
    private String[] tabTitles = { "推荐", "视频","医美", "美容", "健身", "美体","瑜伽" };
    /**
     * A copy of tabTitles, which the adapter uses for both the count (7) and the page titles.
     */
    private String[] realTabTitles = Arrays.copyOf(tabTitles, tabTitles.length);
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_first;
    }

    @Override
    protected void initView(View v) {
        tabs.setDistributeEvenly(true);
        tabs.setCustomTabView(R.layout.tab_collect_text, android.R.id.text1);
        // Pages are managed by this fragment's child manager, not the activity's fragment manager.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 1 is a VideoFragment and every other position is a RecommendFragment, so
                // position 3 ("美容") shows recommended content under its own title.
                BaseFragment fragment=null;
                if (position==0){
                    fragment = new RecommendFragment();
                }else if(position==1){
                    fragment = new VideoFragment();
                }else {
                    fragment = new RecommendFragment();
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
        // The ViewPager must have its adapter before it is linked, because the tab strip builds
        // its tabs from the adapter's count and titles.
        tabs.setViewPager(mViewPager);
    }

    @Override
    public void onRefreshCallback() {

    }
}
