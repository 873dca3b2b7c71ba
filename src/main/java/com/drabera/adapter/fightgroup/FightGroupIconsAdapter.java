/*
 * Binds a list of image URLs to a row of round avatars for a group-buy. It loads each avatar with
 * Glide through the app context, so no Activity is needed. Where the avatar sits in the list picks
 * the name label and the placeholder image.
 */
package com.drabera.adapter.fightgroup;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;

/**
 * 拼团头像
 */
public class FightGroupIconsAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public FightGroupIconsAdapter() {
        super(R.layout.fight_group_icons_layout);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Only the first avatar shows the name label; every other position hides it.
        if (helper.getAdapterPosition()==0)
            helper.getView(R.id.name).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.name).setVisibility(View.GONE);

        // Position 0 with an empty string gets the user_default_photo placeholder. Any other
        // position or non-empty value gets groupbuying_unknown_icon. Only position 0 calls equals
        // on the item, so that item must not be null.
        if (helper.getAdapterPosition()==0&&item.equals("")){
            Glide.with(MeiduoApp.getContext())
                    .load(item)
                    .apply(new RequestOptions().placeholder(R.drawable.user_default_photo))
                    .into((ImageView) helper.getView(R.id.icon));
        }else {
            Glide.with(MeiduoApp.getContext())
                    .load(item)
                    .apply(new RequestOptions().placeholder(R.drawable.groupbuying_unknown_icon))
                    .into((ImageView) helper.getView(R.id.icon));
        }
    }
}
