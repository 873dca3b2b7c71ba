/*
 * Binds each institution search result to a row. The organisation name, address and nature name
 * fill three text views, and the logo is loaded into iv_icon.
 */
package com.drabera.adapter.headline;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.headline.MechanismSearchBean;
import com.drabera.utils.GlideUtils;

public class SearchHospitalAdapter extends BaseQuickAdapter<MechanismSearchBean,BaseViewHolder> {
    public SearchHospitalAdapter(){
        super(R.layout.recycler_hospital_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, MechanismSearchBean item) {
        helper.setText(R.id.tv_hospital_name,item.getOrganName())
            .setText(R.id.tv_position,item.getAddress())
            .setText(R.id.tv_label,item.getNatureName());
        // The logo goes through loadPictureLoading, which takes the application context from
        // MeiduoApp in addition to the URL and the target view.
        GlideUtils.loadPictureLoading(MeiduoApp.getContext(),item.getLogo(),
            (ImageView)helper.getView(R.id.iv_icon));
    }
}
