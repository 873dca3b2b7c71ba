/*
 * Binds a commodity row: a title with the bracketed name in bold followed by the remark, distance,
 * sale price, struck-through original price, buyer count, stage and insurance badges, and the
 * first image. Glide loads use the owning fragment, so they follow that fragment's lifecycle.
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
import com.drabera.fragment.beautyshop.PageFliterFragment;
import com.drabera.utils.SpannableStringUtils;

import java.util.Arrays;
import java.util.List;

public class NormalFollowAdapter extends BaseQuickAdapter<ShareCommodityListBean, BaseViewHolder> {
    /**
     * Lifecycle owner for every Glide request made by this adapter.
     */
    private PageFliterFragment fragment;

    public NormalFollowAdapter(PageFliterFragment fg) {
        super(R.layout.recycler_meigou_normal_item);
        this.fragment = fg;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareCommodityListBean item) {
        // A name "A" with remark "B" is shown as "[A]B", with only "[A]" in bold.
        helper.setText(R.id.commName, SpannableStringUtils.getBuilder("")
                .append(String.format("[%s]", item.getCommName())).setBold().append(item.getRemark())
                .create())
                .setText(R.id.distance, String.format("%.2f", item.getDistance()) + "km");

        // rulePrice is concatenated as it is, while price is formatted to two decimals.
        helper.setText(R.id.rulePrice, "¥" + item.getRulePrice())
                .setText(R.id.price, "¥" + String.format("%.2f", item.getPrice()))
                .setText(R.id.buyNum, item.getBuyNum() + "人购买");
        ((TextView) helper.getView(R.id.price)).getPaint().setFlags(((TextView) helper.getView(R.id.price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // 分期和保险是否为开启
        if (item.getIsStage() == 1) {
            // Only the value 1 shows a badge and any other value hides it. Both branches are set
            // because a recycled row keeps its last visibility.
            helper.getView(R.id.isStage).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.isStage).setVisibility(View.GONE);
        }
        if (item.getIsInsurance() == 1) {
            helper.getView(R.id.isInsurance).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.isInsurance).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getCommImg())) {
            // commImg holds comma-separated URLs and only the first is loaded, so "a.jpg,b.jpg"
            // loads a.jpg.
            List<String> mImgs = Arrays.asList(item.getCommImg().split(","));
            Glide.with(fragment).load(mImgs.get(0))
                    .apply(new RequestOptions().placeholder(R.mipmap.common_squareplaceholder))
                    .transition(new DrawableTransitionOptions().crossFade(500))
                    .into((ImageView) helper.getView(R.id.commImg));
        } else {
            // Clears any pending load on a recycled ImageView so an older request cannot replace
            // the placeholder later.
            Glide.with(fragment).clear((ImageView) helper.getView(R.id.commImg));
            ((ImageView) helper.getView(R.id.commImg)).setImageResource(R.mipmap.common_squareplaceholder);
        }
    }
}
