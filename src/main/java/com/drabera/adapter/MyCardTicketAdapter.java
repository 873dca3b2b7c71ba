/*
 * Binds each coupon into a recycler_my_card_ticket_item row. The organisation name goes into two
 * views, along with the reduction amount and a "start-end" validity range that TimeUtils parses
 * from long date strings and reformats. A state of 1 stamps the row with the already-used image,
 * and every other state shows the invalid image.
 */
package com.drabera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.MyCouponBean;
import com.drabera.utils.TimeUtils;

/**
 * 我的—我的卡券
 */
public class MyCardTicketAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {

    public MyCardTicketAdapter() {
        super(R.layout.recycler_my_card_ticket_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean item) {
        // Concatenation with "" makes the amount text, so setText is not handed a number that it
        // would treat as a resource id.
        helper.setText(R.id.tv_name,item.getCouponOrganName())
                .setText(R.id.tv_amount_money,""+item.getReductionPrice());

        //优惠券标题
        helper.setText(R.id.couponOrganName,item.getCouponOrganName());
        //使用有效时间
        helper.setText(R.id.limitime, TimeUtils.dateToStr(TimeUtils.strToDateLong(item.getStartTime()))+"-"+TimeUtils.dateToStr(TimeUtils.strToDateLong(item.getEndTime())));
        // Only state 1 gets the used stamp, so any unknown state is shown as invalid.
        if (item.getState()==1){
            helper.setImageResource(R.id.iv_state,R.mipmap.ic_already_use);
        }else{
            helper.setImageResource(R.id.iv_state,R.mipmap.ic_invalid);
        }


    }

}
