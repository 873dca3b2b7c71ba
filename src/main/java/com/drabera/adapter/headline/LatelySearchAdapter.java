/*
 * Shows recent search words, one per row, using a layout it shares with PopularSearchAdapter.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.LatelySearchBean;

public class LatelySearchAdapter extends BaseQuickAdapter<LatelySearchBean, BaseViewHolder> {

    public LatelySearchAdapter() {
        super(R.layout.recycler_lately_popular_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, LatelySearchBean item) {
        // Only the search word is bound, into the same tv_lately_search view the popular list
        // uses.
        helper.setText(R.id.tv_lately_search,item.getSearchWord());
    }
}
