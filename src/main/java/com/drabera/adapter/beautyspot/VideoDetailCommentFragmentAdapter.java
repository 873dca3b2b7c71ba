/*
 * Binds video comments to their row layout: circular avatar, nickname, like count, date, text,
 * like icon and nested replies. The avatar, the like count and the reply button are all registered
 * as child-click targets, so the owner's child-click listener tells them apart by view id. Replies
 * are shown by a new CommentReplyAdapter built on every bind from the comment's children.
 */
package com.drabera.adapter.beautyspot;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.beautyspot.CommentBean;
import com.drabera.utils.DensityUtils;

public class VideoDetailCommentFragmentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public VideoDetailCommentFragmentAdapter() {
        super(R.layout.recycler_video_detail_fragment_comment);
    }
    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // The avatar is circle-cropped and not stored in Glide's disk or memory cache, so every
        // bind reloads it; icon_my appears when loading fails.
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.icon_my).skipMemoryCache(true);
        Glide.with(MeiduoApp.getContext()).load(item.getIcon()).apply(mRequestOptions).into(((ImageView) helper.getView(R.id.icon)));
        helper.addOnClickListener(R.id.icon);
        helper.setText(R.id.custName,item.getNickName())
                .setText(R.id.tv_fabulous_number,""+item.getFabulousNum())
                .setText(R.id.comment_date, item.getCreateDate())
                .setText(R.id.content,item.getContent())
                .addOnClickListener(R.id.tv_fabulous_number)
                .addOnClickListener(R.id.tv_reply);
        TextView fabulousTextView = helper.getView(R.id.tv_fabulous_number);
        // 0 means not liked; every other value shows the liked icon. Both branches set the icon
        // and its 4dp padding, so the drawable is reset on every bind.
        if (item.getIsThumbsUp() == 0) {
            Drawable mDrawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_comment_fabulous);
            fabulousTextView.setCompoundDrawablesWithIntrinsicBounds(mDrawableLeft, null, null, null);
            fabulousTextView.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 4));
        } else {
            Drawable mDrawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_already_comment_fabulous);
            fabulousTextView.setCompoundDrawablesWithIntrinsicBounds(mDrawableLeft, null, null, null);
            fabulousTextView.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 4));
        }

        RecyclerView mRecyclerView = helper.getView(R.id.rv_reply);
        // Building the layout manager and adapter anew on each bind means replies from a recycled
        // row cannot leak into this one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MeiduoApp.getContext()));
        CommentReplyAdapter mReplyAdapter = new CommentReplyAdapter();
        mRecyclerView.setAdapter(mReplyAdapter);
        mReplyAdapter.setNewData(item.getChildren());
    }
}
