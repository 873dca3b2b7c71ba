/*
 * Shows one payment per row: the payment type name, and the amount after a yuan sign. The amount
 * is joined by plain string concatenation, so it appears in its default text form.
 */
package com.drabera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.me.CashierBeanByIdjson;

public class ReceivablesInfoAdapter extends BaseQuickAdapter<CashierBeanByIdjson, BaseViewHolder> {
    public ReceivablesInfoAdapter() {
        super(R.layout.recycler_receivables_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashierBeanByIdjson item) {
        helper.setText(R.id.tv_payment_mode, item.getPay_type_name()).setText(R.id.tv_money, "¥" + item.getPay_money());
    }

}
