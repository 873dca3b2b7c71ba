/*
 * Drives a picture picker grid with two kinds of cell: an add cell and cells for pictures already
 * chosen. Each bean selects its cell kind through the multi-item base adapter. The mode given to
 * the constructor chooses which pair of layouts is registered, and convert uses the same mode to
 * decide whether pictures get rounded corners.
 */
package com.drabera.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.SelectPictureBean;
import com.drabera.utils.GlideUtils;

import java.util.List;

public class SelectPictureAdapter extends BaseMultiItemQuickAdapter<SelectPictureBean, BaseViewHolder> {
    public static final int TYPE_NORMAL = 101;
    public static final int TYPE_ARTICLE = 102;

    /**
     * Either TYPE_NORMAL or TYPE_ARTICLE as passed to the constructor; convert reads it when
     * loading pictures.
     */
    public int mType;

    public SelectPictureAdapter(List data) {
        this(data, TYPE_NORMAL);
    }

    /**
     * Any type other than the two constants registers no layouts for item types 1 and 2.
     */
    public SelectPictureAdapter(List data, int type) {
        super(data);
        mType = type;
        // item type 1 is the "add" cell, item type 2 a selected picture
        switch (type) {
            case TYPE_NORMAL:
                addItemType(1, R.layout.recycler_select_picture_add);
                addItemType(2, R.layout.recycler_select_picture);
                break;
            case TYPE_ARTICLE:
                addItemType(1, R.layout.recycler_select_picture_add_nursing);
                addItemType(2, R.layout.recycler_select_picture_nursing);
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPictureBean item) {
        // Add cells expose iv_add_img and iv_selected as click targets, and picture cells expose
        // iv_selected and iv_delete, all reported through the base adapter's child click listener.
        switch (helper.getItemViewType()) {
            case 1:
                helper.addOnClickListener(R.id.iv_add_img);
                helper.addOnClickListener(R.id.iv_selected);
                break;
            case 2:
                helper.addOnClickListener(R.id.iv_selected);
                helper.addOnClickListener(R.id.iv_delete);
                ImageView ivSelected = (ImageView) helper.getView(R.id.iv_selected);
                // Glide loads are tied to the row view. Article mode applies GlideUtils'
                // rounded-corner options, normal mode loads the picture as is, and any other mode
                // loads nothing.
                if (mType == TYPE_ARTICLE) {
                    Glide.with(helper.itemView)
                            .load(item.getPicture())
                            .apply(GlideUtils.getRoundCorner())
                            .into(ivSelected);
                } else if(mType == TYPE_NORMAL) {
                    Glide.with(helper.itemView)
                            .load(item.getPicture())
                            .into(ivSelected);
                }
                break;
        }

    }
}
