/*
 * Lists point-record entries, showing each entry's date, signed point change and title.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.IntegralRecordBean;

public class IntegralDetailedAdapter extends BaseQuickAdapter<IntegralRecordBean, BaseViewHolder> {

    public IntegralDetailedAdapter() {
        super(R.layout.recycler_integral_detailed_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRecordBean item) {
        helper.setText(R.id.tv_time,item.getCreateDate());
        // An add flag of 0 marks a deduction and any other value marks a gain. A point value of 20
        // shows as -20 or +20.
        if(item.getIsAdd()==0){
          helper.setText(R.id.tv_add_number,"-"+item.getPointValue());
        }else {
            helper.setText(R.id.tv_add_number,"+"+item.getPointValue());
        }
        // Point type 1 always gets a fixed deduction title. Every other type shows the record's
        // own detail name.
        if(item.getPointType()==1){
            helper.setText(R.id.tv_title,"兑换扣减");
        }else {
            helper.setText(R.id.tv_title,item.getDetailName());
        }

    }
}
