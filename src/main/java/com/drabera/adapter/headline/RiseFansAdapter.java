/*
 * Binds fan-growth task rows into the novice-task menu layout. Only the reply-comment task type
 * gets filled in.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.IntegralNoviceMenuBean;

public class RiseFansAdapter extends BaseQuickAdapter<IntegralNoviceMenuBean, BaseViewHolder> {
    public RiseFansAdapter() {
        super(R.layout.recycler_earn_integral_menu_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralNoviceMenuBean item) {
        // An exact-match String switch with a single case. Any other type leaves the row unbound,
        // and a null type throws NullPointerException.
        switch (item.getShowType()){
            case "回复评论":
                helper.setText(R.id.tv_label, "回复评论")
                        .setText(R.id.tv_function, "一起聊聊吧")
                        .setImageResource(R.id.iv_Icon, R.mipmap.ic_release_comment);
                // State 1 shows the completed text. Any other value shows the go-do-task prompt.
                if(item.getShowTaskState()==1){
                    helper.setText(R.id.tv_task_state,"已完成");
                }else {
                    helper.setText(R.id.tv_task_state,"去做任务");
                }
                break;
        }

    }
}
