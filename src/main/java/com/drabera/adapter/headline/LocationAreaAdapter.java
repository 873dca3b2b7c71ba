/*
 * Lists area names, one per row, binding each AreaListBean title into the city text view.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.AreaListBean;

public class LocationAreaAdapter extends BaseQuickAdapter<AreaListBean, BaseViewHolder> {

    public LocationAreaAdapter() {
        super(R.layout.recycler_location_area_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaListBean item) {
        // The row layout is shared with PopularCityAdapter, which binds the same tv_city view.
        helper.setText(R.id.tv_city,item.getTitle());
    }
}
