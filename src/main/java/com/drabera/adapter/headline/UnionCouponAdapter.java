/*
 * Shows each coupon of a union shop as one text line stating the gift value given after purchase.
 * The line joins the reduction price and the coupon name.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.UnionGoodShopBean;

public class UnionCouponAdapter extends BaseQuickAdapter<UnionGoodShopBean.CouponChildBean,BaseViewHolder> {
    public UnionCouponAdapter(){
        super(R.layout.recycler_union_coupon_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, UnionGoodShopBean.CouponChildBean item) {
        // For example, reduction price 50 and coupon name "cash coupon" give a line ending in
        // "50元cash coupon".
        helper.setText(R.id.tv_content,"购买后可赠送价值" + item.getReductionPrice() + "元" + item.getCouponName());
    }
}
