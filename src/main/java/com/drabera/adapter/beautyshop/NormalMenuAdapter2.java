/*
 * Supplies the drop-down panels of a four-tab filter menu. Tabs 0 and 1 are two-level lists, each
 * built from its own caller-owned pair of adapters and pair of listeners. Tabs 2 and 3 are single
 * lists of fixed sort and filter labels. Two-level clicks go to the caller's listeners, which also
 * supply each right-hand list. Single-list picks go to the OnFilterDoneListener with a tab code,
 * the label, and the label's index as a string.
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

public class NormalMenuAdapter2 implements MenuAdapter {
    private final Context mContext;

    /**
     * The length of this array sets the tab count, but getView builds panels only for indices 0 to
     * 3.
     */
    private String[] titles;

    /**
     * Receives single-list picks; smartSortView and filterView skip the call when it is null.
     */
    private OnFilterDoneListener onFilterDoneListener;//回调监听器

    /**
     * Handed straight to the tab 0 DoubleListView as its left and right column adapters.
     */
    private SimpleTextAdapter leftAdapter,rightAdapter;//一级，二级adapter

    private OnLeftClickListener<FilterOneLevelBean, FilterOneLevelBean> leftClickListener;//一级  item click监听器
    private OnRightClickListener<FilterOneLevelBean, FilterOneLevelBean> rightClickListener;//二级  item click监听器

    /**
     * Same roles as the fields above, but used by the tab 1 panel.
     */
    private SimpleTextAdapter leftAdapter2,rightAdapter2;//一级，二级adapter
    private OnLeftClickListener2<FilterOneLevelBean, FilterOneLevelBean> leftClickListener2;
    private OnRightClickListener2<FilterOneLevelBean, FilterOneLevelBean> rightClickListener2;

    private String[] allproduct = {};
    private String[] distance = {"1千米", "3千米", "5千米", "10千米","全城"};//距离
    /**
     * Order matters because a pick is reported by its index in this array, so 销量最多 is sent as "1".
     */
    private String[] intelligentSort = {"不限", "销量最多", "最新上架", "价格从高到低", "价格从低到高"};//智能排序
    /**
     * filterView reports these by index, so 支持分期 is sent as "1".
     */
    private String[] filter = {"不限", "支持分期", "支持保险"};//筛选


    /**
     * Nothing is checked here. The double-list listeners are first called when an item in tab 0 or
     * tab 1 is clicked.
     */
    public NormalMenuAdapter2(Context context, String[] titles,SimpleTextAdapter leftAdapter,
                              SimpleTextAdapter rightAdapter,
                              OnLeftClickListener<FilterOneLevelBean, FilterOneLevelBean> leftClickListener,
                              OnRightClickListener<FilterOneLevelBean, FilterOneLevelBean> rightClickListener, OnFilterDoneListener onFilterDoneListener, SimpleTextAdapter leftAdapter2, SimpleTextAdapter rightAdapter2,
                              OnLeftClickListener2<FilterOneLevelBean, FilterOneLevelBean> leftClickListener2,
                              OnRightClickListener2<FilterOneLevelBean, FilterOneLevelBean> rightClickListener2) {
        mContext = context;

        this.titles=titles;
        this.onFilterDoneListener=onFilterDoneListener;
        this.leftAdapter=leftAdapter;
        this.rightAdapter=rightAdapter;
        this.leftClickListener=leftClickListener;
        this.rightClickListener=rightClickListener;

        this.leftAdapter2=leftAdapter2;
        this.rightAdapter2=rightAdapter2;
        this.leftClickListener2=leftClickListener2;
        this.rightClickListener2=rightClickListener2;

    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    /**
     * Returns 0 for position 3. Every other position gets 140 passed through UIUtil.dp.
     */
    @Override
    public int getBottomMargin(int position) {
        return position==3?0:UIUtil.dp(mContext, 140);
    }

    /**
     * Each call for tabs 0 to 3 builds a fresh panel. The container's existing child is returned
     * only for other positions, and getChildAt gives null when the container has no child at that
     * index.
     */
    @Override
    public View getView(int position, FrameLayout parentContainer) {
        View view = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                view = allProductView();
                break;
            case 1:
                view = allProductView2();
                break;
            case 2:
                view = smartSortView(intelligentSort);
                break;
            case 3:
                view = filterView(filter);
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * 双列表
     */
    private View allProductView() {

        // Tab 0 panel. A left click asks leftClickListener for the right-hand items of that left
        // item and its position. A right click passes both the left and the right item to
        // rightClickListener.
        DoubleListView<FilterOneLevelBean, FilterOneLevelBean> comTypeDoubleListView
                = new DoubleListView<FilterOneLevelBean, FilterOneLevelBean>(mContext)
                .leftAdapter(leftAdapter)
                .rightAdapter(rightAdapter)
                .onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<FilterOneLevelBean, FilterOneLevelBean>() {
                    @Override
                    public List<FilterOneLevelBean> provideRightList(FilterOneLevelBean item, int position) {
                        return leftClickListener.provideRightList(item, position);
                    }
                }).onRightItemClickListener(new DoubleListView.OnRightItemClickListener<FilterOneLevelBean, FilterOneLevelBean>() {
                    @Override
                    public void onRightItemClick(FilterOneLevelBean item, FilterOneLevelBean string) {
                        rightClickListener.onRightItemClick(item,string);
                    }
                });

        return comTypeDoubleListView;
    }

    /**
     * 单列表
     */
    private View disTypeView(final String[] args) {

        // Single list of args. A pick reports code 1 with the pick's index in args, so the second
        // label gives "1".
        SingleListView<String> singleListView = new SingleListView<String>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    public String provideText(String string) {
                        return string;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        // Gives 15dp on the left, top and bottom and none on the right to each
                        // checked text view the adapter sets up.
                        int padding = UIUtil.dp(NormalMenuAdapter2.this.mContext, 15);
                        checkedTextView.setPadding(padding, padding, 0, padding);
                    }
                }).onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        List<String> typeList = Arrays.asList(args);
                        // indexOf returns the first matching label, so a duplicate label reports
                        // its first index, and a label not found in args gives "-1".
                        String type=String.valueOf(typeList.indexOf(item));
                        onFilterDoneListener.onFilterDone(1,item,type);
                    }
                });

        singleListView.setList(Arrays.asList(args), -1);

        return singleListView;
    }

    /**
     * 智能排序
     */
    private View smartSortView(final String[] args) {

        // Tab 2 panel. A pick reports code 2, the label and its index in args, so 价格从高到低 gives
        // "3".
        SingleListView<String> singleListView = new SingleListView<String>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    public String provideText(String string) {
                        return string;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int padding = UIUtil.dp(NormalMenuAdapter2.this.mContext, 15);
                        checkedTextView.setPadding(padding, padding, 0, padding);
                    }
                }).onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        // With no listener set, a pick reports nothing.
                        if(onFilterDoneListener!=null){
                            List<String> typeList = Arrays.asList(args);
                            String type=String.valueOf(typeList.indexOf(item));
                            onFilterDoneListener.onFilterDone(2,item,type);
                        }
                    }
                });

        singleListView.setList(Arrays.asList(args), -1);

        return singleListView;
    }

    /**
     * 筛选
     */
    private View filterView(final String []args) {

        // Tab 3 panel. A pick reports code 3 with its index, so 支持保险 gives "2".
        SingleListView<String> singleListView = new SingleListView<String>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    public String provideText(String string) {
                        return string;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int padding = UIUtil.dp(NormalMenuAdapter2.this.mContext, 15);
                        checkedTextView.setPadding(padding, padding, 0, padding);
                    }
                }).onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        if(onFilterDoneListener!=null){
                            List<String> typeList = Arrays.asList(args);
                            String type=String.valueOf(typeList.indexOf(item));
                            onFilterDoneListener.onFilterDone(3,item,type);
                        }
                    }
                });

        singleListView.setList(Arrays.asList(args), -1);

        return singleListView;
    }

    /**
     * 双列表2
     */
    private View allProductView2() {

        // Tab 1 panel. It is wired like tab 0 but uses the second adapter pair and the
        // provideRightList2 and onRightItemClick2 methods.
        DoubleListView<FilterOneLevelBean, FilterOneLevelBean> comTypeDoubleListView
                = new DoubleListView<FilterOneLevelBean, FilterOneLevelBean>(mContext)
                .leftAdapter(leftAdapter2)
                .rightAdapter(rightAdapter2)
                .onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<FilterOneLevelBean, FilterOneLevelBean>() {
                    @Override
                    public List<FilterOneLevelBean> provideRightList(FilterOneLevelBean item, int position) {
                        return leftClickListener2.provideRightList2(item, position);
                    }
                }).onRightItemClickListener(new DoubleListView.OnRightItemClickListener<FilterOneLevelBean, FilterOneLevelBean>() {
                    @Override
                    public void onRightItemClick(FilterOneLevelBean item, FilterOneLevelBean string) {
                        rightClickListener2.onRightItemClick2(item,string);
                    }
                });

        return comTypeDoubleListView;
    }

    /**
     * Returns the right-hand items shown after a given left item, at its position, is clicked in
     * tab 0.
     */
    public interface OnLeftClickListener<LEFTD, RIGHTD> {
        List<RIGHTD> provideRightList(LEFTD item, int position);
    }

    /**
     * Receives the chosen left item together with the clicked right-hand item in tab 0.
     */
    public interface OnRightClickListener<LEFTD, RIGHT> {
        void onRightItemClick(LEFTD item, RIGHT itemRight);
    }

    /**
     * These mirror the two interfaces above under different method names. One class can therefore
     * implement both pairs with the same type arguments and still tell tab 0 clicks from tab 1
     * clicks.
     */
    public interface OnLeftClickListener2<LEFTD, RIGHTD> {
        List<RIGHTD> provideRightList2(LEFTD item, int position);
    }

    public interface OnRightClickListener2<LEFTD, RIGHT> {
        void onRightItemClick2(LEFTD item, RIGHT itemRight);
    }
}
