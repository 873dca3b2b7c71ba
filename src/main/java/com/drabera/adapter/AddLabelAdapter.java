/*
 * Renders DiaryTagsBean tags as toggleable chips: convert paints a row red with white text when
 * its item is chosen, and white with the text color otherwise. The two update methods flip or
 * clear an item's chosen flag in the adapter's data and then refresh, so convert repaints.
 * Selection state lives only on the beans, so the list passed in is also the record of what is
 * selected.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.DiaryTagsBean;

public class AddLabelAdapter extends BaseQuickAdapter<DiaryTagsBean, BaseViewHolder> {

    private Activity mActivity;

    public AddLabelAdapter(Activity mActivity) {
        super(R.layout.recycler_add_label_content);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryTagsBean item) {
        TextView view = helper.getView(R.id.tv_value);
        helper.setText(R.id.tv_value,item.getDetailName());
        if (item.isChoosed()) {
            view.setBackgroundResource(R.drawable.shape_bg_red_corner_5);
            view.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.white));
        } else {
            view.setBackgroundResource(R.drawable.shape_bg_white_corner_5);
            view.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.text));
        }
    }


    /**
     * Toggles the chosen flag of the item at position; position must be a valid index into
     * getData(), or get throws.
     */
    public void updateItemChoosed(int position) {
        boolean choosed = !getData().get(position).isChoosed();
        getData().get(position).setChoosed(choosed);
        notifyItemChanged(position);
        notifyDataSetChanged();
    }

    /**
     * Clears rather than toggles, so calling it on an item that is already unchosen leaves it
     * unchosen.
     */
    public void updateItemChoosedF(int position) {
        getData().get(position).setChoosed(false);
        notifyDataSetChanged();
    }

}
