/*
 * Shows selectable labels as toggleable chips. convert chooses one of two backgrounds from each
 * item's chosen flag, and the update methods change that flag in the data list before refreshing.
 * The text color is the same in both states, so only the background shows whether a label is
 * chosen.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.headline.TopNavigationBean;

public class AddTanlentLabelAdapter extends BaseQuickAdapter<TopNavigationBean, BaseViewHolder> {
    private Activity mActivity;

    public AddTanlentLabelAdapter(Activity activity) {
        super(R.layout.recycler_add_tanlent_content);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopNavigationBean item) {
        // The view is fetched before the text is set because the background and color are applied
        // to it directly.
        TextView tv_value = helper.getView(R.id.tv_value);
        helper.setText(R.id.tv_value, item.getDetailName());

        boolean choosed;
        choosed = item.isChoosed();
        if (choosed) {
            tv_value.setBackgroundResource(R.drawable.add_tanlent);
            tv_value.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.text));

        } else {
            tv_value.setBackgroundResource(R.drawable.add_talent1);
            tv_value.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.text));

        }


    }

    /**
     * Flips the chosen flag at position: a chosen item becomes unchosen and the reverse. position
     * must index into getData(). The full data-set refresh after notifyItemChanged redraws every
     * row, not just this one.
     */
    public void updateItemChoosed(int position) {
        boolean choosed;
        choosed = !(getData().get(position).isChoosed());
        getData().get(position).setChoosed(choosed);
        notifyItemChanged(position);
        notifyDataSetChanged();
    }


    /**
     * Forces the flag off even if it is already off; position must be valid in getData(), and all
     * rows are redrawn.
     */
    public void updateItemChoosedF(int position) {
        //不管该条目是否选中，只需设置该条目标志位false即可
        getData().get(position).setChoosed(false);
        notifyDataSetChanged();
    }
}
