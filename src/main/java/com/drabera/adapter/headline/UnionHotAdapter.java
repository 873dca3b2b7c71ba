/*
 * Binds each recommended union commodity to a row showing its name, organisation, current rule
 * price and a struck-through guide price. The first commodity image is loaded through
 * loadRoundImage with a rounded-corner argument of 2.
 */
package com.drabera.adapter.headline;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.UnionRecommendBean;
import com.drabera.utils.GlideUtils;

import java.util.Arrays;

public class UnionHotAdapter extends BaseQuickAdapter<UnionRecommendBean,BaseViewHolder> {
    public UnionHotAdapter(){
        super(R.layout.recycler_union_hot_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, UnionRecommendBean item) {
        // The guide-price label is part of the same string, so the strike-through set below covers
        // the label as well as the amount.
        helper.setText(R.id.tv_title,item.getCommName())
            .setText(R.id.tv_place,item.getOrganName())
            .setText(R.id.tv_present_price,"¥" + item.getRulePrice())
            .setText(R.id.tv_original_price,"指导价: ¥" +  item.getPrice());
        TextView tvHospitalPrice = helper.getView(R.id.tv_original_price);
        tvHospitalPrice.getPaint().setFlags(tvHospitalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // When commImg is empty no load is made. Otherwise "a.jpg,b.jpg" loads a.jpg.
        if (!TextUtils.isEmpty(item.getCommImg())){
            GlideUtils.loadRoundImage(Arrays.asList(item.getCommImg().split(",")).get(0),(ImageView) helper.getView(R.id.iv_icon),2);//得到第一张图片
        }
    }
}
