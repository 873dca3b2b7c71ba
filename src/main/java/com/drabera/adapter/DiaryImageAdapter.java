/*
 * Treats each string item as an image address and loads it into a picture cell through
 * GlideUtils.loadImageViewLoading. MyAccountDiaryAdapter creates one of these per diary row and
 * feeds it the comma-split photo list.
 */
package com.drabera.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.utils.GlideUtils;

public class DiaryImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity mActivity;
    private String   mIcons;
    private int getType;

    public DiaryImageAdapter(Activity activity, String icons) {
        super(R.layout.recycler_picture);
        mActivity = activity;
        mIcons = icons;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.loadImageViewLoading(item, (ImageView) helper.getView(R.id.iv_add_img));

    }
}
