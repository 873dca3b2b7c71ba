/*
 * Binds a mixed home feed to four row layouts, one per content type: information (1), video (2),
 * diary (3) and article (5). The constructor registers each type's layout. For every bound row,
 * convert switches on that type, fills texts and images from the same HomePageListBean, and
 * registers the clickable child views so the host can tell which part of the row was tapped. The
 * video, diary and article branches share the same steps: hide the follow button when the author
 * is the signed-in user, pick the follow icon from the follow flag, and load the author avatar.
 * The article branch also lays out zero, one or two cover images from a comma-separated cover
 * string.
 */
package com.drabera.adapter.headline;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.bean.headline.HomePageListBean;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.GlideUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The generic bound of BaseMultiItemQuickAdapter requires HomePageListBean to report its own item
 * type. That type selects which registered layout the row inflates.
 */
public class HeadLineRecommendAdapter extends BaseMultiItemQuickAdapter<HomePageListBean, BaseViewHolder> {

    /**
     * Used only for the cover and picture loads through GlideUtils.loadPictureLoading. Avatar
     * loads do not take it.
     */
    private Activity mActivity;

    public HeadLineRecommendAdapter(Activity activity) {
        // Starts without a data list; rows are supplied later through the adapter's data methods.
        super(null);
        this.mActivity = activity;
        // Each addItemType call maps a bean type value to a layout. A row whose type has no
        // mapping gets no layout from this adapter, and convert binds nothing for it.
        addItemType(1, R.layout.recycler_information_item);
        addItemType(2, R.layout.recycler_video_item);
        addItemType(3, R.layout.recycler_diary_item);
        addItemType(5, R.layout.recycler_article_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageListBean item) {
        // Switches on the view type the row was inflated with, which is the bean's own type. Any
        // type other than 1, 2, 3 or 5 falls through and leaves the row unbound.
        switch (helper.getItemViewType()) {
            case 1:
                helper.addOnClickListener(R.id.information_layout);
                GlideUtils.loadPictureLoading(mActivity, item.getCover(),
                        (ImageView) helper.getView(R.id.iv_pic));

                // The count is turned into a String with +"" because BaseViewHolder also has a
                // setText(int, int) overload that treats the int as a string resource id. Passing
                // the raw number would look it up as a resource.
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_source, item.getSource())
                        .setText(R.id.tv_channel, item.getChannelName())
                        .setText(R.id.tv_number_comments, item.getCommentNum()+"")
                        .addOnClickListener(R.id.information_layout);
                break;
            case 2:

                // The cover is loaded only when it is non-empty, so an empty cover never reaches
                // the image loader.
                if(!TextUtils.isEmpty(item.getCover())){
                    GlideUtils.loadPictureLoading(mActivity, item.getCover(),
                            (ImageView) helper.getView(R.id.iv_video_pic));
                }

                helper.addOnClickListener(R.id.header_layout);
                // The title goes through Html.fromHtml, so markup in it is rendered as styled text
                // instead of literal tags. The like count gets a fixed prefix; a count of 12 shows
                // as 赞12.
                helper.setText(R.id.tv_name, item.getAuthorName())
                        .setText(R.id.tv_content, Html.fromHtml(item.getTitle()))
                        .setText(R.id.tv_preview, item.getReadNum()+"")
                        .setText(R.id.tv_comment, item.getCommentNum()+"")
                        .setText(R.id.tv_time,item.getShortTimeString())
                        .setText(R.id.tv_video_fabulous,"赞"+item.getFabulousNum())
                        .addOnClickListener(R.id.ll_video)
                        .addOnClickListener(R.id.iv_video_follow)
                        .addOnClickListener(R.id.tv_video_fabulous);

                // Compares the signed-in user id with the author id turned into a string.
                // setGone(id, false) hides the follow button, so authors never see it on their own
                // posts. Both branches set visibility because recycled rows keep whatever state
                // the previous item left.
                if (TextUtils.equals(AppGetSp.getUserId(), String.valueOf(item.getAuthor()))) {
                    helper.setGone(R.id.iv_video_follow, false);
                } else {
                    helper.setGone(R.id.iv_video_follow, true);
                }

                // A follow flag of 0 shows the follow icon, and any other value shows the
                // already-followed icon.
                if(item.getIsFollow()==0){
                    helper.setImageResource(R.id.iv_video_follow,R.mipmap.ic_follow);
                }else {
                    helper.setImageResource(R.id.iv_video_follow,R.mipmap.ic_already_follow);
                }
                GlideUtils.loadUserHeadLoading(item.getAuthorIcon(), helper.getView(R.id.civ_head));
                break;
            case 3:

                // Same field set as the video row, plus the organisation name and the rule price,
                // which is prefixed with ¥. A price of 3800 shows as ¥3800.
                helper.setText(R.id.tv_name, item.getAuthorName())

                        .setText(R.id.tv_content, Html.fromHtml(item.getTitle()))
                        .setText(R.id.tv_mechanism, item.getOrganName())
                        .setText(R.id.tv_price, "¥" + item.getRulePrice())
                        .setText(R.id.tv_time,item.getShortTimeString())
                        .setText(R.id.tv_preview, item.getReadNum()+"")
                        .setText(R.id.tv_comment, item.getCommentNum()+"")
                        .setText(R.id.tv_diary_fabulous, "赞"+item.getFabulousNum())
                        .addOnClickListener(R.id.ll_diary)
                        .addOnClickListener(R.id.iv_diary_follow)
                        .addOnClickListener(R.id.tv_diary_fabulous);
                GlideUtils.loadUserHeadLoading(item.getAuthorIcon(), helper.getView(R.id.civ_head));

                // Registers the header area as a separate click target, so a tap on the author can
                // be handled apart from a tap on the diary body.
                helper.addOnClickListener( R.id.header_layout);


                if (TextUtils.equals(AppGetSp.getUserId(), String.valueOf(item.getAuthor()))) {
                    helper.setGone(R.id.iv_diary_follow, false);
                } else {
                    helper.setGone(R.id.iv_diary_follow, true);
                }
                if(item.getIsFollow()==0){
                    helper.setImageResource(R.id.iv_diary_follow,R.mipmap.ic_follow);
                }else {
                    helper.setImageResource(R.id.iv_diary_follow,R.mipmap.ic_already_follow);
                }
                break;
            case 5:

                // The like, follow and whole-row areas each get their own click listener, so the
                // host can tell these three taps apart.
                helper.setText(R.id.tv_name, item.getAuthorName())
                        .setText(R.id.tv_time,item.getShortTimeString())
                        .setText(R.id.tv_preview, item.getReadNum()+"")
                        .setText(R.id.tv_comment, item.getCommentNum()+"")
                        .setText(R.id.tv_article_fabulous,"赞"+item.getFabulousNum())
                        .addOnClickListener(R.id.iv_article_follow)
                        .addOnClickListener(R.id.tv_article_fabulous)
                        .addOnClickListener(R.id.article_layout);
                helper.setText(R.id.tv_content,Html.fromHtml(item.getTitle()));

                if (TextUtils.equals(AppGetSp.getUserId(), String.valueOf(item.getAuthor()))) {
                    helper.setGone(R.id.iv_article_follow, false);
                } else {
                    helper.setGone(R.id.iv_article_follow, true);
                }

                if(item.getIsFollow()==0){
                    helper.setImageResource(R.id.iv_article_follow,R.mipmap.ic_follow);
                }else {
                    helper.setImageResource(R.id.iv_article_follow,R.mipmap.ic_already_follow);
                }
                GlideUtils.loadUserHeadLoading(item.getAuthorIcon(), helper.getView(R.id.civ_head));

                helper.addOnClickListener( R.id.header_layout);

                // The cover string may list several image URLs separated by commas. Only the first
                // two are shown.
                if(!TextUtils.isEmpty(item.getCover())){
                    // String.split drops trailing empty strings, so "a.jpg," yields one entry and
                    // takes the single-image branch below.
                    List<String> mImgs = Arrays.asList(item.getCover().split(","));
                    // With "a.jpg,b.jpg,c.jpg" the size is 3: a.jpg goes to the before view, b.jpg
                    // to the after view, and c.jpg is not shown. ll_cover is made visible again
                    // because a recycled row may have hidden it.
                    if(mImgs.size()>1){
                        helper.setGone(R.id.ll_cover,true);
                        helper.setGone(R.id.iv_after_pic,true);
                        GlideUtils.loadPictureLoading(mActivity,mImgs.get(0),helper.getView(R.id.iv_be_for_pic));
                        GlideUtils.loadPictureLoading(mActivity,mImgs.get(1),helper.getView(R.id.iv_after_pic));
                    }else {
                        // One image: only the before view is filled, and the after view is hidden
                        // so it shows no stale picture from a recycled row.
                        GlideUtils.loadPictureLoading(mActivity,mImgs.get(0),helper.getView(R.id.iv_be_for_pic));
                        helper.setGone(R.id.ll_cover,true);
                        helper.setGone(R.id.iv_after_pic,false);
                    }
                }else {
                    // With no cover at all, the whole cover block is hidden.
                    helper.setGone(R.id.ll_cover,false);
                }
                break;
        }
    }

   /**
    * Sets the like icon as the left compound drawable of the given TextView: the plain icon when
    * getIsThumbsUp() is 0, the filled one otherwise. Both branches add a 5dp gap, converted to
    * pixels with DensityUtils, between the icon and the text.
    */
   private void tvFabulousState(HomePageListBean item,TextView textView){
        if(item.getIsThumbsUp()==0){
            Drawable drawableLeft = MeiduoApp.getContext().getResources().getDrawable(
                    R.mipmap.ic_fabulous);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            textView.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 5));
        }else {
            Drawable drawableLeft = MeiduoApp.getContext().getResources().getDrawable(
                    R.mipmap.ic_already_fabulous);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            textView.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 5));
        }
    }
}
