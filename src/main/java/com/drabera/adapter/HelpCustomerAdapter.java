/*
 * Shows each help topic string as the title of its row.
 */
package com.drabera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;

public class HelpCustomerAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    public HelpCustomerAdapter() {
        super(R.layout.item_help_customer);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title,item.toString());
    }
}
