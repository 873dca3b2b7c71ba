/*
 * Fills one row per consumed line of a cashier detail with a name built as "[type name]goods
 * name", a specification line and the quantity.
 */
package com.drabera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.me.CashierBean;

/**
 * 收银详情项目列表
 */
public class CashierDetailProjectAdapter extends BaseQuickAdapter<CashierBean.DetailDTOListBean, BaseViewHolder> {


    public CashierDetailProjectAdapter() {
        super(R.layout.item_cashier_detail_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashierBean.DetailDTOListBean item) {

        helper.setText(R.id.tv_project_name, "消费名称："+ "[" + item.getTypeName()+ "]" + item.getGoodsName());
        // The spec line is blank when the specification is null or empty, and also for types 2 and
        // 3. Otherwise it reads 规格： plus the value, so each branch sets the text.
        if (item.getSpecification() == null || item.getSpecification().equals("")) {
            helper.setText(R.id.tv_rules, "");
        } else {
            if (item.getType() == 2 || item.getType() == 3) {
                helper.setText(R.id.tv_rules, "");
            } else {
                helper.setText(R.id.tv_rules, "规格：" + item.getSpecification());
            }
        }
        helper.setText(R.id.tv_number, "数量："+  item.getGoodsNumber());
    }




}
