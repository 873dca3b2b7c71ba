/*
 * Serves fragments and titles by position from the constructor's lists. The count follows the
 * fragment list, so titles needs at least as many entries.
 */
package com.drabera.views;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.drabera.base.BaseRxFragment;

import java.util.List;

/**
 * 页面 + 标题的 ViewPager 适配器
 */
public class MyPageAdapter extends FragmentPagerAdapter {

    private List<BaseRxFragment> fragments;
    private String[] titles;

    public MyPageAdapter(FragmentManager fm, List<BaseRxFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance. FragmentPagerAdapter asks for it only when the manager
        // does not already hold that position's fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
