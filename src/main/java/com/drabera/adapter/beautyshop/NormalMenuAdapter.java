/*
 * Supplies a drop-down filter menu whose tab count comes from the given titles: a two-level
 * category list, then distance, sort and filter single lists. Each single list reports a choice
 * through OnFilterDoneListener as (tab index, chosen text, its index in the option array as a
 * string). The category list hands the right-hand contents and the final selection to the caller's
 * two listeners.
 */
package com.drabera.adapter.beautyshop;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.typeview.DoubleListView;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.drabera.bean.beautyshop.FilterOneLevelBean;

import java.util.Arrays;
import java.util.List;

public class NormalMenuAdapter implements MenuAdapter {
    private final Context mContext;

    private String[] titles;

    private String[] allproduct = {};
    /**
     * Distance options. A choice reports its array index, so "5千米" is sent as "2".
     */
    private String[] distance = {"1千米", "3千米", "5千米", "10千米", "全城"};
    /**
     * Sort options. "价格从高到低" is sent as "3".
     */
    private String[] intelligentSort = {"不限", "销量最多", "最新上架", "价格从高到低", "价格从低到高"};
    /**
     * Filter options. "支持保险" is sent as "2".
     */
    private String[] filter = {"不限", "支持分期", "支持保险"};

    /**
     * The distance list calls this without a null check, so it must be non-null there. The sort
     * and filter lists skip the callback when it is null.
     */
    private OnFilterDoneListener onFilterDoneListener;
    /**
     * Caller-supplied adapters for the two category columns, reused each time the category view is
     * built.
     */
    private SimpleTextAdapter leftAdapter;
    private SimpleTextAdapter rightAdapter;

    private NormalMenuAdapter.OnLeftClickListener<FilterOneLevelBean, FilterOneLevelBean> leftClickListener;
    private NormalMenuAdapter.OnRightClickListener<FilterOneLevelBean, FilterOneLevelBean> rightClickListener;

    public NormalMenuAdapter(Context context, String[] tabs, SimpleTextAdapter leftAdapter, SimpleTextAdapter rightAdapter, NormalMenuAdapter.OnLeftClickListener<FilterOneLevelBean, FilterOneLevelBean> leftClickListener,
                             NormalMenuAdapter.OnRightClickListener<FilterOneLevelBean, FilterOneLevelBean> rightClickListener, OnFilterDoneListener onFilterDoneListener) {
        mContext = context;
        this.titles = tabs;
        this.onFilterDoneListener = onFilterDoneListener;

        this.leftAdapter = leftAdapter;
        this.rightAdapter = rightAdapter;

        this.leftClickListener = leftClickListener;
        this.rightClickListener = rightClickListener;
    }

    @Override
    public int getMenuCount() {
        // The tab count follows the titles array, but getView builds views only for positions 0 to
        // 3.
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    /**
     * Converts 140dp to pixels for every tab except the filter tab at position 3, which has no
     * bottom margin.
     */
    @Override
    public int getBottomMargin(int position) {
        // 只有筛选菜单的底部边距为0
        if (position == 3) return 0;
        else return UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // Any position outside 0 to 3 returns the container's existing child at that index, which
        // may be null.
        View view = parentContainer.getChildAt(position);
        // Each of the four cases builds a new view on every call.
        switch (position) {
            case 0:
                view = allProductView();
                break;
            case 1:
                view = disTypeView(distance);
                break;
            case 2:
                view = smartSortView(intelligentSort);
                break;
            case 3:
                view = filterView(filter);
                break;
        }
        return view;
    }

    // 商品分类
    private View allProductView() {
        // A left click asks leftClickListener for the right column's items, and a right click
        // forwards the selected left item and right item to rightClickListener.
        DoubleListView<FilterOneLevelBean, FilterOneLevelBean> comTypeDoubleListView = new DoubleListView<>(mContext)
                .leftAdapter(leftAdapter)
                .rightAdapter(rightAdapter)
                .onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<FilterOneLevelBean, FilterOneLevelBean>() {
                    @Override
                    public List<FilterOneLevelBean> provideRightList(FilterOneLevelBean item, int position) {
                        return leftClickListener.provideRightList(item, position);
                    }
                })
                .onRightItemClickListener(new DoubleListView.OnRightItemClickListener<FilterOneLevelBean, FilterOneLevelBean>() {
                    @Override
                    public void onRightItemClick(FilterOneLevelBean item, FilterOneLevelBean s) {
                        rightClickListener.onRightItemClick(item, s);
                    }
                });

        return comTypeDoubleListView;
    }

    /**
     * Tab 1. Reports each choice with tab index 1.
     */
    private View disTypeView(final String[] args) {
        SingleListView<String> singleListView = new SingleListView<String>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    public String provideText(String string) {
                        return string;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        // Gives the left, top and bottom sides 15dp of padding and the right side
                        // none.
                        int p = UIUtil.dp(mContext, 15);
                        checkedTextView.setPadding(p, p, 0, p);
                    }
                })
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        // indexOf searches the option array. Duplicate texts would always resolve
                        // to the first match, and a text not in the array would give "-1".
                        List<String> typeList = Arrays.asList(args);
                        String type = String.valueOf(typeList.indexOf(item));
                        onFilterDoneListener.onFilterDone(1, item, type);
                    }
                });

        singleListView.setList(Arrays.asList(args), -1);
        return singleListView;
    }

    /**
     * Tab 2. Works like the distance list but reports tab index 2.
     */
    private View smartSortView(final String[] args) {

        SingleListView<String> singleListView = new SingleListView<String>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    public String provideText(String string) {
                        return string;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int p = UIUtil.dp(mContext, 15);
                        checkedTextView.setPadding(p, p, 0, p);
                    }
                })
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        if (onFilterDoneListener != null) {
                            List<String> typeList = Arrays.asList(args);
                            String type = String.valueOf(typeList.indexOf(item));
                            onFilterDoneListener.onFilterDone(2, item, type);
                        }
                    }
                });

        singleListView.setList(Arrays.asList(args), -1);
        return singleListView;
    }

    /**
     * Tab 3. Works like the distance list but reports tab index 3.
     */
    private View filterView(final String[] args) {

        SingleListView<String> singleListView = new SingleListView<String>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    public String provideText(String string) {
                        return string;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int p = UIUtil.dp(mContext, 15);
                        checkedTextView.setPadding(p, p, 0, p);
                    }
                })
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        if (onFilterDoneListener != null) {
                            List<String> typeList = Arrays.asList(args);
                            String type = String.valueOf(typeList.indexOf(item));
                            onFilterDoneListener.onFilterDone(3, item, type);
                        }
                    }
                });

        singleListView.setList(Arrays.asList(args), -1);
        return singleListView;
    }

    public interface OnLeftClickListener<LEFTD, RIGHT> {

        /**
         * provide correct right list by left item data and position
         *
         * @param item     leftItemData
         * @param position leftItemPosition
         * @return rightItemList
         */
        List<RIGHT> provideRightList(LEFTD item, int position);
    }

    /**
     * Receives the selected left item together with the right item that was clicked.
     */
    public interface OnRightClickListener<LEFTD, RIGHT> {
        void onRightItemClick(LEFTD item, RIGHT string);
    }
}
