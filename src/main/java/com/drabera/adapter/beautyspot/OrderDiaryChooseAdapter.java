/*
 * Lists orderable items with their name, organisation, two prices, a picture and a selection
 * marker driven by each item's isChoosed flag. changeSwitch flips that flag and redraws the list,
 * so selection state lives in the data objects rather than in the views.
 */
package com.drabera.adapter.beautyspot;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.beautyspot.OrderDiaryChoose;
import com.drabera.utils.GlideUtils;

public class OrderDiaryChooseAdapter extends BaseQuickAdapter<OrderDiaryChoose, BaseViewHolder> {
    public OrderDiaryChooseAdapter() {
        super(R.layout.item_order_diary_choose);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDiaryChoose item) {

        helper.setText(R.id.tv_message1, item.getCommodityName());
        helper.setText(R.id.tv_message2, item.getOrganName());
        // Both prices are shown as the ¥ sign followed by String.valueOf of the value; tv_price
        // takes the rule price and tv_original_price takes the plain price.
        helper.setText(R.id.tv_price, "¥" + String.valueOf(item.getRulePrice()));
        helper.setText(R.id.tv_original_price, "¥" + String.valueOf(item.getPrice()));
        GlideUtils.loadImageViewLoading(item.getCommImg(), (ImageView) helper.getView(R.id.my_project_image));
        ImageView  view = helper.getView(R.id.iv_select);
        if (item.isChoosed) {
            helper.getView(R.id.iv_select).setBackgroundResource(R.drawable.selected_appointment);
        } else {
            helper.getView(R.id.iv_select).setBackgroundResource(R.drawable.unselect_appointment);
        }

    }

    /**
     * Toggles only the item at position and leaves the others untouched, so several items can be
     * chosen at once; position must be a valid index into getData(). notifyDataSetChanged rebinds
     * every row, re-running convert to swap the marker drawable.
     */
    public void changeSwitch(int position) {
        if (getData().get(position).isChoosed) {
            getData().get(position).setChoosed(false);
        } else {
            getData().get(position).setChoosed(true);
        }
        notifyDataSetChanged();
    }

}
