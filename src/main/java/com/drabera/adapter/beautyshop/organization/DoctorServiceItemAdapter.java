/*
 * Binds a doctor's service items as rows with a red price, a bracketed name with remark, and a
 * booking count.
 */
package com.drabera.adapter.beautyshop.organization;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.beautyshop.DoctorServicePersonal;

public class DoctorServiceItemAdapter extends BaseQuickAdapter<DoctorServicePersonal.CommodityListBean, BaseViewHolder> {
    public DoctorServiceItemAdapter() {
        super(R.layout.item_orgranization_doctor);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorServicePersonal.CommodityListBean item) {
        // For price 99, name "Skin" and remark "care" this shows "¥99.00" and "[Skin]care", with
        // no space after the bracket.
        helper.setText(R.id.rulePrice, String.format("¥%.2f", item.getRulePrice()))
                .setText(R.id.commName, String.format("[%s]%s", item.getCommName(), item.getRemark()))
                .setText(R.id.buyNum, item.getBuyNum() + "人已约");
        ((TextView) helper.getView(R.id.rulePrice)).setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.red_color));
    }
}
