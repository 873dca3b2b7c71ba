/*
 * Lists the coupons attached to a cart line, one line of text each, naming the coupon and its
 * value.
 */
package com.drabera.adapter.beautyshop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.shopcart.ShopCartListBean;

public class ShopCartItemCouponAdapter extends BaseQuickAdapter<ShopCartListBean.CartListBean.CouponChild, BaseViewHolder> {
    public ShopCartItemCouponAdapter() {
        super(R.layout.recycler_shop_cart_list_item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartListBean.CartListBean.CouponChild item) {
        // %d needs getReductionPrice to be an integer type; 50 and "X" give "购买后可赠送价值50元X".
        helper.setText(R.id.couponName, String.format("购买后可赠送价值%d元%s", item.getReductionPrice(), item.getCouponName()));
    }
}
