/*
 * Shows each string of the list as the text of one row, used for a doctor's areas of expertise.
 */
package com.drabera.adapter.beautyshop.doctor;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;

/*擅长领域*/
public class DoctorFieldAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DoctorFieldAdapter() {
        super(R.layout.recycler_doctor_field);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((TextView) helper.getView(R.id.fieldName)).setText(item);
    }
}
