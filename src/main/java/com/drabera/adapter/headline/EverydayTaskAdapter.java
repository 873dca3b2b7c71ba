/*
 * Fills each daily-task row from its showType: a label, a short description and an icon. Then it
 * sets the action text from showTaskState. Each known type is its own case with the same state
 * logic.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.IntegralNoviceMenuBean;

public class EverydayTaskAdapter extends BaseQuickAdapter<IntegralNoviceMenuBean, BaseViewHolder> {

    public EverydayTaskAdapter() {
        super(R.layout.recycler_earn_integral_menu_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralNoviceMenuBean item) {
        // The action view is registered for child clicks on every row, whatever the task type.
        helper.addOnClickListener(R.id.tv_task_state);
        // A Java switch on a String matches with equals, and a null showType throws
        // NullPointerException. A value that matches no case sets no text or icon, so the row
        // keeps what the layout or an earlier bind left in it.
        switch (item.getShowType()) {
            case "每日签到":
                // The label is the same text as the case key. The description and icon are fixed
                // for this task type.
                helper.setText(R.id.tv_label, "每日签到")
                        .setText(R.id.tv_function, "连续签到豆芽翻倍，快去")
                        .setImageResource(R.id.iv_Icon, R.mipmap.ic_everyday_sign_in);
                // Only a state of exactly 1 shows "已完成". Any other value, such as 0 or 2, shows
                // "去做任务".
                if (item.getShowTaskState() == 1) {
                    helper.setText(R.id.tv_task_state, "已完成");
                } else {
                    helper.setText(R.id.tv_task_state, "去做任务");
                }
                // Each break stops the next case from running and writing over this row's label,
                // description and icon.
                break;
            case "关注喜欢的人":
                helper.setText(R.id.tv_label, "关注喜欢的人")
                        .setText(R.id.tv_function, "为精彩的人点赞")
                        .setImageResource(R.id.iv_Icon, R.mipmap.ic_follow_people);
                if (item.getShowTaskState() == 1) {
                    helper.setText(R.id.tv_task_state, "已完成");
                } else {
                    helper.setText(R.id.tv_task_state, "去做任务");
                }
                break;
            case "发布日记":
                helper.setText(R.id.tv_label, "发布日记")
                        .setText(R.id.tv_function, "记录点点滴滴")
                        .setImageResource(R.id.iv_Icon, R.mipmap.ic_release_diary);
                if (item.getShowTaskState() == 1) {
                    helper.setText(R.id.tv_task_state, "已完成");
                } else {
                    helper.setText(R.id.tv_task_state, "去做任务");
                }
                break;
            case "发布评论":
                helper.setText(R.id.tv_label, "发布评论")
                        .setText(R.id.tv_function, "说说内心的喜悦")
                        .setImageResource(R.id.iv_Icon, R.mipmap.ic_release_comment);
                if (item.getShowTaskState() == 1) {
                    helper.setText(R.id.tv_task_state, "已完成");
                } else {
                    helper.setText(R.id.tv_task_state, "去做任务");
                }
                break;
            case "发布小视频":
                helper.setText(R.id.tv_label, "发布小视频")
                        .setText(R.id.tv_function, "开启美美的一天")
                        .setImageResource(R.id.iv_Icon, R.mipmap.ic_release_video);
                if (item.getShowTaskState() == 1) {
                    helper.setText(R.id.tv_task_state, "已完成");
                } else {
                    helper.setText(R.id.tv_task_state, "去做任务");
                }
                break;
            // Sharing and viewing short videos each have their own icon, ic_share_video and
            // ic_see_video.
            case "分享小视频":
                helper.setText(R.id.tv_label, "分享小视频")
                        .setText(R.id.tv_function, "分享美好的生活")
                        .setImageResource(R.id.iv_Icon, R.mipmap.ic_share_video);
                if (item.getShowTaskState() == 1) {
                    helper.setText(R.id.tv_task_state, "已完成");
                } else {
                    helper.setText(R.id.tv_task_state, "去做任务");
                }
                break;
            case "查看小视频":
                helper.setText(R.id.tv_label, "查看小视频")
                        .setText(R.id.tv_function, "体验身边的喜悦")
                        .setImageResource(R.id.iv_Icon, R.mipmap.ic_see_video);
                if (item.getShowTaskState() == 1) {
                    helper.setText(R.id.tv_task_state, "已完成");
                } else {
                    helper.setText(R.id.tv_task_state, "去做任务");
                }
                break;
            // This case uses the same ic_see_video icon as the 查看小视频 case.
            case "阅读资讯":
                helper.setText(R.id.tv_label, "阅读资讯")
                        .setText(R.id.tv_function, "了解身边的事情")
                        .setImageResource(R.id.iv_Icon, R.mipmap.ic_see_video);
                if (item.getShowTaskState() == 1) {
                    helper.setText(R.id.tv_task_state, "已完成");
                } else {
                    helper.setText(R.id.tv_task_state, "去做任务");
                }
                break;
        }
    }
}
