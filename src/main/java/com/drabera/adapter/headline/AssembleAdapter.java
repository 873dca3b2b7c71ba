/*
 * Shows group-buy items with a live countdown. The constructor starts a one-second Timer that
 * works on the shared data list on the UI thread. Every tick it touches each item that has more
 * than a second left and rebinds it with notifyItemChanged. convert then works out the time left
 * from the current clock and the item's end time. setTimeShow formats it as days and hh:mm:ss.
 */
package com.drabera.adapter.headline;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.AssembleBean;
import com.drabera.utils.DateUtils;
import com.drabera.utils.GlideUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 头条-拼团
 */
public class AssembleAdapter extends BaseQuickAdapter<AssembleBean, BaseViewHolder> {

    /**
     * Parsed as an integer on each bind. "1" labels the countdown as time to end, and any other
     * number as time to start.
     */
    private String mState;
    /**
     * Used to check whether the screen is going away and to post work to the UI thread.
     */
    private Activity mActivity;
    private String mHead;

    public AssembleAdapter(Activity activity, String state) {
        super(R.layout.recycler_assemble_item);
        mState = state;
        mActivity = activity;
        // The timer starts here, so it runs from the moment the adapter is built until the
        // activity check in startTime stops it.
        startTime();
    }

    @Override
    protected void convert(BaseViewHolder helper, AssembleBean item) {
        helper.setText(R.id.tv_title, "[" + item.getCommName() + "]" + item.getRemark())
                .setText(R.id.tv_mechanism, item.getOrganName())
                .setText(R.id.tv_present_price, "¥" + item.getGroupPrice())
                .setText(R.id.tv_buy_alone, "单买: " + item.getPrice());
        if (!TextUtils.isEmpty(item.getCover())) {
            // The cover field holds comma-separated URLs, and only the first is shown.
            List<String> mImgs = Arrays.asList(item.getCover().split(","));
            GlideUtils.loadImageViewLoading(mImgs.get(0), (ImageView) helper.getView(R.id.iv_icon));
        }
        TextView tvTime = helper.getView(R.id.tv_end_time);
        long curMillis = DateUtils.getCurTimeLong();
        long endTime = DateUtils.Date2ms(item.getEndTime());
        long useTimeMillis = endTime - curMillis;
        long useTime;
        // The countdown shows only while more than one second is left. Integer division drops the
        // milliseconds: 90500 ms becomes 90 s.
        if (useTimeMillis > 1000) {
            useTime = useTimeMillis / 1000;
            helper.setGone(R.id.tv_end_time, true);
            setTimeShow(useTime, tvTime);
        } else {
            helper.setGone(R.id.tv_end_time, false);
        }

        // An isInsurance or isStage value of 1 shows its tag, and any other value hides it.
        if (item.getIsInsurance() == 1) {
            helper.setGone(R.id.tv_insurance, true);
        } else {
            helper.setGone(R.id.tv_insurance, false);
        }
        if (item.getIsStage() == 1) {
            helper.setGone(R.id.tv_by_stages, true);
        } else {
            helper.setGone(R.id.tv_by_stages, false);
        }
    }

    private void startTime() {
        final Timer timer = new Timer();
        // The first run has no delay and then repeats every 1000 ms on the Timer's own thread.
        // That is why the adapter work is posted with runOnUiThread.
        timer.schedule(new TimerTask() {
            public void run() {
                // Cancels the timer once the activity is finishing or destroyed, so the adapter is
                // not touched after the screen closes.
                if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                    timer.cancel();
                    return;
                }
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        // For each item with more than a second left, the end time is written back
                        // from its own millisecond value and timeFlag is toggled. Both branches
                        // call notifyItemChanged, so each such item is rebound every second.
                        for (int i = 0; i < getData().size(); i++) {
                            long curMillis = DateUtils.getCurTimeLong();
                            long endTime = DateUtils.Date2ms(getData().get(i).getEndTime());
                            long useTimeMillis = endTime - curMillis;
                            if (useTimeMillis > 1000) {
                                useTimeMillis = useTimeMillis - 1000;
                                getData().get(i).setEndTime(DateUtils.SimpleString(endTime));
                                if (useTimeMillis <= 1000 && getData().get(i).isTimeFlag()) {
                                    getData().get(i).setTimeFlag(false);
                                    notifyItemChanged(i);
                                } else {
                                    getData().get(i).setTimeFlag(true);
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1000);

    }

    private void setTimeShow(long useTime, TextView tvTime) {
        String mDay = "";
        String mHour = "";
        String mMin = "";
        String mSecond = "";
        int hour;
        int min;
        int second;
        int day;
        day = (int) (useTime / 3600 / 24);
        hour = (int) (useTime / 3600 - day * 24);
        min = (int) (useTime / 60 % 60);
        second = (int) (useTime % 60);

        // One second is taken off the shown value. A negative second becomes 59 and borrows from
        // min, min borrows from hour, and hour borrows from day.
        second = second - 1;

        if (day > 0) {
            mDay = day + "";
        } else {
            mDay = "0";
        }
        // For useTime 3600 the split gives 0 days 1:00:00. The shifted second -1 borrows, so it
        // shows "0天00:59:59".
        if (second < 0) {
            min = min - 1;
            second = 59;
            if (min < 0) {
                min = 59;
                hour = hour - 1;
                // For useTime 86400 (day 1, all else 0), the borrow reaches the day and it shows
                // "0天23:59:59". mDay is set again because it was already filled from the old day
                // value.
                if (hour < 0) {
                    hour = 23;
                    day = day - 1;
                    mDay = day + "";
                }
            }
        }

        // Each field is padded to two digits, so 5 becomes "05".
        if (hour < 10) {
            mHour = "0" + hour;
        } else {
            mHour = hour + "";
        }
        if (min < 10) {
            mMin = "0" + min;
        } else {
            mMin = min + "";
        }
        if (second < 10) {
            mSecond = "0" + second;
        } else {
            mSecond = second + "";
        }
        if (Integer.parseInt(mState) == 1) {
            mHead = "距结束: ";
        } else {
            mHead = "距开始: ";
        }
        String strTime = mHead + mDay + "天" + mHour + ":" + mMin + ":" + mSecond;
        tvTime.setText(strTime);
    }
}
