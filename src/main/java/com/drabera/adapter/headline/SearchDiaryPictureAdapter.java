/*
 * Renders one photo URL per grid cell in the diary search row. Each string is handed to
 * GlideUtils.loadImageViewLoading, which loads it into the cell's image view.
 */
package com.drabera.adapter.headline;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.utils.GlideUtils;

public class SearchDiaryPictureAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SearchDiaryPictureAdapter(){
        super(R.layout.diary_search_picture_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.loadImageViewLoading(item,(ImageView)helper.getView(R.id.iv_picture));
    }
}
