/*
 * Lists goods already redeemed with points, each with a struck-through cash price and its first
 * image. The order state picks between a view-code button and a status label.
 */
package com.drabera.adapter.headline;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.ConvertibilityCommodityBean;
import com.drabera.utils.ArithUtil;
import com.drabera.utils.GlideUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 头条-积分兑换商品
 */
public class ExchangeCommodityAdapter extends BaseQuickAdapter<ConvertibilityCommodityBean, BaseViewHolder> {

    public ExchangeCommodityAdapter() {
        super(R.layout.recycler_exchange_commodity_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConvertibilityCommodityBean item) {
        // The view-code button reports taps through the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_see_code);
        helper.setText(R.id.tv_title, item.getCommName())
                .setText(R.id.tv_category, item.getDetailName())
                .setText(R.id.tv_mechanism_name, item.getOrganName())
                .setText(R.id.tv_integral_number, item.getExchangePoint() + "")
                .setText(R.id.tv_original_price, "¥" + ArithUtil.formatDouble(Double.valueOf(item.getPrice())))
                .setGone(R.id.tv_distance, false)
                .addOnClickListener(R.id.tv_state)
                .addOnClickListener(R.id.ll_exchange);
        TextView mTvOriginalPrice = helper.getView(R.id.tv_original_price);
        // OR-ing in the strike-through flag keeps the paint's other flags.
        mTvOriginalPrice.getPaint().setFlags(mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (!TextUtils.isEmpty(item.getCommImg())) {
            // Only the first of the comma-separated image URLs is loaded.
            List<String> mImgs = Arrays.asList(item.getCommImg().split(","));
            GlideUtils.loadImageViewLoading(mImgs.get(0), (ImageView) helper.getView(R.id.iv_icon));
        }
        // State 1 shows only the view-code button. State 2 shows "已核销" and state 3 shows "已过期",
        // each hiding the button. Any other value changes neither view, so a recycled row keeps
        // its earlier visibility.
        if (item.getPoState() == 1) {
            helper.setGone(R.id.tv_see_code, true).setGone(R.id.tv_state, false);
        } else if (item.getPoState() == 2) {
            helper.setText(R.id.tv_state, "已核销")
                    .setGone(R.id.tv_state, true)
                    .setGone(R.id.tv_see_code, false);
        } else if (item.getPoState() == 3) {
            helper.setText(R.id.tv_state, "已过期")
                    .setGone(R.id.tv_state, true)
                    .setGone(R.id.tv_see_code, false);
        }
    }
}
