/*
 * Builds the pages and titles of a view pager with two fixed leading tabs followed by one tab for
 * each entry in the navigation list. Positions 0 and 1 are fixed pages, and every later position p
 * reads navigation entry p - extraNum. Page ids and POSITION_NONE together make the pager rebuild
 * its pages whenever the list is replaced or reordered.
 */
package com.drabera.adapter.beautyshop;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.drabera.bean.headline.TopNavigationBean;
import com.drabera.fragment.beautyshop.KouBeiFragment;
import com.drabera.fragment.beautyshop.NearbyFragment;
import com.drabera.fragment.beautyshop.PageFliterFragment;

import java.util.ArrayList;

public class BeautyShopTopPageAdapter extends FragmentPagerAdapter {
    // 附近和口碑的固定标签
    public static int extraNum = 2;

    private ArrayList<TopNavigationBean> navigationList;

    public BeautyShopTopPageAdapter(FragmentManager fm, ArrayList<TopNavigationBean> beans) {
        super(fm);
        this.navigationList = beans;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? NearbyFragment.newInstance() :
                position == 1 ? KouBeiFragment.newInstance() :
                        PageFliterFragment.newInstance(navigationList.get(position - extraNum).getDetailCode());
    }

    /**
     * Masking the hash with 0xffffffffL gives a non-negative long, and adding extraNum keeps every
     * code id at 2 or above, so it never matches the fixed ids 0 and 1.
     */
    @Override
    public long getItemId(int position) {
        // 固定标签按位置区分，其余按导航编码区分，使列表替换或重排后不会复用旧页面
        return position < extraNum ? position :
                extraNum + (String.valueOf(navigationList.get(position - extraNum).getDetailCode()).hashCode() & 0xffffffffL);
    }

    @Override
    public int getCount() {
        // An empty list still gives two pages.
        return navigationList.size() + extraNum;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "附近" :
                position == 1 ? "口碑" :
                        navigationList.get(position - extraNum).getDetailName();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as gone on each notifyDataSetChanged, so the pager drops them and
        // asks getItem again rather than keeping stale pages.
        return POSITION_NONE;
    }
}
