/*
 * Lists a service person's commodities, cut to three rows with a more-link footer when the
 * returned page holds more than three. initArguments stores the "id" argument. initData sets up
 * the list and row clicks, then issues one commodityList request with the base class's paging
 * values and servicePersonalId. The response handler trims the adapter and adds the footer built
 * by addFooterView, whose tap opens DoctorHotSellMoreActivity with the same id.
 */
package com.drabera.fragment.beautyshop.doctor;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baiiu.filter.util.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.activity.beautyshop.DoctorHotSellMoreActivity;
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.adapter.beautyshop.doctor.DoctorHotSellAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.PagesBean;
import com.drabera.bean.headline.ShareCommodityListBean;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.SpannableStringUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.widget.LinearLayoutManagerScrollView;

import java.util.HashMap;

public class DoctorHotSellFragment extends BaseRxFragment {
    @BindView(R.id.rv_project)
    RecyclerView mRvProject;
    private DoctorHotSellAdapter hotSellAdapter;
    /**
     * Service person id from the "id" argument, 0 if absent. It is used in both the request and
     * the footer's extra.
     */
    private int id;

    @Override
    public int initViews() {
        return R.layout.fragment_doctor_hot_sell;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        id = arguments.getInt("id");
    }

    @Override
    public void initData() {
        mRvProject.setLayoutManager(new LinearLayoutManagerScrollView(mActivity));
        hotSellAdapter = new DoctorHotSellAdapter();
        mRvProject.setAdapter(hotSellAdapter);
        // A row tap opens the project detail page with the commodity id as a String, together with
        // its image, name and remark.
        hotSellAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareCommodityListBean bean = (ShareCommodityListBean) adapter.getData().get(position);
                ProjectDetailActivity.start(getActivity(), String.valueOf(bean.getId()), bean.getCommImg(),
                        bean.getCommName(), bean.getRemark());
            }
        });
        // This is called last, once hotSellAdapter exists, because the page transformer is
        // constructed with that adapter.
        commodityList();
    }

    private void commodityList() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("servicePersonalId", String.valueOf(id));
        mApiService.commodityList(map)
                .compose(new RxPageTransformer<>(hotSellAdapter, pageNum))
                .subscribe(new SimpleObserver<PagesBean<ShareCommodityListBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<ShareCommodityListBean> shareCommodityListBeanPagesBean) {
                        super.onNext(shareCommodityListBeanPagesBean);
                        // Only pages with more than three items are trimmed and get a footer; with
                        // three or fewer this callback changes nothing. For example, 5 items
                        // returned keeps items 0 to 2 and the footer reads "查看全部  5个特惠 >".
                        if (shareCommodityListBeanPagesBean.getData().size() > 3) {
                            hotSellAdapter.setNewData(shareCommodityListBeanPagesBean.getData().subList(0, 3));
                            // addFooterView appends a footer rather than replacing one.
                            hotSellAdapter.addFooterView(addFooterView(mRvProject, shareCommodityListBeanPagesBean.getData().size()));
                        }
                    }
                });
    }


    /**
     * The footer is inflated against the RecyclerView's parent so that it carries layout params.
     * The cast below needs a parent that produces LinearLayout.LayoutParams. The footer gets a
     * 10dp top margin, and the whole label comes from the formatted count.
     */
    private View addFooterView(RecyclerView mRvDiary, int num) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.doctor_customer_more_layout, (ViewGroup) mRvDiary.getParent(), false);

        TextView more_num = (TextView) view.findViewById(R.id.more_num);
        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        topParams.setMargins(0, UIUtil.dp(getContext(), 10), 0, 0);
        more_num.setText(SpannableStringUtils.getBuilder("")
                .append(String.format("查看全部  %d个特惠 >", num))
                .setForegroundColor(getResources().getColor(R.color.order_price))
                .create());
        // Opens the full commodity list with id as an int extra.
        more_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.from(mActivity).to(DoctorHotSellMoreActivity.class).defaultAnimate()
                        .extra("id", id)
                        .go();
            }
        });
        return view;
    }
}
