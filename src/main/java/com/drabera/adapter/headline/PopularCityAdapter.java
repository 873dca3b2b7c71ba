/*
 * Lists popular city names and reuses the area row layout, so these rows look like the
 * location-area rows.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.PopularCityBean;

public class PopularCityAdapter extends BaseQuickAdapter<PopularCityBean, BaseViewHolder> {

    public PopularCityAdapter() {
        super(R.layout.recycler_location_area_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularCityBean item) {
        // Only the city name is bound, into the shared tv_city view.
        helper.setText(R.id.tv_city,item.getPopularCityName());
    }
}
