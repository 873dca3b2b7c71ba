/*
 * Shows each string in the list as a picture in its own row, treating the string as the image
 * address passed to GlideUtils.loadImageViewLoading.
 */
package com.drabera.adapter.beautyspot;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.utils.GlideUtils;

public class AskAnswerDetailsPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AskAnswerDetailsPictureAdapter() {
        super(R.layout.recycler_ask_answer_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView mImageView = helper.getView(R.id.iv_picture);
        // FIT_XY stretches the image to the view's bounds in both directions and ignores its
        // aspect ratio, so every picture fills the same cell shape.
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtils.loadImageViewLoading(item,mImageView);
    }
}
