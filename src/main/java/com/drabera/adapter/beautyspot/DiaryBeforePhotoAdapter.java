/*
 * Binds each string in the list, taken as an image address, to the single ImageView of the
 * before-photo row layout through GlideUtils.loadImageViewLoading.
 */
package com.drabera.adapter.beautyspot;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.utils.GlideUtils;

public class DiaryBeforePhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DiaryBeforePhotoAdapter() {
        super(R.layout.recycler_before_photo_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.loadImageViewLoading(item,(ImageView) helper.getView(R.id.iv_picture));
    }
}
