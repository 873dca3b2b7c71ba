/*
 * Lists refund reasons as text rows. A row whose bean has isChoosed set is drawn pink and every
 * other row dark grey.
 */
package com.drabera.adapter.order;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabera.bean.headline.TopNavigationBean1;
import com.lanravik.norrilia.R;

/**
 * 退款原因单选列表，选中的原因高亮
 */
public class DialogRefundAdapter extends BaseQuickAdapter<TopNavigationBean1, BaseViewHolder> {

    /**
     * The context argument is not passed on; rows use item_text_row only.
     */
    public DialogRefundAdapter(Context context) {
        super(R.layout.item_text_row);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopNavigationBean1 item) {
        // Colour follows isChoosed on every bind. After a caller changes the flags, the rows must
        // be rebound before the highlight moves.
        helper.setText(R.id.tv_row_text, item.getDetailName())
                .setTextColor(R.id.tv_row_text, item.isChoosed ? Color.parseColor("#FF5A7E") : Color.parseColor("#333333"));
    }
}
