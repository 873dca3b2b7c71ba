/*
 * Shows each address entry's name in the title view, reusing the member-center row layout.
 */
package com.drabera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.ManageAddressBean;

public class ManageAddressAdapter  extends BaseQuickAdapter<ManageAddressBean, BaseViewHolder> {
    public ManageAddressAdapter() {
        super(R.layout.item_member_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManageAddressBean item) {

        helper.setText(R.id.tv_title,item.getName());

    }
}
