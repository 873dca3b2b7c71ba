/*
 * Binds each doctor search result to a row by filling the name, organisation and area text views.
 * The icon URL is loaded into the head image through GlideUtils.
 */
package com.drabera.adapter.headline;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.DoctorSearchBean;
import com.drabera.utils.GlideUtils;

public class SearchDoctorAdapter extends BaseQuickAdapter<DoctorSearchBean,BaseViewHolder> {
    public SearchDoctorAdapter(){
        super(R.layout.recycler_search_doctor_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, DoctorSearchBean item) {
        // setText returns the holder, so the three text bindings chain in one expression before
        // the image load.
        helper.setText(R.id.tv_doctor_name,item.getPersonalName())
            .setText(R.id.tv_position,item.getOrganName())
            .setText(R.id.tv_region,item.getAreaName());
        GlideUtils.loadImageViewLoading(item.getIcon(),(ImageView)helper.getView(R.id.civ_head));
    }
}
