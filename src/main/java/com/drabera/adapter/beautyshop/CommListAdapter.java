/*
 * Shows one commodity row (price, name and number sold) in a shop's coupon list, drawing the price
 * in red.
 */
package com.drabera.adapter.beautyshop;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.headline.UnionGoodShopBean;

public class CommListAdapter extends BaseMultiItemQuickAdapter<UnionGoodShopBean.CommListBean, BaseViewHolder> {
    public CommListAdapter() {
        // Starts with no data, and only item type 0 is mapped to the item_nearby layout.
        super(null);
        addItemType(0, R.layout.item_nearby);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnionGoodShopBean.CommListBean item) {
        // The price is formatted to two decimals, so 12.5 becomes "¥12.50".
        helper.setText(R.id.rulePrice, String.format("¥%.2f", item.getRulePrice()))
                .setText(R.id.commName, String.format("%s", item.getCommName()))
                .setText(R.id.buyNum, "已售" + item.getBuyNum());

        ((TextView) helper.getView(R.id.rulePrice)).setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.red_color));
    }
}
