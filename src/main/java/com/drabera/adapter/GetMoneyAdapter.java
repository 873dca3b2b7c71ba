/*
 * Binds each reward activity to a row: title, description, amount, an action label with its color
 * and icon, and a "more" arrow. The activity type decides the label text and icon. The string
 * flags fullAmountB and effectiveB decide the label color and whether the arrow shows.
 */
package com.drabera.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.AllReceiveMoneyListBean;

public class GetMoneyAdapter extends BaseQuickAdapter<AllReceiveMoneyListBean, BaseViewHolder> {
    public GetMoneyAdapter() {
        super(R.layout.item_get_money);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllReceiveMoneyListBean item) {
        helper.setText(R.id.tv_01, item.getActivityTitle());
        helper.setText(R.id.tv_03, item.getEventDescription());

        // Only the exact text "0.00" blanks the amount. Any other string, such as "5.00", shows as
        // ＋5.00元, and because the check compares text, "0" also shows.
        if (TextUtils.equals(item.getSinglePacketAmount(), "0.00")) {
            helper.setText(R.id.tv_02, "");

        } else {
            String str = item.getSinglePacketAmount();
            helper.setText(R.id.tv_02, "＋" + str + "元");


        }
        // The label is gray only when fullAmountB is "0" and effectiveB is "1". Every other pair,
        // including null values, makes it red.
        if (TextUtils.equals(item.getFullAmountB(), "0") && TextUtils.equals(item.getEffectiveB(), "1")) {
            helper.setTextColor(R.id.tv_04, MeiduoApp.getContext().getResources().getColor(R.color.gray));


        } else {
            helper.setTextColor(R.id.tv_04, MeiduoApp.getContext().getResources().getColor(R.color.red_color));

        }
        // An effectiveB of "1" shows the action text for the type, and any other value shows 已完成.
        // Types outside 2 to 7 set neither the label text nor the icon.
        switch (item.getActivityType()) {
            case 2://登录注册
                helper.setText(R.id.tv_04, TextUtils.equals(item.getEffectiveB(), "1") ? "登录" : "已完成");
                ((ImageView) helper.getView(R.id.iv_topicon)).setImageResource(R.mipmap.ic_head);
                break;
            case 3://发视频
                helper.setText(R.id.tv_04, TextUtils.equals(item.getEffectiveB(), "1") ? "发视频" : "已完成");
                ((ImageView) helper.getView(R.id.iv_topicon)).setImageResource(R.mipmap.ic_release_video);
                break;
            case 4://发日记
                helper.setText(R.id.tv_04, TextUtils.equals(item.getEffectiveB(), "1") ? "发日记" : "已完成");
                ((ImageView) helper.getView(R.id.iv_topicon)).setImageResource(R.mipmap.ic_release_diary);
                break;
            case 5://去炫耀
                helper.setText(R.id.tv_04, TextUtils.equals(item.getEffectiveB(), "1") ? "去炫耀" : "已完成");
                ((ImageView) helper.getView(R.id.iv_topicon)).setImageResource(R.mipmap.ic_see_video);
                break;
            case 6://返现
                helper.setText(R.id.tv_04,
                        TextUtils.equals(item.getEffectiveB(), "1") ? "我要返现" : "已完成");
                ((ImageView) helper.getView(R.id.iv_topicon)).setImageResource(R.drawable.item_get_money_cash);
                break;
            case 7://邀请好友阅读
                helper.setText(R.id.tv_04,
                        TextUtils.equals(item.getEffectiveB(), "1") ? "邀请好友阅读" : "已完成");
                ((ImageView) helper.getView(R.id.iv_topicon)).setImageResource(R.drawable.share_friend_read);
                break;
        }
        // The arrow shows when fullAmountB is not "0" and effectiveB is not "0". For example, "1"
        // and "1" show it, while "0" and "1" hide it.
        if (!TextUtils.equals(item.getFullAmountB(), "0") && !TextUtils.equals(item.getEffectiveB(), "0")) {
            helper.setVisible(R.id.iv_more, true);

        } else {
            helper.setVisible(R.id.iv_more, false);
        }

    }
}
