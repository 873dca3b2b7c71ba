/*
 * Fills each cashier order row with the organization name, the order number, the discount amount
 * formatted by ArithUtil with a ￥ prefix, the creation time and a confirmation status.
 */
package com.drabera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.me.CashierBean;
import com.drabera.utils.ArithUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 收银列表订单列表适配器
 */
public class CashierAdapter extends BaseQuickAdapter<CashierBean, BaseViewHolder> {


    public CashierAdapter() {
        super(R.layout.item_cashier);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashierBean item) {
        helper.setText(R.id.tv_organName, item.getOrganName());
        helper.setText(R.id.tv_orderNo, "订单号:" + item.getOrderNumber());

        BigDecimal ds=new BigDecimal(item.getDiscountMoney()).setScale(2, RoundingMode.UP);
        helper.setText(R.id.tv_orderMoney, "￥" + ArithUtil.formatDouble(item.getDiscountMoney()));
        helper.setText(R.id.tv_orderTime, "订单时间：" +  item.getCreateDate());

        // An empty confirmed time shows the order as unconfirmed (未确认), and any other value shows
        // it as confirmed (已确认). Calling equals here needs getConfirmedTime to be non-null.
        if (item.getConfirmedTime().equals("")){
            helper.setText(R.id.tv_orderStatus, "订单状态：未确认");
        } else {
            helper.setText(R.id.tv_orderStatus, "订单状态：已确认");
        }

    }



}
