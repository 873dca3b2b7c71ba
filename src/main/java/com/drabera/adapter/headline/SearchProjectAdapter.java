/*
 * Binds each commodity search result to a project row. The title joins the commodity name and
 * remark, both prices get a yuan sign, the buyer count gets a purchase suffix, and the first
 * commodity image is loaded. The original price is struck through to set it apart from the current
 * rule price.
 */
package com.drabera.adapter.headline;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.headline.CommoditySearchBean;
import com.drabera.utils.GlideUtils;

import java.util.Arrays;

public class SearchProjectAdapter extends BaseQuickAdapter<CommoditySearchBean,BaseViewHolder> {
    public SearchProjectAdapter(){
        super(R.layout.recycler_project_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, CommoditySearchBean item) {
        // Name and remark are joined with no separator, so "Whitening" and "3 sessions" show as
        // "Whitening3 sessions". Java string concatenation turns a null part into the text "null".
        helper.setText(R.id.tv_title, item.getCommName() + item.getRemark())
            .setText(R.id.tv_mechanism_name,item.getOrganName())
            .setText(R.id.tv_present_price,"¥" + item.getRulePrice())
            .setText(R.id.tv_original_price,"¥" + item.getPrice())
            .setText(R.id.tv_people_number, item.getBuyNum() + "人购买");
        TextView textView = helper.getView(R.id.tv_original_price);
        // ORing the strike-through flag into the current paint flags keeps the paint's other flags
        // intact.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // commImg is comma-separated and only the first image is shown. For example, "x.jpg,y.jpg"
        // shows x.jpg. When it is empty, iv_icon's load is cleared.
        if (!TextUtils.isEmpty(item.getCommImg())){
            GlideUtils.loadImageViewLoading(Arrays.asList(item.getCommImg().split(",")).get(0), (ImageView) helper.getView(R.id.iv_icon));
        } else {
            Glide.with(MeiduoApp.getContext()).clear((ImageView) helper.getView(R.id.iv_icon));
        }
    }
}
