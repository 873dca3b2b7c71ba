/*
 * Binds hot-selling commodity cards: first product image with rounded corners, name, organization,
 * current price, struck-through second price, buyer count, and two badges switched by flags.
 */
package com.drabera.adapter.beautyshop.doctor;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.ShareCommodityListBean;
import com.drabera.utils.GlideUtils;

import java.util.Arrays;
import java.util.List;

/*热销*/
public class DoctorHotSellAdapter extends BaseQuickAdapter<ShareCommodityListBean, BaseViewHolder> {
    public DoctorHotSellAdapter() {
        super(R.layout.recycler_doctor_hot_sell);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareCommodityListBean item) {
        // Without an image string, the view is cleared so a recycled card does not keep the
        // previous product's picture.
        if (!TextUtils.isEmpty(item.getCommImg())) {
            List<String> mImgs = Arrays.asList(item.getCommImg().split(","));
            GlideUtils.loadAllRoundImage(mImgs.get(0), (ImageView) helper.getView(R.id.commImg), 4);
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.commImg));
        }
        // The second price is rounded to whole units, e.g. 1299.6 shows "¥1300", while rulePrice
        // is appended as its default string; that price is then struck through by OR-ing the flag
        // into the existing paint flags.
        helper.setText(R.id.commName, item.getCommName())
                .setText(R.id.organName, item.getOrganName())
                .setText(R.id.rulePrice, "¥" + item.getRulePrice())
                .setText(R.id.price, "¥" + String.format("%.0f", item.getPrice()))
                .setText(R.id.buyNum, item.getBuyNum() + "人购买");
        ((TextView) helper.getView(R.id.price)).getPaint().setFlags(((TextView) helper.getView(R.id.price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Only a flag of exactly 1 shows a badge; any other value hides it, which also resets
        // recycled views.
        if (item.getIsStage() == 1) {
            helper.getView(R.id.isStage).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.isStage).setVisibility(View.GONE);
        }
        if (item.getIsInsurance() == 1) {
            helper.getView(R.id.isInsurance).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.isInsurance).setVisibility(View.GONE);
        }
    }
}
