/*
 * Shows one hospital-discount row per string and hides the divider under the last row.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;

public class HospitalDiscountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HospitalDiscountAdapter() {
        super(R.layout.recycler_hospital_discount_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Shows the divider unless this is the last position. With 4 items, position 3 equals 4-1,
        // so its line is hidden.
        helper.setGone(R.id.v_line,helper.getLayoutPosition()!=getData().size()-1);
    }
}
