/*
 * Binds AppointmentBean rows with the project name as the title and a nested
 * AppointmentItemListAdapter list holding two fixed entries, not the booking's data.
 * setListViewHeightByItem sets a ListView's height to the sum of its item heights plus dividers,
 * so the view is tall enough to show every item at once.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.AppointmentBean;
import com.drabera.bean.ManageAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约历史&待服务
 */
public class AppointmentStayAdapter extends BaseQuickAdapter<AppointmentBean, BaseViewHolder> {

    private Context mContext;
    private List<ManageAddressBean> list;

    public AppointmentStayAdapter(Activity mActivity) {
        super(R.layout.item_appointment_stay);
        this.mContext = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentBean item) {
        helper.setText(R.id.iv_title, item.getAppointmentProjectName());

        RecyclerView mRecyclerView = helper.getView(R.id.rv);
        AppointmentItemListAdapter mAdapter = new AppointmentItemListAdapter();
        list = new ArrayList<>();
        list.add(new ManageAddressBean("11"));
        list.add(new ManageAddressBean("22"));
        mAdapter.setNewData(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        View childAt = mRecyclerView.getChildAt(0);


    }

    /**
     * Returns early for a null view or a null adapter, leaving the height unchanged.
     */
    private void setListViewHeightByItem(ListView listView) {
        if(listView == null) return;
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            // pre-condition
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = mAdapter.getCount(); i < len; i++) { // mAdapter.getCount()返回数据项的数目
            // Each item view is inflated fresh with no convertView and measured with spec 0, which
            // is UNSPECIFIED, so each one reports its natural height without regard to the list's
            // width.
            View listItem = mAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three items of 100 px with 2 px dividers give 300 + 2×2 = 304; with zero items
        // count−1 is −1, so the height becomes minus one divider height.
        params.height = totalHeight + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
