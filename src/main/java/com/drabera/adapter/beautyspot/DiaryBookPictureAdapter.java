/*
 * Fills each grid cell with one picture, taking each list string as the image address passed to
 * GlideUtils.loadImageViewLoading; DiaryBookDetailsAdapter creates one per entry as its nested
 * photo grid.
 */
package com.drabera.adapter.beautyspot;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.utils.GlideUtils;

public class DiaryBookPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DiaryBookPictureAdapter() {
        super(R.layout.recycler_diary_picture_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView mImageView = helper.getView(R.id.iv_picture);
        GlideUtils.loadImageViewLoading(item,mImageView);
    }
}
