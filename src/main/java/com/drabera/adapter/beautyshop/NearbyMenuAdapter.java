/*
 * Builds the same filter menu as KouBeiMenuAdapter, without distance: menu 0 is sort and menu 1 is
 * nature, so titles needs two entries.
 */
package com.drabera.adapter.beautyshop;

import android.content.Context;

import com.baiiu.filter.interfaces.OnFilterDoneListener;

/**
 * 附近机构的筛选菜单：智能排序、筛选(机构性质)
 */
public class NearbyMenuAdapter extends KouBeiMenuAdapter {

    public NearbyMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        super(context, titles, new String[][]{SORT, NATURE}, onFilterDoneListener);
    }
}
