/*
 * Lists withdrawal records with the apply number, creation date and withdrawn amount.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.ObtainApplicationBean;

/**
 * 头条-提现
 */
public class CarryPresentRecordAdapter extends BaseQuickAdapter<ObtainApplicationBean, BaseViewHolder> {

    public CarryPresentRecordAdapter() {
        super(R.layout.recycler_obtain_detailed);
    }

    @Override
    protected void convert(BaseViewHolder helper, ObtainApplicationBean item) {
        helper.setText(R.id.tv_title, "提现号: " + item.getApplyNo())
                .setText(R.id.tv_date, item.getCreateDate())
                .setText(R.id.tv_number, "-" + item.getWithdrawAmount());
    }
}
