/*
 * Draws one star per item, lit or dim by comparing the item's value with its position.
 */
package com.drabera.adapter.beautyshop.organization;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;

// 只有显示功能
public class CommentStarAdapter extends BaseQuickAdapter<Double, BaseViewHolder> {

    public CommentStarAdapter() {
        super(R.layout.recycler_comment_star_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Double item) {
        // The star at position p lights when the value is at least p+1: for 3.5, positions 0–2
        // light and 3 stays dim.
        if (item >= helper.getAdapterPosition() + 1) {
            helper.setImageResource(R.id.comment_star, R.mipmap.start_light);
        } else {
            helper.setImageResource(R.id.comment_star, R.mipmap.start_light_un);
        }
    }
}
