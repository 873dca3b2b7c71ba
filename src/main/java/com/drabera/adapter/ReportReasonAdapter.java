/*
 * Binds report reasons, each with its name and a selected or unselected icon chosen from the
 * item's select flag. Taps on the row container are delivered as child clicks. The adapter only
 * draws the flag and never changes it.
 */
package com.drabera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.ReportBean;

/**
 * 举报理由点击事件
 */

public class ReportReasonAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {

    public ReportReasonAdapter() {
        super(R.layout.recycler_report_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        helper.setText(R.id.tv_reason, item.getReasonName());

        // The click is registered on ll_choice, so the whole row container, not just the icon,
        // reports the tap.
        helper.addOnClickListener(R.id.ll_choice);

        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_choice, R.mipmap.ic_report_select);

        } else {
            helper.setImageResource(R.id.iv_choice, R.mipmap.ic_report_no_select);
        }


    }
}
