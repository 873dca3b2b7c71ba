/*
 * Binds each collected news item into an item_my_collection_news row: nickname, the title with
 * HTML tags removed, the comment count, the like count, the avatar and the cover. The like and
 * collect views are child click targets for the owner's listener. The like icon follows the
 * thumbs-up flag, while the collect view always shows the filled icon with the favourite count.
 * mTvzan and mTvcollect are reassigned on every bind and are read only inside convert.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.me.CollectionBean;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.HtmlUtil;

public class MyCollectionNewsAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {

    /**
     * Used as the Glide request scope for avatar loads.
     */
    private Activity mActivity;
    /**
     * Holds the like view of the row bound last; convert reassigns it before each use.
     */
    private TextView mTvzan;
    private TextView mTvcollect;

    public MyCollectionNewsAdapter(Activity activity) {
        super(R.layout.item_my_collection_news);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean item) {
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_title, HtmlUtil.delHTMLTag(item.getTitle()));
        helper.setText(R.id.tv_reply, String.valueOf(item.getCommentNum()));
        // setText returns the holder, so the click registration chains onto the like view.
        helper.setText(R.id.tv_zan, String.valueOf(item.getFabulousNum())).addOnClickListener(R.id.tv_zan);

        // With no avatar URL, the view is cleared of any pending or earlier image so the icon_my
        // background shows. Otherwise the URL is loaded circle-cropped with caching off and
        // icon_my on error.
        if (TextUtils.isEmpty(item.getIcon())) {
            Glide.with(mActivity).clear((ImageView) helper.getView(R.id.iv_collect_video_image));
            helper.getView(R.id.iv_collect_video_image).setBackgroundResource(R.drawable.icon_my);
        } else {
            RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                    .error(R.drawable.icon_my)
                    .skipMemoryCache(true);
            //加载图片
            Glide.with(mActivity).load(item.getIcon()).apply(mRequestOptions).into((ImageView)helper.getView(R.id.iv_collect_video_image));

        }
        // The cover goes through GlideUtils, unlike the avatar, which uses its own request
        // options.
        GlideUtils.loadImageViewLoading(item.getCover(), (ImageView) helper.getView(R.id.iv_cover));
        mTvzan = helper.getView(R.id.tv_zan);
        mTvcollect = helper.getView(R.id.tv_collect);
        // The collect view is registered separately, unlike the like view, whose registration
        // rides on its setText chain.
        helper.addOnClickListener(R.id.tv_collect);
        Drawable drawableLeft;
        // 0 shows the outline like icon, and any other value the filled one; the text is the same
        // in both branches.
        if (item.getIsThumbsUp() == 0) {
            //点赞
            drawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_fabulous);
            mTvzan.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            mTvzan.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 4f));
            mTvzan.setText(String.valueOf(item.getFabulousNum()));
        } else {
            //已点赞
            drawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_already_fabulous);
            mTvzan.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            mTvzan.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 4f));
            mTvzan.setText(String.valueOf(item.getFabulousNum()));
        }
        //收藏
        drawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_like_collection);
        mTvcollect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        mTvcollect.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 4f));
        mTvcollect.setText(String.valueOf(item.getFavouriteNum()));
    }

}
