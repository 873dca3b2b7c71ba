/*
 * Shows customer comments as rows with avatar, customer name, date and comment text, using the
 * same row layout and binding as ServicePersonalCommentAdapter.
 */
package com.drabera.adapter.beautyshop.doctor;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.beautyshop.ServicePersonalCommentBean;

public class DoctorCustomerCaseAdapter extends BaseQuickAdapter<ServicePersonalCommentBean, BaseViewHolder> {
    public DoctorCustomerCaseAdapter() {
        super(R.layout.recycler_service_personal_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServicePersonalCommentBean item) {
        // Glide is bound to the application context, so the request does not follow an activity's
        // lifecycle; the default photo shows until the avatar loads, which is then cropped to a
        // circle.
        Glide.with(MeiduoApp.getContext()).load(item.getIcon()).apply(new RequestOptions().placeholder(R.drawable.user_default_photo).circleCrop()).into((ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.custName, item.getCustName())
                .setText(R.id.createDate, item.getCreateDate())
                .setText(R.id.content, item.getContent());
    }
}
