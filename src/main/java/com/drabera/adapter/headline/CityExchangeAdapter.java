/*
 * Lists goods that can be bought with points in the same city. Each row has a struck-through cash
 * price, a distance, a first image and an action view. The user's point balance passed to the
 * constructor decides the action view.
 */
package com.drabera.adapter.headline;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.ExchangeCommodityBean;
import com.drabera.utils.ArithUtil;
import com.drabera.utils.GlideUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 头条-同城兑换
 */
public class CityExchangeAdapter extends BaseQuickAdapter<ExchangeCommodityBean, BaseViewHolder> {

    /**
     * The user's point balance as text. It is parsed with Integer.parseInt on every bind, so it
     * must hold an integer.
     */
    private String mPoint;

    public CityExchangeAdapter(String point) {
        super(R.layout.recycler_integral_exchange_item);
        mPoint = point;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeCommodityBean item) {
        helper.setText(R.id.tv_title, item.getCommName())
                .setText(R.id.tv_category, item.getDetailName())
                .setText(R.id.tv_mechanism_name, item.getOrganName())
                .setText(R.id.tv_distance, ArithUtil.formatDouble((Double.parseDouble(item.getDistance()))) + "km")
                .setText(R.id.tv_integral_number, item.getSproutPrice() + "")
                .setText(R.id.tv_original_price, "¥" + item.getPrice())
                .addOnClickListener(R.id.tv_bean_sprouts)
                .addOnClickListener(R.id.tv_exchange)
                .addOnClickListener(R.id.ll_exchange);
        TextView mTvOriginalPrice = helper.getView(R.id.tv_original_price);
        // OR-ing the strike-through flag keeps the paint's other flags.
        mTvOriginalPrice.getPaint().setFlags(mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (!TextUtils.isEmpty(item.getCommImg())) {
            // Only the first of the comma-separated image URLs is loaded.
            List<String> mImgs = Arrays.asList(item.getCommImg().split(","));
            GlideUtils.loadImageViewLoading(mImgs.get(0), (ImageView) helper.getView(R.id.iv_icon));
        }
        // More points than the price shows tv_exchange, while an equal or lower balance shows
        // tv_bean_sprouts. Each branch hides the other view.
        if (Integer.parseInt(mPoint) > item.getSproutPrice()) {
            helper.setGone(R.id.tv_exchange, true);
            helper.setGone(R.id.tv_bean_sprouts, false);
        } else {
            helper.setGone(R.id.tv_bean_sprouts, true);
            helper.setGone(R.id.tv_exchange, false);
        }
    }
}
