/*
 * Shows chosen DiaryTagsBean tags by name, each with a delete icon whose clicks go through the
 * adapter's child-click listener, so the host decides what removing a tag means.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.DiaryTagsBean;

public class AddLabelSelectAdapter extends BaseQuickAdapter<DiaryTagsBean, BaseViewHolder> {

    private Activity mActivity;

    public AddLabelSelectAdapter(Activity mActivity) {
        super(R.layout.recycler_add_label_content_select);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryTagsBean item) {
        TextView view = helper.getView(R.id.tv_value);
        helper.setText(R.id.tv_value,item.getDetailName());
        // Registers iv_delete_tag as a child view; its click reaches whatever
        // OnItemChildClickListener the owner sets, not this adapter.
        helper.addOnClickListener(R.id.iv_delete_tag);
    }
}
