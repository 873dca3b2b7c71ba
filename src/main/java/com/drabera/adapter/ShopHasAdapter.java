/*
 * Lists shops where the user holds a balance, showing organ name, address, project name, the
 * recharge bonus, the remaining balance and a round logo. Balances that are whole numbers are
 * printed without a decimal part.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.me.ShopHasBean;

public class ShopHasAdapter extends BaseQuickAdapter<ShopHasBean, BaseViewHolder> {
    private int type = 0;
    private Activity mActivity;

    public ShopHasAdapter(Activity activity) {
        super(R.layout.item_shop_has);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHasBean item) {
        helper.setText(R.id.tv_organName, item.getOrganName());
        helper.setText(R.id.tv_address, item.getAddress());

        if (item.getRechargeMoney() % 1 == 0) {
            int tmp = item.getRechargeMoney();
            helper.setText(R.id.tv_balanceAdd, "增值金：" + "¥" + tmp);

        } else {
            helper.setText(R.id.tv_balanceAdd, "增值金：" + "¥" + item.getRechargeMoney());
        }

        // getBalance returns a fractional value. A whole amount such as 200.0 is cast to int so it
        // reads ¥200 in both views, while 199.5 keeps its fraction.
        if (item.getBalance() % 1.0 == 0) {
            int tmp = (int) item.getBalance();
            helper.setText(R.id.tv_balance, "剩余余额：" + "¥" + tmp);
            helper.setText(R.id.tv_money, "¥" + tmp);

        } else {
            helper.setText(R.id.tv_balance, "剩余余额：" + "¥" + item.getBalance());
            helper.setText(R.id.tv_money, "¥" + item.getBalance());
        }

        helper.setText(R.id.tv_project, item.getChineseName());

        // The logo is reloaded on every bind with the memory and disk caches skipped and then
        // circle-cropped; icon_my appears if loading fails.
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.icon_my).skipMemoryCache(true);
        Glide.with(mActivity)
                .load(item.getLogo())
                .apply(mRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_organ));
    }

}
