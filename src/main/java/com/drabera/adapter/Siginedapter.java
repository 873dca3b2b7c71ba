/*
 * Shows the line items of an order on a signing screen: goods name, quantity, specification, unit
 * price and line total, with both prices held to two decimal places.
 */
package com.drabera.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.me.demoBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Siginedapter extends BaseQuickAdapter<demoBean.OrderDetailListBean, BaseViewHolder> {

    private Activity mActivity;

    private String mType;

    public Siginedapter(String type){
        super(R.layout.item_signe);
        mType=type;
    }

    /**
     * Row ids are the positions themselves, so a row's id changes when rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, demoBean.OrderDetailListBean item) {
        helper.setText(R.id.tv_project_name,"商品名称："+item.getGoodsName());//（商品名称）
        helper.setText(R.id.tv_project_num,"商品数量："+item.getGoodsNumber());//（商品数量）
        helper.setText(R.id.tv_project_size,"商品规格："+item.getSpecification());//（规格）

        // Both values are rounded up, away from zero, to two places, and the total uses the
        // unrounded price. A price of 9.991 shows 10.00, and with a quantity of 3 the total of
        // 29.973 shows 29.98.
        BigDecimal bg = BigDecimal.valueOf(item.getGoodsPrice()).setScale(2, RoundingMode.UP);
        BigDecimal bg1 = BigDecimal.valueOf(item.getGoodsPrice()).multiply(BigDecimal.valueOf(item.getGoodsNumber())).setScale(2, RoundingMode.UP);

        helper.setText(R.id.tv_project_price,"商品价格："+bg);//（商品价格）
       helper.setText(R.id.tv_project_price_totle,"总价："+bg1);
    }
}
