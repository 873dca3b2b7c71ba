/*
 * Renders each reply as one line of styled text: the replier's nickname and a colon in a fixed
 * blue, followed by the reply content.
 */
package com.drabera.adapter.beautyspot;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.beautyspot.CommentBean;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentBean.ChildrenBean,BaseViewHolder> {
    public CommentReplyAdapter() {
        super(R.layout.recycler_comment_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.ChildrenBean item) {
        SpannableString msp = new SpannableString(item.getNickName() + ": " + item.getContent());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3F6BA6"));
        // The coloured span runs from 0 to the nickname length plus 2, covering the name and the
        // ": " separator; for nickname "Ann" that is indices 0 to 5, i.e. "Ann: ".
        msp.setSpan(colorSpan, 0, item.getNickName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The content span starts where the coloured part ends and runs for the content's length,
        // so with "Ann" and "Hi" it covers indices 5 to 7, the end of the string; a NORMAL style
        // keeps the content in the view's regular style.
        msp.setSpan(new StyleSpan(Typeface.NORMAL), item.getNickName().length() + 2, item.getNickName().length() + 2 + item.getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_name_content,msp);
    }
}
