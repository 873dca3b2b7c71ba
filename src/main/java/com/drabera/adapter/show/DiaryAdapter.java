/*
 * Binds diary entries to recycler_diary_item rows: author, title, time, read, comment and like
 * counts, organisation, price and category text, plus the author avatar and the before and after
 * photos loaded through GlideUtils. Taps on the header, the diary body, the follow icon and the
 * like label are registered as child clicks for the hosting screen to handle, and the follow icon
 * is hidden on the current user's own entries.
 */
package com.drabera.adapter.show;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.bean.show.DiaryBean;
import com.drabera.utils.GlideUtils;

public class DiaryAdapter extends BaseQuickAdapter<DiaryBean, BaseViewHolder> {

    public DiaryAdapter() {
        super(R.layout.recycler_diary_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryBean item) {
        helper.addOnClickListener(R.id.header_layout);
        helper.addOnClickListener(R.id.ll_diary);
        helper.setText(R.id.tv_name,item.getAuthorName())
                .setText(R.id.tv_content,item.getTitle())
                .setText(R.id.tv_time,item.getShortTimeString())
                .setText(R.id.tv_preview,""+item.getReadNum())
                .setText(R.id.tv_comment,""+item.getCommentNum())
                .setText(R.id.tv_diary_fabulous,"赞"+item.getFabulousNum())
                .setText(R.id.tv_mechanism,item.getOrganName())//机构名称
                .setText(R.id.tv_price,"¥"+item.getRulePrice())//价格
                .setText(R.id.tv_type, item.getCommName())
                .addOnClickListener(R.id.iv_diary_follow)
                .addOnClickListener(R.id.ll_diary)
                .addOnClickListener(R.id.tv_diary_fabulous);
        GlideUtils.loadUserHeadLoading(item.getAuthorIcon(), (ImageView) helper.getView(R.id.civ_head));
        GlideUtils.loadRoundImage(item.getPreFirstPhoto(), (ImageView) helper.getView(R.id.iv_be_for_pic),5);
        GlideUtils.loadRoundImage(item.getAfterFirstPhoto(), (ImageView) helper.getView(R.id.iv_after_pic),5);
        // The stored user id is compared as text with the author id, e.g. "42" against author 42;
        // a match hides the follow icon, and anything else, including no stored id, shows it.
        if (TextUtils.equals(AppGetSp.getUserId(), String.valueOf(item.getAuthor()))) {
            helper.setGone(R.id.iv_diary_follow, false);
        } else {
            helper.setGone(R.id.iv_diary_follow, true);
        }
        // Only isFollow 0 counts as not followed; any other value shows the followed icon.
        if (item.getIsFollow() == 0) {
            helper.setImageResource(R.id.iv_diary_follow, R.mipmap.ic_follow);
        } else {
            helper.setImageResource(R.id.iv_diary_follow, R.mipmap.ic_already_follow);
        }

    }
}
