/*
 * Supplies the drop-down filter menus: each menu title gets a single-choice list of strings. When
 * a row is tapped, the listener receives the menu index, the row text and the row's index as a
 * string. The public constructor builds three menus (distance, sort, nature), and subclasses pass
 * their own set of lists.
 */
package com.drabera.adapter.beautyshop;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.Arrays;
import java.util.List;

/**
 * 口碑机构的筛选菜单：全城(距离)、智能排序、筛选(机构性质)，每项回报所在菜单、文字与序号
 */
public class KouBeiMenuAdapter implements MenuAdapter {

    /**
     * Package-visible so NearbyMenuAdapter can reuse the same option lists.
     */
    static final String[] DISTANCE = {"1千米", "3千米", "5千米", "10千米", "全城"};
    static final String[] SORT = {"不限", "离我最近", "好评优先", "人气最高"};
    static final String[] NATURE = {"不限", "医院", "门诊部", "诊所"};

    private final Context mContext;
    private final String[] titles;
    private final String[][] lists;
    private final OnFilterDoneListener onFilterDoneListener;

    /**
     * titles must have one entry per list here (three). getMenuCount counts titles but getView
     * indexes lists, so an extra title would index past the end of lists.
     */
    public KouBeiMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this(context, titles, new String[][]{DISTANCE, SORT, NATURE}, onFilterDoneListener);
    }

    KouBeiMenuAdapter(Context context, String[] titles, String[][] lists, OnFilterDoneListener onFilterDoneListener) {
        mContext = context;
        this.titles = titles;
        this.lists = lists;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Every menu leaves the same 140dp gap below its drop-down.
        return UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(final int position, FrameLayout parentContainer) {
        // Arrays.asList wraps the array without copying it, so indexOf below searches the same
        // options that are shown.
        final List<String> list = Arrays.asList(lists[position]);
        SingleListView<String> singleListView = new SingleListView<String>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    public String provideText(String string) {
                        return string;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        // Pads 15dp on the left, top and bottom and none on the right.
                        int p = UIUtil.dp(mContext, 15);
                        checkedTextView.setPadding(p, p, 0, p);
                    }
                })
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        // The options within each list are distinct, so indexOf gives the tapped
                        // row. For example, tapping "5千米" in menu 0 reports (0, "5千米", "2").
                        onFilterDoneListener.onFilterDone(position, item, String.valueOf(list.indexOf(item)));
                    }
                });
        // Starts with no row checked.
        singleListView.setList(list, -1);
        return singleListView;
    }
}
