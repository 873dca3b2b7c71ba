/*
 * Lists popular search words and reuses the recent-search row layout and its text view.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.PopularSearchBean;

public class PopularSearchAdapter extends BaseQuickAdapter<PopularSearchBean, BaseViewHolder> {
    public PopularSearchAdapter() {
        super(R.layout.recycler_lately_popular_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularSearchBean item) {
        // Only the search word is bound, into the same tv_lately_search view the recent list uses.
        helper.setText(R.id.tv_lately_search,item.getSearchWord());
    }
}
