/*
 * Binds the user's usage records: product name, consumption time, portions used and a product
 * thumbnail loaded through GlideUtils. Every row sets all four views, so a recycled row keeps
 * nothing from its previous item.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.me.VertifyOrderRecord;
import com.drabera.utils.GlideUtils;

/**
 * 我的使用记录
 */

public class UsingRecordAdapter extends BaseQuickAdapter<VertifyOrderRecord, BaseViewHolder> {

    private Activity mActivity;

    public UsingRecordAdapter(Activity activity) {
        super(R.layout.item_usingrecode);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, VertifyOrderRecord item) {
        // The thumbnail view is fetched once here so both branches below can either load into it
        // or clear it.
        ImageView icon = (ImageView) helper.getView(R.id.my_attention_image);

        helper.setText(R.id.tv_message1, item.getCommodityName());
        helper.setText(R.id.tv_time, "消费时间：" + item.getCreateDate());
        // The count is concatenated straight into the label, so a count of 2 shows as 使用：2份.
        helper.setText(R.id.tv_num, "使用：" + item.getVertifyNum() + "份");

        // commodityImg can hold several comma-separated entries and only the first is loaded, e.g.
        // "a.jpg,b.jpg" loads a.jpg. When it is empty the recycled view's load is cleared.
        if (!TextUtils.isEmpty(item.getCommodityImg())) {
            GlideUtils.loadImageViewLoadingOrder(item.getCommodityImg().split(",")[0], icon);
        } else {
            Glide.with(MeiduoApp.getContext()).clear(icon);
        }


    }
}
