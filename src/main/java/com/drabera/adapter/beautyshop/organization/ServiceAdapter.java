/*
 * Binds an organization's commodities: first image with rounded corners, bracketed name with
 * remark, organization, price, struck-through guide price and buyer count.
 */
package com.drabera.adapter.beautyshop.organization;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.beautyshop.OrganizationBean;
import com.drabera.utils.GlideUtils;

import java.util.Arrays;
import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<OrganizationBean.CommodityListBean, BaseViewHolder> {

    public ServiceAdapter() {
        super(R.layout.recycler_organization_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizationBean.CommodityListBean item) {

        // Only the first comma-separated URL is used; with no image string, nothing is loaded.
        if (!TextUtils.isEmpty(item.getCommImg())) {
            List<String> mImgs = Arrays.asList(item.getCommImg().split(","));
            GlideUtils.loadRoundImage(mImgs.get(0), (ImageView) helper.getView(R.id.commImg), 4);
        }

        // Both prices keep two decimals, e.g. 1280 shows "¥1280.00" and "指导价：¥1280.00". The guide
        // price is struck through by OR-ing the flag into the existing paint flags.
        helper.setText(R.id.commName, String.format("[%s] %s", item.getCommName(), item.getRemark()))
                .setText(R.id.organName, item.getOrganName())
                .setText(R.id.rulePrice, "¥" + String.format("%.2f", item.getRulePrice()))
                .setText(R.id.price, "指导价：¥" + String.format("%.2f", item.getPrice()))
                .setText(R.id.buyNum, item.getBuyNum() + "人购买");
        ((TextView) helper.getView(R.id.price)).getPaint().setFlags(((TextView) helper.getView(R.id.price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
