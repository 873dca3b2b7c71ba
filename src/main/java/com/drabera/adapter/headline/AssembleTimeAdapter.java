/*
 * Binds time-slot tabs for group-buys, each with a time and a state label. The selected tab gets a
 * highlighted background and white text.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.headline.AssembleTimeBean;

/**
 * 头条-拼团
 */
public class AssembleTimeAdapter extends BaseQuickAdapter<AssembleTimeBean, BaseViewHolder> {

    public AssembleTimeAdapter() {
        super(R.layout.recycler_assemble_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssembleTimeBean item) {
        helper.setText(R.id.tv_assemble_time, item.getAssembleTime())
                .setText(R.id.tv_state, item.getAssembleState());
        // Colors are read from app resources on every bind. Both branches set the background and
        // both text colors, so a recycled row never keeps the other state's look.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.ll_assemble, R.drawable.bg_select_time_bg)
                    .setTextColor(R.id.tv_assemble_time, MeiduoApp.getContext().getResources().getColor(R.color.white))
                    .setTextColor(R.id.tv_state, MeiduoApp.getContext().getResources().getColor(R.color.white));
        } else {
            // Unselected rows get the plain background and the layout's #333333 text.
            helper.setBackgroundRes(R.id.ll_assemble, R.color.white)
                    .setTextColor(R.id.tv_assemble_time, MeiduoApp.getContext().getResources().getColor(R.color.text))
                    .setTextColor(R.id.tv_state, MeiduoApp.getContext().getResources().getColor(R.color.text));
        }
    }
}
