/*
 * Binds search results for questions and answers: author name, date, content and comment count.
 * The header area is a separate click target.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.SearchAskAnswerBean;

public class SearchAskAnswerAdapter extends BaseQuickAdapter<SearchAskAnswerBean, BaseViewHolder> {
    public SearchAskAnswerAdapter() {
        super(R.layout.recycler_ask_answer_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAskAnswerBean item) {
        // tv_answer_see is set to an empty string on every bind, so a recycled row never keeps an
        // old value there. The comment count uses +"" so the int is not taken as a string resource
        // id.
        helper.setText(R.id.tv_answer_name,item.getNickName())
                .setText(R.id.tv_answer_date,item.getCreateTime())
                .setText(R.id.tv_answer_content,item.getContent())
                .setText(R.id.tv_answer_see,"")
                .setText(R.id.tv_answer_comment,item.getCommentNum()+"");
        // Lets the host tell a tap on the header area apart from a tap on the rest of the row.
        helper.addOnClickListener(R.id.header_layout);
    }
}
