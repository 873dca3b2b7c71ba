/*
 * Lists recommended users with their avatar, nickname and recommendation fee.
 */
package com.drabera.adapter.headline;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.MyRecommendBean;
import com.drabera.utils.GlideUtils;

public class MyRecommendPersonnelAdapter extends BaseQuickAdapter<MyRecommendBean, BaseViewHolder> {

    public MyRecommendPersonnelAdapter() {
        super(R.layout.recycler_my_recommend_personnel);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRecommendBean item) {
        // The avatar comes from the bean's icon URL and is loaded through GlideUtils.
        GlideUtils.loadImageViewLoading(item.getIcon(),(ImageView) helper.getView(R.id.civ_head));
        // The fee is concatenated with a fixed suffix, so a fee of 30 shows as 30代言费.
        helper.setText(R.id.tv_name,item.getNickName())
                .setText(R.id.tv_amount_money,item.getRecommendedFee()+"代言费");
    }
}
