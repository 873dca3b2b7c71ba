/*
 * Binds broadcast pictures by loading each URL with a rounded-corner argument of 8. The container
 * of the last item gets a fixed 320 by 200 dp size with 15 dp side margins. Every other item gets
 * back the layout params it was inflated with.
 */
package com.drabera.adapter.headline;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.PictureBean;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.GlideUtils;

public class UnionBroadAdapter extends BaseQuickAdapter<PictureBean,BaseViewHolder> {
    public UnionBroadAdapter(){
        super(R.layout.recycler_union_broad);
    }
    @Override
    protected void convert(BaseViewHolder helper, PictureBean item) {
        GlideUtils.loadRoundImage(item.getUrl(),(ImageView) helper.getView(R.id.iv_broadcast),8);
        LinearLayout linearLayout = helper.getView(R.id.ll_broadcast);
        // The inflated layout params are stored once in a view tag. A recycled view that was last
        // showed the enlarged size can then be restored to them.
        if (linearLayout.getTag(R.id.ll_broadcast) == null) {
            linearLayout.setTag(R.id.ll_broadcast, linearLayout.getLayoutParams());
        }
        // The layout position is compared with the data size, so with 4 pictures only position 3
        // gets the special size.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtils.dip2px(MeiduoApp.getContext(),320),DensityUtils.dip2px(MeiduoApp.getContext(),200));
            params.setMargins(DensityUtils.dip2px(MeiduoApp.getContext(),15),0,DensityUtils.dip2px(MeiduoApp.getContext(),15),0);
            linearLayout.setLayoutParams(params);
        } else {
            linearLayout.setLayoutParams((ViewGroup.LayoutParams) linearLayout.getTag(R.id.ll_broadcast));
        }
    }
}
