/*
 * Lists published diary books, each row showing the creation date, the title and how many diary
 * entries the book holds.
 */
package com.drabera.adapter.beautyspot;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.beautyspot.DiariesListBean;

public class DiariesPublishAdapter extends BaseQuickAdapter<DiariesListBean, BaseViewHolder> {
    public DiariesPublishAdapter() {
        super(R.layout.item_diaries_publish);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiariesListBean item) {
        helper.setText(R.id.tv_date,item.getCreateDate());
        helper.setText(R.id.tv_title,item.getTitle());
        // The count is wrapped in fixed surrounding text, so a diary number of 3 yields "共3篇日记".
        helper.setText(R.id.tv_diariesNum,"共"+item.getDiaryNum()+"篇日记");
    }
}
