/*
 * Sets up a multi-type list with only type 0 mapped to item_nearby, and leaves convert empty, so
 * rows show the layout as inflated, with no item data bound.
 */
package com.drabera.adapter.beautyshop;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.UnionGoodShopBean;

public class ShoeVideoCommentAdapter extends BaseMultiItemQuickAdapter<UnionGoodShopBean.CommListBean, BaseViewHolder> {
    public ShoeVideoCommentAdapter() {
        super(null);
        addItemType(0, R.layout.item_nearby);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnionGoodShopBean.CommListBean item) {
    }
}
