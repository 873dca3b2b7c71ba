/*
 * Binds doctor cards with photo, title, years of practice, case count, organization and distance.
 * Each card nests a list of that doctor's service items. Tapping a nested item starts
 * DoctorActivity for the doctor it belongs to.
 */
package com.drabera.adapter.beautyshop.organization;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.activity.beautyshop.DoctorActivity;
import com.drabera.bean.beautyshop.DoctorServicePersonal;
import com.drabera.utils.launcher.ActivityUtils;

public class DoctorAdapter extends BaseQuickAdapter<DoctorServicePersonal, BaseViewHolder> {

    /**
     * Only ever refers to the most recently bound row's list and adapter, because each convert
     * overwrites them.
     */
    private RecyclerView rvCoupon;
    private DoctorServiceItemAdapter adapter;

    public DoctorAdapter() {
        super(R.layout.recycler_organization_doctor);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorServicePersonal item) {
        ImageView photo = helper.getView(R.id.photo);
        // Shows ic_user_head until the photo loads, then crops the photo to a circle.
        Glide.with(MeiduoApp.getContext()).load(item.getPhoto()).apply(new RequestOptions().circleCrop().placeholder(R.mipmap.ic_user_head)).into(photo);
        // Distance keeps two decimals, e.g. 3.456 shows "距离3.46km".
        helper.setText(R.id.personalName, item.getPersonalName())
                .setText(R.id.technicalName, item.getTechnicalName() + "  从业" + item.getWorkingSeniority() + "年")
                .setText(R.id.caseNum, item.getCaseNum() + "个案例")
                .setText(R.id.organName, item.getOrganName())
                .setText(R.id.distance, "距离" + String.format("%.2f", item.getDistance()) + "km");
        // 嵌套医生的服务项目列表
        rvCoupon = helper.getView(R.id.recyclerview);
        rvCoupon.setLayoutManager(new LinearLayoutManager(MeiduoApp.getContext()));
        // A new nested adapter per bind keeps each card's list tied to its own commodities.
        adapter = new DoctorServiceItemAdapter();
        rvCoupon.setAdapter(adapter);
        adapter.setNewData(item.getCommodityList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter is the nested list that was tapped, so position indexes
                // this card's commodities.
                DoctorServicePersonal.CommodityListBean commodityListBean = (DoctorServicePersonal.CommodityListBean) adapter.getData().get(position);
                // The launch goes through the application context, so Android needs
                // FLAG_ACTIVITY_NEW_TASK; the id extra is servicePersonalId as a string.
                ActivityUtils.from(MeiduoApp.getContext())
                        .to(DoctorActivity.class)
                        .defaultAnimate()
                        .extra("id", String.valueOf(commodityListBean.getServicePersonalId()))
                        .flag(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .go();
            }
        });

    }
}
