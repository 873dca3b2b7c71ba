/*
 * Binds diary tags to rounded text chips, one per item, whose look depends on each item's chosen
 * flag. Taps on the chip text are reported as child clicks, so selection is handled by whoever
 * sets the adapter's child-click listener.
 */
package com.drabera.adapter.beautyspot;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.DiaryTagsBean;

public class ArticleTagAdapter extends BaseQuickAdapter<DiaryTagsBean, BaseViewHolder> {
    public ArticleTagAdapter() {
        super(R.layout.item_tag_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryTagsBean item) {
        helper.setText(R.id.tv_value, item.getLabel());
        // Registering the text view as a child click target sends taps to the adapter's
        // child-click listener rather than to the row click.
        helper.addOnClickListener(R.id.tv_value);
        TextView mTextView = helper.getView(R.id.tv_value);
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // look of a previously bound tag.
        if (item.isChoosed()){
            mTextView.setBackgroundResource(R.drawable.shape_bg_red_corner_5);
            mTextView.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.white));
        }else{
            mTextView.setBackgroundResource(R.drawable.shape_bg_white_corner_5);
            mTextView.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.text));
        }
    }

}
