/*
 * Binds friend rows, each with the friend's name and a horizontal progress bar. The remind button
 * is registered as a child click, so the hosting screen's item-child click listener receives its
 * taps.
 */
package com.drabera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.FriendListBean;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class FriendListAdapter extends BaseQuickAdapter<FriendListBean, BaseViewHolder> {

    public FriendListAdapter() {
        super(R.layout.item_friend_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendListBean item) {

        helper.setText(R.id.tv_name, item.getName());
        ZzHorizontalProgressBar pb = helper.getView(R.id.pb);
        // Every row gets the same progress, 30, and the same colors, whatever the item holds.
        pb.setProgress(30);
        pb.setBgColor(MeiduoApp.getContext().getResources().getColor(R.color.friend_list_bg));
        pb.setProgressColor(MeiduoApp.getContext().getResources().getColor(R.color.orange));

        helper.addOnClickListener(R.id.btn_remind_friends);
    }

}
