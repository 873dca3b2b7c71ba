/*
 * Binds coupon rows with the reduction amount, issuing organ name, coupon name and a tv_use
 * button; taps on tv_use and check go to the base adapter's child click listener.
 */
package com.drabera.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.MyCouponBean;

public class MyCouponAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {

    public MyCouponAdapter() {
        super(R.layout.recycler_my_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean item) {
        helper.addOnClickListener(R.id.tv_use);
        helper.addOnClickListener(R.id.check);
        helper.setText(R.id.tv_discount_money, "" + item.getReductionPrice()).setText(R.id.tv_name
                , item.getCouponOrganName())
                .setText(R.id.couponName, item.getCouponName())
                .addOnClickListener(R.id.tv_use);
        // An isReceived of "0" labels the button as claim-now and "1" as use. A null, empty or
        // other value leaves the label from the layout or from a recycled row.
        if (!TextUtils.isEmpty(item.getIsReceived())) {
            if (item.getIsReceived().equals("0")) {
                helper.setText(R.id.tv_discount_money, String.valueOf(item.getReductionPrice()));
                helper.setText(R.id.tv_use, "立即领取");

            } else if (item.getIsReceived().equals("1")) {
                helper.setText(R.id.tv_use, "去使用");
            }
        }
    }

}
