/*
 * Binds a list of image URL strings to item_order_friend rows, loading each one into iv_img as a
 * rounded image with radius 100 through GlideUtils. The constructor keeps the activity and an
 * icons string in fields; the rows come from the adapter's data list.
 */
package com.drabera.adapter.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.utils.GlideUtils;

public class OrderFriendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int getType;
    private Activity mActivity;
    private String mIcons;

    public OrderFriendAdapter( Activity activity, String icons) {
        super(R.layout.item_order_friend);
        this.mActivity = activity;
        this.mIcons = icons;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.loadAllRoundImage(item, (ImageView) helper.getView(R.id.iv_img), 100);
    }
}
