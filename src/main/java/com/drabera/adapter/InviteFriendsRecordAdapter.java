/*
 * Binds each invite record to a row with a round avatar, the friend's nickname, the creation date
 * and the amount they helped open.
 */
package com.drabera.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.InviteFriendRecordBean;
import com.drabera.utils.SpannableStringUtils;

public class InviteFriendsRecordAdapter extends BaseQuickAdapter<InviteFriendRecordBean.DataBean, BaseViewHolder> {
    public InviteFriendsRecordAdapter(){
        super(R.layout.item_invite_friend_record_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, InviteFriendRecordBean.DataBean item) {


        // Glide crops the avatar to a circle and shows the default user photo until the image
        // arrives or if it never does.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.user_default_photo);
        Glide.with(MeiduoApp.getContext()).load(item.getIcon()).apply(requestOptions).into((ImageView) helper.getView(R.id.header_image));

        // For example, a drawAmount of 3.5 shows as 帮忙拆了3.50元 with the amount in red.
        helper.setText(R.id.nickName,item.getNickName())
              .setText(R.id.createDate,item.getCreateDate())
              .setText(R.id.drawAmount, SpannableStringUtils.getBuilder("帮忙拆了")
                      .append(String.format("%.2f元",item.getDrawAmount())).setForegroundColor(Color.RED)
                      .create());


    }
}
