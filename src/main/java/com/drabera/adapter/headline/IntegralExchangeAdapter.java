/*
 * Binds exchangeable goods rows: name, price in points, original price struck through, sold count
 * and the first product image.
 */
package com.drabera.adapter.headline;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.IntegralExchangeBean;
import com.drabera.utils.ArithUtil;
import com.drabera.utils.GlideUtils;

import java.util.Arrays;

public class IntegralExchangeAdapter extends BaseQuickAdapter<IntegralExchangeBean, BaseViewHolder> {
    public IntegralExchangeAdapter() {
        super(R.layout.recycler_exchange_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralExchangeBean item) {
        // The point price is shown with a unit suffix, and the cash price goes through
        // ArithUtil.formatDouble before ¥ is prefixed.
        helper.setText(R.id.tv_title, item.getCommName())
                .setText(R.id.tv_integral_number, item.getSproutPrice() + " 豆芽")
                .setText(R.id.tv_price, "¥"+ ArithUtil.formatDouble(item.getPrice()))
                .setText(R.id.tv_sold_number, "已售"+item.getExchangeNum());
        TextView textView = helper.getView(R.id.tv_price);
        //给内容添加删除线
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // commImg may list several URLs separated by commas. Only the first is loaded, with a
        // rounding argument of 4, so "x.jpg,y.jpg" loads x.jpg. An empty value skips the load.
        if(!TextUtils.isEmpty(item.getCommImg())){
            GlideUtils.loadRoundImage(Arrays.asList(item.getCommImg().split(",")).get(0),
                    (ImageView) helper.getView(R.id.iv_icon),4);
        }
    }
}
