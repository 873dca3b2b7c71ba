/*
 * Serves a fixed list of fragments to a ViewPager, and gives each page the title at the same index
 * in a second list.
 */
package com.drabera.views.threeparty;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.drabera.base.BaseRxFragment;

import java.util.List;

/**
 * 顶部频道的 ViewPager 适配器，标题来自频道列表
 */
public class MyTopPageAdapter extends FragmentStatePagerAdapter {

    private List<BaseRxFragment> fragments;
    private List<String> titles;

    public MyTopPageAdapter(FragmentManager fm, List<BaseRxFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, since getCount counts only the
        // fragment list.
        return titles.get(position);
    }
}
