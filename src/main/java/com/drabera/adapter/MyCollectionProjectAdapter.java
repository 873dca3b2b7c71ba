/*
 * Binds each collected project into an item_my_collection_project row. It shows
 * "[commodity]remark", the organisation, the original and current prices, a buyer count, the first
 * cover image and the stage and insurance badges. Prices with no fractional part drop the decimal,
 * and the original price is drawn struck through. The collect view is a child click target, and
 * its icon is always the filled hascollect drawable.
 */
package com.drabera.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.me.CollectionBean;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.GlideUtils;

public class MyCollectionProjectAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {

    public MyCollectionProjectAdapter() {
        super(R.layout.item_my_collection_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectionBean item) {

        // A null commodity name or remark is concatenated as the text "null".
        helper.setText(R.id.tv_message1, "[" + item.getCommName() + "]" + item.getRemark());
        helper.setText(R.id.tv_message2, item.getOrganName());
        //原价
        if (item.getPrice()% 1 == 0) {
            // A zero remainder means a whole number, so the int cast drops only the ".0": 199.0
            // becomes "¥199", while 199.5 takes the else branch and shows "¥199.5".
            int tmp = (int) item.getPrice();
            helper.setText(R.id.tv_price_to, "¥" + tmp);
        } else {
            helper.setText(R.id.tv_price_to, "¥" + String.valueOf(item.getPrice()));
        }

        //现价
        if (item.getRulePrice() % 1 == 0) {
            // Same whole-number rule for the current price: 88.0 shows "¥88".
            int tmp = (int) item.getRulePrice();
            helper.setText(R.id.tv_price, "¥" + tmp);
        } else {
            helper.setText(R.id.tv_price, "¥" + String.valueOf(item.getRulePrice()));
        }

        TextView prive = helper.getView(R.id.tv_price_to);
        // OR-ing keeps the paint's existing flags while adding strike-through, so only the
        // original price is crossed out.
        prive.getPaint().setFlags(prive.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //购买人数
        helper.setText(R.id.tv_buyNum, String.valueOf(item.getBuyNum()) + "人购买");

        // The iv_collect view is read as a TextView because its icon is set as a compound
        // drawable.
        TextView mTvcollect = helper.getView(R.id.iv_collect);
        helper.addOnClickListener(R.id.iv_collect);
        //图片链接
        if (!TextUtils.isEmpty(item.getCover())) {
            // The cover can hold several comma-separated URLs, and only the first is loaded. A
            // null or empty cover clears the image view.
            GlideUtils.loadImageViewLoading(item.getCover().split(",")[0], (ImageView) helper.getView(R.id.my_project_image));
        } else {
            // Clearing removes any earlier cover left on the recycled view when this item has
            // none.
            Glide.with(MeiduoApp.getContext()).clear((ImageView) helper.getView(R.id.my_project_image));
        }

        // The stage and insurance badges are visible only for a flag of 1, and hidden otherwise.
        if (item.getIsStage()==1){
            helper.getView(R.id.isStage).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.isStage).setVisibility(View.GONE);
        }
        if (item.getIsInsurance()==1){
            helper.getView(R.id.isInsurance).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.isInsurance).setVisibility(View.GONE);
        }

        Drawable drawableLeft;
        // The icon is fixed, with no flag checked, and is placed left of the text with 4dp
        // padding.
        drawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.drawable.hascollect);
        mTvcollect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        mTvcollect.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 4f));
    }

}
