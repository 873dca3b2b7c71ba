/*
 * Shows each MyLogoBean as a grid cell, with its title as the label and its image resource id as
 * the icon's background.
 */
package com.drabera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.MyLogoBean;

public class CommonGridAdapter extends BaseQuickAdapter<MyLogoBean, BaseViewHolder>{
    public CommonGridAdapter() {
        super(R.layout.grid_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLogoBean item) {
        helper.setText(R.id.icon_name, item.getTitle());
        helper.getView(R.id.icon_iamge).setBackgroundResource(item.getImage());
    }
}
