/*
 * Lists an organization's commodities from a serializable "commodityList" argument and opens a
 * detail screen when one is tapped. initArguments stores the list and initData then hands it to a
 * ServiceAdapter, so the arguments must be read before initData. No network request is made; the
 * list shown is exactly the one passed in.
 */
package com.drabera.fragment.beautyshop.organization;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.adapter.beautyshop.organization.ServiceAdapter;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.beautyshop.OrganizationBean;
import com.drabera.widget.LinearLayoutManagerScrollView;

import java.util.List;

@Deprecated
public class ServiceFragment extends BaseRxFragment {

    @BindView(R.id.rv_project)
    RecyclerView mRvProject;
    private List<OrganizationBean.CommodityListBean> commodityListBeanList;

    @Override
    public int initViews() {
        return R.layout.fragment_service_layout;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The cast is unchecked: the argument is only assumed to be a List of CommodityListBean,
        // and a mismatch would show up later when a row is cast.
        commodityListBeanList = (List<OrganizationBean.CommodityListBean>) arguments.getSerializable("commodityList");
    }

    @Override
    public void initData() {
        mRvProject.setLayoutManager(new LinearLayoutManagerScrollView(mActivity));
        ServiceAdapter adapter = new ServiceAdapter();
        mRvProject.setAdapter(adapter);
        // The argument list goes to the adapter before the click listener is set; both happen
        // before any tap can occur.
        adapter.setNewData(commodityListBeanList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrganizationBean.CommodityListBean commodityListBean = (OrganizationBean.CommodityListBean) adapter.getData().get(position);
                // The detail screen gets the id as a string plus the image, name and remark
                // already held in the row, so it can show these before loading more.
                ProjectDetailActivity.start(getActivity(), String.valueOf(commodityListBean.getId()), commodityListBean.getCommImg(), commodityListBean.getCommName(), commodityListBean.getRemark());
            }
        });
    }
}
