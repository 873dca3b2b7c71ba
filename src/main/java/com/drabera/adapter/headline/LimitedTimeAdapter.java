/*
 * Binds limited-time exchange goods: name, point price, participant count and the first product
 * image.
 */
package com.drabera.adapter.headline;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.IntegralExchangeBean;
import com.drabera.utils.GlideUtils;

import java.util.Arrays;

public class LimitedTimeAdapter extends BaseQuickAdapter<IntegralExchangeBean, BaseViewHolder> {

    public LimitedTimeAdapter() {
        super(R.layout.recycler_limited_time_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralExchangeBean item) {
        // The exchange count is shown as a participant count with a fixed suffix, and the point
        // price carries a unit suffix.
        helper.setText(R.id.tv_title,item.getCommName())
                .setText(R.id.tv_integral_number,item.getSproutPrice()+" 豆芽")
                .setText(R.id.tv_people_number,item.getExchangeNum()+"人参与");
        // Only the first comma-separated image is loaded, through loadAppointRoundImage with an
        // argument of 5. An empty commImg skips the load.
        if(!TextUtils.isEmpty(item.getCommImg())){

            GlideUtils.loadAppointRoundImage(Arrays.asList(item.getCommImg().split(",")).get(0),
                    (ImageView) helper.getView(R.id.iv_icon),5);

        }
    }
}
