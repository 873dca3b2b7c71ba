/*
 * Fills one row of a commodity list from a ShareCommodityListBean: a bold bracketed name followed
 * by the remark, the organisation name, the distance, two prices, the buyer count, instalment and
 * insurance badges, and the first product image. Glide loads are bound to the fragment passed to
 * the constructor.
 */
package com.drabera.adapter.beautyshop;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.ShareCommodityListBean;
import com.drabera.fragment.beautyshop.PageFliterFragment2;
import com.drabera.utils.OtherUtils;
import com.drabera.utils.SpannableStringUtils;

import java.util.Arrays;
import java.util.List;

public class NormalFollowAdapter2 extends BaseQuickAdapter<ShareCommodityListBean, BaseViewHolder> {
    private PageFliterFragment2 fragment;

    public NormalFollowAdapter2(PageFliterFragment2 fg) {
        super(R.layout.recycler_meigou_normal_item);
        this.fragment = fg;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareCommodityListBean item) {
        // The name is wrapped in square brackets and bolded, and the remark follows in plain text
        // with no separator.
        helper.setText(R.id.commName, SpannableStringUtils.getBuilder("")
                .append(String.format("[%s]", item.getCommName())).setBold()
                .append(item.getRemark())
                .create());
        helper.setText(R.id.organName, item.getOrganName());
        // Visibility depends only on whether location is enabled; the distance text below is set
        // either way.
        if (OtherUtils.isLocationEnabled(mContext)) {
            helper.setVisible(R.id.distance, true);
        } else {
            helper.setVisible(R.id.distance, false);
        }
        // Values under 1 are treated as kilometres and shown in whole metres, truncated, so 0.3456
        // becomes 345m. From 1 upward two decimals are kept, so 2.5 shows as 2.50km, and null
        // shows 暂无.
        if (item.getDistance() == null) {
            helper.setText(R.id.distance, "暂无");
        } else if (Double.valueOf(item.getDistance().toString()) < 1) {
            int i = (int) (Double.valueOf(item.getDistance().toString()) * 1000);
            helper.setText(R.id.distance, i + "m");
        } else {
            helper.setText(R.id.distance, String.format("%.2f", item.getDistance()) + "km");
        }

        // Only the price view is drawn struck through; rulePrice is shown as given.
        helper.setText(R.id.rulePrice, "¥" + item.getRulePrice())
                .setText(R.id.price, "¥" + String.format("%.2f", item.getPrice()))
                .setText(R.id.buyNum, item.getBuyNum() + "人购买");
        ((TextView) helper.getView(R.id.price)).getPaint().setFlags(((TextView) helper.getView(R.id.price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Each badge shows only when its flag is exactly 1; any other value hides it and frees its
        // space.
        helper.getView(R.id.isStage).setVisibility(item.getIsStage() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.isInsurance).setVisibility(item.getIsInsurance() == 1 ? View.VISIBLE : View.GONE);
        // commImg holds comma-separated URLs and only the first is loaded. When it is empty the
        // ImageView shows the placeholder.
        if (!TextUtils.isEmpty(item.getCommImg())) {
            List<String> mImgs = Arrays.asList(item.getCommImg().split(","));
            Glide.with(fragment)
                    .load(mImgs.get(0))
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.common_squareplaceholder))
                    .transition(new DrawableTransitionOptions().crossFade(500))
                    .into((ImageView) helper.getView(R.id.commImg));
        } else {
            // Clearing first cancels any load still pending for a recycled row, which could
            // otherwise replace the placeholder set on the next line.
            Glide.with(fragment).clear((ImageView) helper.getView(R.id.commImg));
            ((ImageView) helper.getView(R.id.commImg)).setImageResource(R.mipmap.common_squareplaceholder);
        }
    }

}
