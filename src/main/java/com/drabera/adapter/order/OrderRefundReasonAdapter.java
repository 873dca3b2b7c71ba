/*
 * Shows a list of refund reasons, each row with its text and a selected or unselected icon drawn
 * from the item's isChoosed flag. changeSwitch flips that flag for one row and redraws the list,
 * so several reasons can be chosen at once.
 */
package com.drabera.adapter.order;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.order.reason;

public class OrderRefundReasonAdapter extends BaseQuickAdapter<reason, BaseViewHolder> {
    private Activity mActivity;
    private int  getType;

    public OrderRefundReasonAdapter(Activity activity){
        super(R.layout.item_order_refund_reason);
        mActivity = activity;
    }
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, reason item) {

        helper.setText(R.id.tv_reason, item.getReson());

        if(item.isChoosed){
            helper.getView(R.id.iv_select).setBackgroundResource(R.drawable.selected_appointment);
        }else {
            helper.getView(R.id.iv_select).setBackgroundResource(R.drawable.unselect_appointment);
        }
    }


    /**
     * Toggles the row at position; an index outside getData() throws from List.get. The whole list
     * is rebound, not just the changed row, so convert redraws every icon.
     */
    public void changeSwitch(int position){

        if(getData().get(position).isChoosed){
            getData().get(position).setChoosed(false);
        }else{

            getData().get(position).setChoosed(true);
        }
        notifyDataSetChanged();


    }
}
