/*
 * Shows a four-page tabbed screen: a ViewPager whose adapter creates one page fragment per
 * position, linked to a SlidingTabLayout that draws a tab for each page. The page count and the
 * tab titles both come from realTabTitles, so tabs and pages stay in step.
 */
package com.drabera.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.fragment.message.DirectMessagesFragment;
import com.drabera.fragment.message.NoticeFragment;
import com.drabera.fragment.message.PraiseFragment;
import com.drabera.utils.RefreshCallback;
import com.drabera.widget.SlidingTabLayout;

import java.util.Arrays;

public class TabMeiduoFragment extends BaseFragment implements RefreshCallback {

    @BindView(R.id.viewpager_message)
    ViewPager viewpager_message;
    @BindView(R.id.tabs_message)
    SlidingTabLayout tabs_message;
    private String[] tabTitles = new String[]{"私信", "评论", "赞", "通知"};

    /**
     * Independent copy of tabTitles; the adapter reads only this array, so its length (four) sets
     * the number of pages and its entries give the tab text.
     */
    private String[] realTabTitles = Arrays.copyOf(tabTitles, tabTitles.length);

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_message;
    }

    @Override
    protected void initView(View v) {
        tabs_message.setDistributeEvenly(true);//设置均匀分布
        tabs_message.setCustomTabView(R.layout.tab_collect_text, android.R.id.text1);
        // The adapter uses this fragment's child fragment manager, so the pages are registered
        // under this fragment.
        viewpager_message.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BaseFragment fragment = null;
                // Positions 0 to 2 are matched explicitly and every other position, here only 3,
                // gets a NoticeFragment. FragmentPagerAdapter asks for a page only when it has no
                // fragment for that position yet.
                if (position == 0) {
                    fragment = new DirectMessagesFragment();
                } else if (position == 1) {
                    fragment = new VideoFragment();
                } else if (position == 2) {
                    fragment = new PraiseFragment();
                } else {
                    fragment = new NoticeFragment();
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
        tabs_message.setViewPager(viewpager_message);
    }

    @Override
    public void onRefreshCallback() {

    }
}
