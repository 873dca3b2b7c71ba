/*
 * Binds the top-level comments of a diary book: avatar, nickname, like count, date and text, plus
 * a nested list of replies. Taps on the avatar, the like count and the reply button go to the
 * adapter's child-click listener, so liking and replying are handled by the screen that owns this
 * adapter. Each bind also builds a fresh vertical reply list, fed by CommentReplyAdapter with the
 * comment's children.
 */
package com.drabera.adapter.beautyspot;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.beautyspot.CommentBean;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.GlideUtils;

public class DiaryBookCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public DiaryBookCommentAdapter() {
        super(R.layout.recycler_diary_book_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        GlideUtils.loadUserHeadLoading(item.getIcon(),((ImageView) helper.getView(R.id.icon)));
        helper.addOnClickListener(R.id.icon);
        helper.setText(R.id.custName,item.getNickName())
                .setText(R.id.tv_fabulous_number,""+item.getFabulousNum())
                .setText(R.id.comment_date, item.getCreateDate())
                .setText(R.id.content,item.getContent())
                .addOnClickListener(R.id.tv_fabulous_number)
                .addOnClickListener(R.id.tv_reply);
        TextView fabulousNumberTextView = helper.getView(R.id.tv_fabulous_number);
        // An isThumbsUp of 0 shows the not-yet-liked icon; any other value shows the liked one.
        // Both branches set the icon and its 4dp padding, so recycled rows always reflect the
        // current item.
        if (item.getIsThumbsUp() == 0) {
            Drawable mDrawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_comment_fabulous);
            fabulousNumberTextView.setCompoundDrawablesWithIntrinsicBounds(mDrawableLeft, null, null, null);
            fabulousNumberTextView.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 4));
        } else {
            Drawable mDrawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_already_comment_fabulous);
            fabulousNumberTextView.setCompoundDrawablesWithIntrinsicBounds(mDrawableLeft, null, null, null);
            fabulousNumberTextView.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 4));
        }

        RecyclerView mRecyclerView = helper.getView(R.id.rv_reply);
        // A new layout manager and reply adapter are created on every bind, so the nested list
        // shows only this comment's children and never rows left over from a recycled comment.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MeiduoApp.getContext()));
        CommentReplyAdapter mReplyAdapter = new CommentReplyAdapter();
        mRecyclerView.setAdapter(mReplyAdapter);
        mReplyAdapter.setNewData(item.getChildren());
    }

}
