/*
 * Binds the novice-task menu rows. Each known task type fixes its label, description and icon, and
 * the task state sets the status text.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.IntegralNoviceMenuBean;

public class IntegralMenuAdapter extends BaseQuickAdapter<IntegralNoviceMenuBean, BaseViewHolder> {
    public IntegralMenuAdapter() {
        super(R.layout.recycler_earn_integral_menu_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralNoviceMenuBean item){
        // Switching on a String compares with equals, so only an exact match fills the row. An
        // unknown type leaves the row unbound. A null type throws NullPointerException.
        switch (item.getShowType()){
            // The case string also serves as the displayed label.
            case "完善头像":
                helper.setText(R.id.tv_label, "完善头像")
                        .setText(R.id.tv_function, "秀出最美丽的自己")
                        .setImageResource(R.id.iv_Icon, R.mipmap.ic_head);
                // State 1 means done and shows the completed text. Any other value shows the
                // go-do-task prompt. Every case repeats this check.
                if(item.getShowTaskState()==1){
                    helper.setText(R.id.tv_task_state,"已完成");
                }else {
                    helper.setText(R.id.tv_task_state,"去做任务");
                }
                break;
            case "设置用户昵称":
                helper.setText(R.id.tv_label, "设置用户昵称")
                        .setText(R.id.tv_function, "宝宝需要一个可爱的称呼")
                        .setImageResource(R.id.iv_Icon, R.mipmap.ic_head);
                if(item.getShowTaskState()==1){
                    helper.setText(R.id.tv_task_state,"已完成");
                }else {
                    helper.setText(R.id.tv_task_state,"去做任务");
                }
                break;
            // This is the only case using the phone-binding icon. The other three cases share the
            // head icon.
            case "绑定手机号":
                helper.setText(R.id.tv_label, "绑定手机号")
                        .setText(R.id.tv_function, "需要一个可靠的身份哦")
                        .setImageResource(R.id.iv_Icon, R.mipmap.ic_binding_phone);
                if(item.getShowTaskState()==1){
                    helper.setText(R.id.tv_task_state,"已完成");
                }else {
                    helper.setText(R.id.tv_task_state,"去做任务");
                }

                break;
            // The registration task follows the same pattern as the other cases: a fixed
            // description and the head icon.
            case "首次注册":
                helper.setText(R.id.tv_label, "首次注册")
                        .setText(R.id.tv_function, "快来加入我们吧")
                        .setImageResource(R.id.iv_Icon, R.mipmap.ic_head);
                if(item.getShowTaskState()==1){
                    helper.setText(R.id.tv_task_state,"已完成");
                }else {
                    helper.setText(R.id.tv_task_state,"去做任务");
                }
                break;
        }

    }
}
