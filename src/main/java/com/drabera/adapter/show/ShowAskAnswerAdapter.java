/*
 * Binds question-and-answer posts to the article row layout, filling author, content, time and
 * counters, and loading the avatar and up to two cover images from a comma-separated cover field.
 * The header, body, follow icon and like label are registered as child clicks, and the follow icon
 * reflects isFollow and is hidden on the current user's own posts.
 */
package com.drabera.adapter.show;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.bean.show.QuestionsAnswersBean;
import com.drabera.utils.GlideUtils;

import java.util.Arrays;
import java.util.List;

public class ShowAskAnswerAdapter extends BaseQuickAdapter<QuestionsAnswersBean, BaseViewHolder> {

    public ShowAskAnswerAdapter() {
        super(R.layout.recycler_article_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsAnswersBean item) {
        helper.addOnClickListener(R.id.header_layout);
        helper.setText(R.id.tv_name, item.getAuthorName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getShortTimeString())
                .setText(R.id.tv_preview, "" + item.getReadNum())
                .setText(R.id.tv_comment, "" + item.getCommentNum())
                .setText(R.id.tv_article_fabulous, "赞" + item.getFabulousNum())
                .addOnClickListener(R.id.iv_article_follow)
                .addOnClickListener(R.id.article_layout)
                .addOnClickListener(R.id.tv_article_fabulous);
        GlideUtils.loadUserHeadLoading(item.getAuthorIcon(), (ImageView) helper.getView(R.id.civ_head));
        // Covers are split on commas: "a" shows only the left image, "a,b" or more shows the first
        // two, and a non-empty cover of only commas, e.g. ",", splits into nothing and hides both
        // images. An empty or null cover hides the cover row.
        if (!TextUtils.isEmpty(item.getCover())) {//如果没有文章封面，则不显示
            List<String> mImgs = Arrays.asList(item.getCover().split(","));
            // Each branch sets both images' visibility because row views are reused and may still
            // carry the state of an earlier item.
            if (mImgs.size() == 1) {
                GlideUtils.loadImageViewLoading(mImgs.get(0), (ImageView) helper.getView(R.id.iv_be_for_pic));
                helper.setGone(R.id.ll_cover, true);
                helper.setGone(R.id.iv_be_for_pic, true);
                helper.setGone(R.id.iv_after_pic, false);
            } else if (mImgs.size() >= 2) {
                helper.setGone(R.id.ll_cover, true);
                helper.setGone(R.id.iv_be_for_pic, true);
                helper.setGone(R.id.iv_after_pic, true);
                GlideUtils.loadImageViewLoading(mImgs.get(0), (ImageView) helper.getView(R.id.iv_be_for_pic));
                GlideUtils.loadImageViewLoading(mImgs.get(1), (ImageView) helper.getView(R.id.iv_after_pic));
            } else if (mImgs.size()==0){
                helper.setGone(R.id.iv_after_pic, false);
                helper.setGone(R.id.iv_be_for_pic, false);
            }
        } else {
            helper.setGone(R.id.ll_cover, false);

        }
        // isFollow 0 shows the follow icon and any other value the followed one; the image is set
        // even when the check below then hides the icon on the user's own post.
        if (item.getIsFollow() == 0) {
            helper.setImageResource(R.id.iv_article_follow, R.mipmap.ic_follow);
        } else {
            helper.setImageResource(R.id.iv_article_follow, R.mipmap.ic_already_follow);
        }
        if (TextUtils.equals(AppGetSp.getUserId(), String.valueOf(item.getAuthor()))) {
            helper.setGone(R.id.iv_article_follow, false);
        } else {
            helper.setGone(R.id.iv_article_follow, true);
        }
    }
}
