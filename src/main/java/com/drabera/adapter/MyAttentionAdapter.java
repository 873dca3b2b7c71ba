/*
 * Binds each followed record into an item_my_attention row, choosing its content by record type.
 * Type 1 shows name, technical field and area with the number hidden; type 2 shows name, aptitude
 * and a visible number with the fixed label "已约"; type 6 shows an HTML-parsed name, a visible
 * number and content cut to 100 characters. Any other type only registers the click targets, so
 * its text keeps whatever the recycled view last held. Every handled type loads the avatar
 * circle-cropped, with no disk or memory caching, or clears the view and falls back to icon_my.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.focusRecordBean;

/**
 * Describe：我的关注
 */
public class MyAttentionAdapter extends BaseQuickAdapter<focusRecordBean, BaseViewHolder> {

    /**
     * Used as the Glide request scope, so loads follow this activity's lifecycle.
     */
    private Activity mActivity;

    public MyAttentionAdapter(Activity activity) {
        super(R.layout.item_my_attention);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final focusRecordBean item) {
        // The follow button and the avatar are child click targets for every row, whatever its
        // type.
        helper.addOnClickListener(R.id.iv_attention);
        helper.addOnClickListener(R.id.my_attention_image);
        final ImageView icon= (ImageView) helper.getView(R.id.my_attention_image);
        if (item.getRecordType()==1){
            //名字
            helper.setText(R.id.tv_message1,item.getName());
            //技术类型
            helper.setText(R.id.tv_message2,item.getTechnical());
            //地址
            helper.setText(R.id.tv_fans,item.getAreaName());
            // Type 1 rows have no number, and the view is hidden so a recycled type 2 or 6 row's
            // count does not stay visible.
            helper.getView(R.id.tv_fansNo).setVisibility(View.GONE);

            if (!TextUtils.isEmpty(item.getIcon())) {
                // Circle crop with both caches skipped, so each bind fetches the image again;
                // icon_my is shown if the load fails.
                RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                        .error(R.drawable.icon_my)
                        .skipMemoryCache(true);
                //加载图片
                Glide.with(mActivity).load(item.getIcon()).apply(mRequestOptions).into((ImageView)helper.getView(R.id.my_attention_image));
            } else {
//            头像默认(没有)
                Glide.with(mActivity).clear(icon);
                // Clearing first cancels any pending load for this recycled view and removes its
                // image, so the icon_my background is what shows.
                icon.setBackgroundResource(R.drawable.icon_my);
            }

        }else if (item.getRecordType()==2){
            helper.setText(R.id.tv_message1,item.getName());
            helper.setText(R.id.tv_message2,item.getAptitude());

            // Concatenating with "" turns the number into text; passing the raw number to setText
            // would be taken as a resource id.
            helper.setText(R.id.tv_fansNo,""+item.getNumber());
            helper.setText(R.id.tv_fans,"已约");
            // Made visible again because a type 1 row may have hidden it in this recycled view.
            helper.getView(R.id.tv_fansNo).setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(item.getIcon())) {
                RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                        .error(R.drawable.icon_my)
                        .skipMemoryCache(true);
                //加载图片
                Glide.with(mActivity).load(item.getIcon()).apply(mRequestOptions).into((ImageView)helper.getView(R.id.my_attention_image));
            } else {
//            头像默认(没有)
                Glide.with(mActivity).clear(icon);
                icon.setBackgroundResource(R.drawable.icon_my);
            }

        }
        else if (item.getRecordType()==6){

            // The name may contain markup, and Html.fromHtml renders it as styled text.
            helper.setText(R.id.tv_message1,Html.fromHtml(item.getName()));
            helper.setText(R.id.tv_fansNo,""+item.getNumber());
            helper.getView(R.id.tv_fansNo).setVisibility(View.VISIBLE);
            // The label is blanked, so a recycled type 1 area or type 2 label does not remain.
            helper.setText(R.id.tv_fans,"");
            // Content longer than 100 characters keeps its first 100 plus "...": 150 characters
            // become 103. Content of 100 characters or fewer is shown whole.
            if (item.getContent().length()>100){
                helper.setText(R.id.tv_message2,item.getContent().substring(0,100)+"...");
            }else {
                helper.setText(R.id.tv_message2,item.getContent());
            }


            if (!TextUtils.isEmpty(item.getIcon())) {
                RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                        .error(R.drawable.icon_my)
                        .skipMemoryCache(true);
                //加载图片
                Glide.with(mActivity).load(item.getIcon()).apply(mRequestOptions).into((ImageView)helper.getView(R.id.my_attention_image));
            } else {
//            头像默认(没有)
                Glide.with(mActivity).clear(icon);
                icon.setBackgroundResource(R.drawable.icon_my);
            }
        }


    }



}
