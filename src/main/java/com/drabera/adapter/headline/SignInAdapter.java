/*
 * Binds each sign-in day to a row by setting the day label as text. The sprout icon switches
 * between its selected and unchecked images.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.SignInListBean;

public class SignInAdapter extends BaseQuickAdapter<SignInListBean,BaseViewHolder> {
    public SignInAdapter(){
        super(R.layout.recycler_sign_in_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, SignInListBean item) {
        helper.setText(R.id.tv_sign_in_days,item.getDays());
        // The selected icon appears only when signedDays is strictly greater than currentDays.
        // Equal values, for example 3 and 3, show the unchecked icon.
        if (item.getSignedDays()> item.getCurrentDays()) {
            helper.setImageResource(R.id.iv_sign_in,R.mipmap.ic_bean_sprouts_select);
        }else {
            helper.setImageResource(R.id.iv_sign_in,R.mipmap.ic_bean_sprouts_uncheck);
        }
    }
}
