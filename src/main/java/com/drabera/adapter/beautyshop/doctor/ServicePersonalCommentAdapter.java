/*
 * Shows service staff comments as rows with a circular avatar, customer name, date and comment
 * text.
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

public class ServicePersonalCommentAdapter extends BaseQuickAdapter<ServicePersonalCommentBean, BaseViewHolder> {
    public ServicePersonalCommentAdapter() {
        super(R.layout.recycler_service_personal_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServicePersonalCommentBean item) {
        // The default user photo shows until the avatar loads; Glide uses the application context
        // rather than an activity.
        Glide.with(MeiduoApp.getContext()).load(item.getIcon()).apply(new RequestOptions().placeholder(R.drawable.user_default_photo).circleCrop()).into((ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.custName, item.getCustName())
                .setText(R.id.createDate, item.getCreateDate())
                .setText(R.id.content, item.getContent());
    }
}
