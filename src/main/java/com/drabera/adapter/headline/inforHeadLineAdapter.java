/*
 * Supplies the recycler_infor_headline_item layout for each String row of a RecyclerView, using
 * BaseQuickAdapter to inflate one view per item.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;

public class inforHeadLineAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
	public inforHeadLineAdapter() {
		super(R.layout.recycler_infor_headline_item);
	}

	@Override
	protected void convert (BaseViewHolder helper, String item){

	}
}
