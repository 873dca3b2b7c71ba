/*
 * Supplies the tab titles and page count for a ViewPager of headline categories, with one fixed
 * first tab placed before one tab per navigation bean.
 */
package com.drabera.adapter.beautyspot;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.drabera.bean.headline.TopNavigationBean;

import java.util.ArrayList;

public class HeadLineTopPageAdapter extends FragmentPagerAdapter {
    private ArrayList<TopNavigationBean> topNavigationBeanArrayList;
    /**
     * 由于第一个参数是推荐，所以我们的position是要从1开始
     */
    public static int extraNum = 1;


    public HeadLineTopPageAdapter(FragmentManager fm, ArrayList<TopNavigationBean> bean) {
        super(fm);
        this.topNavigationBeanArrayList = bean;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // One extra page for the fixed first tab: four beans give five tabs.
        return topNavigationBeanArrayList.size()+extraNum;
    }

    /**
     * 返回页卡的标题
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Tab 0 gets the fixed title; any other tab reads the bean one index lower, so tab 3 reads
        // the bean at index 2.
        return position == 0 ? "推荐" : topNavigationBeanArrayList.get(position - extraNum).getDetailName();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed when notifyDataSetChanged
        // is called, so pages are rebuilt rather than reused.
        return POSITION_NONE;
    }
}
