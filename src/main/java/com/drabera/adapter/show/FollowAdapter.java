/*
 * Renders a mixed feed of posts, choosing a layout per item type: 2 for video, 3 for diary and 5
 * for article rows. Each branch of convert fills the author header, the title parsed as HTML, the
 * time and the counters, registers its clickable child views, and sets the follow icon from
 * isFollow and the current user id. Cover images come from the bean in three shapes: a single
 * cover for videos, a comma-separated list for articles, and before and after photos for diaries.
 * convert leaves rows of any other type untouched.
 */
package com.drabera.adapter.show;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.bean.show.ShowGroundFollowBean;
import com.drabera.utils.GlideUtils;

import java.util.Arrays;
import java.util.List;

public class FollowAdapter extends BaseMultiItemQuickAdapter<ShowGroundFollowBean, BaseViewHolder> {

    public FollowAdapter() {
        // Starts with no data; rows are supplied later through the adapter's data methods, and
        // each item's type picks one of the three layouts registered below.
        super(null);
        addItemType(2, R.layout.recycler_video_item);
        addItemType(3, R.layout.recycler_diary_item);
        addItemType(5, R.layout.recycler_article_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShowGroundFollowBean item) {
        // The view type is the item's type, so each case reads only the views its own layout
        // contains.
        switch (helper.getItemViewType()) {
            case 2:
                // With an empty cover nothing is loaded and iv_video_pic is cleared.
                if (!TextUtils.isEmpty(item.getCover()))//如果有视频封面，则显示封面
                    GlideUtils.loadImageViewLoading(item.getCover(), (ImageView) helper.getView(R.id.iv_video_pic));
                else
                    Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_video_pic));
                GlideUtils.loadUserHeadLoading(item.getAuthorIcon(), (ImageView) helper.getView(R.id.civ_head));
                helper.addOnClickListener(R.id.header_layout);
                // Html.fromHtml turns markup in the title into styled text; the tap targets
                // registered here reach the hosting screen's child click listener.
                helper.setText(R.id.tv_name, item.getAuthorName())
                        .setText(R.id.tv_content, Html.fromHtml(item.getTitle()))
                        .setText(R.id.tv_preview, "" + item.getReadNum())
                        .setText(R.id.tv_comment, "" + item.getCommentNum())
                        .setText(R.id.tv_video_fabulous, "赞" + item.getFabulousNum())
                        .setText(R.id.tv_time, item.getShortTimeString())
                        .addOnClickListener(R.id.iv_video_follow)
                        .addOnClickListener(R.id.tv_video_fabulous)
                        .addOnClickListener(R.id.ll_video);
                // The follow icon is hidden when the stored user id, as text, matches the author
                // id, so it does not appear on the user's own posts.
                if (TextUtils.equals(AppGetSp.getUserId(), String.valueOf(item.getAuthor()))) {
                    helper.setGone(R.id.iv_video_follow, false);
                } else {
                    helper.setGone(R.id.iv_video_follow, true);
                }
                // isFollow 0 means not followed; any other value shows the followed icon.
                if (item.getIsFollow() == 0) {
                    helper.setImageResource(R.id.iv_video_follow, R.mipmap.ic_follow);
                } else {
                    helper.setImageResource(R.id.iv_video_follow, R.mipmap.ic_already_follow);
                }

                break;
            // Article rows carry a comma-separated cover list instead of a single cover image.
            case 5:
                helper.addOnClickListener(R.id.header_layout);
                helper.addOnClickListener(R.id.article_layout);
                helper.setText(R.id.tv_name, item.getAuthorName())
                        .setText(R.id.tv_content, Html.fromHtml(item.getTitle()))
                        .setText(R.id.tv_time, item.getShortTimeString())
                        .setText(R.id.tv_preview, "" + item.getReadNum())
                        .setText(R.id.tv_comment, "" + item.getCommentNum())
                        .setText(R.id.tv_article_fabulous, "赞" + item.getFabulousNum())
                        .addOnClickListener(R.id.iv_article_follow)
                        .addOnClickListener(R.id.article_layout)
                        .addOnClickListener(R.id.tv_article_fabulous);
                GlideUtils.loadUserHeadLoading(item.getAuthorIcon(), (ImageView) helper.getView(R.id.civ_head));
                // An empty cover hides the whole cover row. A cover made only of commas, e.g. ",",
                // splits into no parts and is handled the same way, which is why the length check
                // is needed beside isEmpty.
                if (!TextUtils.isEmpty(item.getCover()) && item.getCover().split(",").length > 0) {//如果没有文章封面，则不显示
                    List<String> mImgs = Arrays.asList(item.getCover().split(","));//分割封面图片
                    // With two or more parts only the first two are loaded, e.g.
                    // "a.jpg,b.jpg,c.jpg" fills the left image with a.jpg and the right with
                    // b.jpg. With one part the right image is hidden.
                    if (mImgs.size() > 1) {
                        helper.setGone(R.id.ll_cover, true);
                        helper.setGone(R.id.iv_after_pic, true);
                        GlideUtils.loadImageViewLoading(mImgs.get(0), (ImageView) helper.getView(R.id.iv_be_for_pic));
                        GlideUtils.loadImageViewLoading(mImgs.get(1), (ImageView) helper.getView(R.id.iv_after_pic));
                    } else {
                        helper.setGone(R.id.ll_cover, true);
                        GlideUtils.loadImageViewLoading(mImgs.get(0), (ImageView) helper.getView(R.id.iv_be_for_pic));
                        // A reused row may still show a second image from an earlier item, so the
                        // right image has to be hidden explicitly here.
                        helper.setGone(R.id.iv_after_pic, false);
                    }
                } else {
                    helper.setGone(R.id.ll_cover, false);
                }
                if (TextUtils.equals(AppGetSp.getUserId(), String.valueOf(item.getAuthor()))) {
                    helper.setGone(R.id.iv_article_follow, false);
                } else {
                    helper.setGone(R.id.iv_article_follow, true);
                }
                if (item.getIsFollow() == 0) {
                    helper.setImageResource(R.id.iv_article_follow, R.mipmap.ic_follow);
                } else {
                    helper.setImageResource(R.id.iv_article_follow, R.mipmap.ic_already_follow);
                }
                break;
            // Diary rows show the organisation, price and category beside the usual counters, with
            // the first before and after photos loaded through loadImageViewLoading rather than
            // the rounded loader DiaryAdapter uses.
            case 3:
                helper.addOnClickListener(R.id.header_layout);
                helper.setText(R.id.tv_name, item.getAuthorName())
                        .setText(R.id.tv_content, Html.fromHtml(item.getTitle()))
                        .setText(R.id.tv_mechanism, item.getOrganName())//机构名称
                        .setText(R.id.tv_price, "¥" + item.getRulePrice())//价格
                        .setText(R.id.tv_time, item.getShortTimeString())
                        .setText(R.id.tv_preview, "" + item.getReadNum())
                        .setText(R.id.tv_comment, "" + item.getCommentNum())
                        .setText(R.id.tv_diary_fabulous, "赞" + item.getFabulousNum())
                        .addOnClickListener(R.id.iv_diary_follow)
                        .addOnClickListener(R.id.ll_diary)
                        .addOnClickListener(R.id.tv_diary_fabulous)
                        .setText(R.id.tv_type, item.getCommName());
                GlideUtils.loadUserHeadLoading(item.getAuthorIcon(), (ImageView) helper.getView(R.id.civ_head));
                GlideUtils.loadImageViewLoading(item.getPreFirstPhoto(), (ImageView) helper.getView(R.id.iv_be_for_pic));
                GlideUtils.loadImageViewLoading(item.getAfterFirstPhoto(), (ImageView) helper.getView(R.id.iv_after_pic));
                // Same follow rule as the other cases: hidden on the user's own diary, with the
                // icon chosen by whether isFollow is 0.
                if (TextUtils.equals(AppGetSp.getUserId(), String.valueOf(item.getAuthor()))) {
                    helper.setGone(R.id.iv_diary_follow, false);
                } else {
                    helper.setGone(R.id.iv_diary_follow, true);
                }
                if (item.getIsFollow() == 0) {
                    helper.setImageResource(R.id.iv_diary_follow, R.mipmap.ic_follow);
                } else {
                    helper.setImageResource(R.id.iv_diary_follow, R.mipmap.ic_already_follow);
                }
                break;
        }
    }
}
