/*
 * Shows one photo per cell in a complaint row's nested strip, passing each URL string to
 * GlideUtils.loadImageViewLoading for iv_01.
 */
package com.drabera.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.utils.GlideUtils;

public class MyComplaintFragmentImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyComplaintFragmentImageListAdapter() {
        super(R.layout.item_my_complaint2);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.loadImageViewLoading(item,(ImageView) helper.getView(R.id.iv_01));
    }
}
