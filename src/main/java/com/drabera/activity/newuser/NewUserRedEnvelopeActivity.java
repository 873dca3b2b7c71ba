/*
 * Shows a new-user red envelope campaign with three envelopes, a countdown to the campaign's end
 * time, and the user's avatar and name. The caller passes a RedEnvelopeBean in the intent.
 * initData reads it, fills the tip text and starts the countdown, which onPause cancels and
 * onResume rebuilds from the current time. Tapping an envelope sends a claim request. On success
 * the result becomes 1 and the tapped envelope opens at once. The other two open after 2 seconds,
 * and after 5 seconds the invite-friends screen opens and this one finishes.
 */
package com.drabera.activity.newuser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.newuser.RedEnvelopeBean;
import com.drabera.bean.newuser.SelfRemoveRedEnvelopeBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.SpannableStringUtils;
import com.drabera.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class NewUserRedEnvelopeActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;

    @BindView(R.id.activity_tip)
    TextView activity_tip;
    @BindView(R.id.header_image)
    ImageView header_image;
    @BindView(R.id.user_name)
    TextView user_name;

    @BindView(R.id.packetActivityId1)
    ImageView packetActivityId1;
    @BindView(R.id.received_layout1)
    LinearLayout received_layout1;
    @BindView(R.id.receivedDrawAmount1)
    TextView receivedDrawAmount1;

    @BindView(R.id.packetActivityId2)
    ImageView packetActivityId2;
    @BindView(R.id.received_layout2)
    LinearLayout received_layout2;
    @BindView(R.id.receivedDrawAmount2)
    TextView receivedDrawAmount2;

    @BindView(R.id.packetActivityId3)
    ImageView packetActivityId3;
    @BindView(R.id.received_layout3)
    LinearLayout received_layout3;
    @BindView(R.id.receivedDrawAmount3)
    TextView receivedDrawAmount3;

    @BindView(R.id.CountDownTime)
    TextView CountDownTime;

    /**
     * Read from the intent in initData. countTime, the claim request and the rule link all read
     * it, so it must be set before any of them run.
     */
    private RedEnvelopeBean redEnvelopeBean;
    /**
     * Stays null when initData found the end time already passed, so onResume then starts nothing.
     */
    private CountDownTimer timer;

    /**
     * Started for a result. The result code is 1 once a claim has succeeded and 0 otherwise, and
     * it is set when the claim succeeds.
     */
    public static void start(Activity mActivity, RedEnvelopeBean redEnvelopeBean,int requestCode) {
        Intent starter = new Intent(mActivity, NewUserRedEnvelopeActivity.class);
        starter.putExtra("redEnvelopeBean", redEnvelopeBean);
        mActivity.startActivityForResult(starter, requestCode);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_new_user_red_envelope;
    }

    @Override
    public void initView() {
        super.initView();
        // Sizes the spacer bar to the status bar height so the title row sits below the status
        // bar; the cast assumes the bar's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack);
        mTvTitleName.setText("拼人气拆红包");

        Glide.with(this)
                .load(AppGetSp.getUserPhoto())
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.user_default_photo))
                .into(header_image);
        user_name.setText(AppGetSp.getUsername());
    }

    @Override
    public void initData() {
        super.initData();
        redEnvelopeBean = ((RedEnvelopeBean) getIntent().getSerializableExtra("redEnvelopeBean"));
        // For example, an amount of 5 is shown as "5.00元".
        activity_tip.setText(SpannableStringUtils.getBuilder("拆的红包达到")
                .append(String.format("%.2f元", redEnvelopeBean.getSinglePacketAmount()))
                .setForegroundColor(Color.RED)
                .append("即可拿下全部红包，立即提现！")
                .create());

        countTime();
    }

    /**
     * Reads the clock afresh on each call. If isDateVisitBigger holds, it counts down the
     * milliseconds from getTwoHoursMinuteMills in one-second ticks; otherwise it shows the
     * deadline text at once. Because of the fresh read, a call made after a pause shows the true
     * remaining time rather than a stale one.
     */
    private void countTime() {
        String dateStr = TimeUtils.getStringDate();
        if (TimeUtils.isDateVisitBigger(dateStr, redEnvelopeBean.getEndTime())) {
            // Computed once per countTime call, so the day part stays fixed for this timer's life
            // while the H:M:S part changes each tick.
            final String day = TimeUtils.getTwoDay(redEnvelopeBean.getEndTime(), dateStr);
            timer = new CountDownTimer(TimeUtils.getTwoHoursMinuteMills(redEnvelopeBean.getEndTime(), dateStr), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // With a day count above zero the text carries both the days and ms2HMS of the
                    // remaining time; at zero days only the latter is shown.
                    if (Integer.valueOf(day) > 0) {
                        // The binding's unbind() sets this field to null, and a tick can still
                        // arrive afterwards, so every write checks it first.
                        if (CountDownTime != null) {
                            CountDownTime.setText(String.format("倒计时：剩余%s天%s结束", day, TimeUtils.ms2HMS((int) millisUntilFinished)));
                        }
                    } else {
                        if (CountDownTime != null) {
                            CountDownTime.setText(String.format("倒计时：剩余%s结束", TimeUtils.ms2HMS((int) millisUntilFinished)));
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (CountDownTime != null) {
                        CountDownTime.setText("已到截止时间");
                    }
                }
            };
            timer.start();
        } else {
            if (CountDownTime != null) {
                CountDownTime.setText("已到截止时间");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops ticks while the screen is hidden; the field is kept so onResume knows a countdown
        // was running.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The old timer is cancelled before countTime replaces it, so two timers never write to
        // the same view.
        if (timer != null) {
            timer.cancel();
            countTime();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // Hands the claim outcome back to the caller of start; it is still 0 if no claim
        // succeeded.
        setResult(result);
    }

    /**
     * 0 until a claim succeeds, then 1. It becomes the activity result and blocks further claims.
     */
    private int result = 0;


    @OnClick({R.id.iv_back, R.id.ruleDec, R.id.packetActivityId1, R.id.packetActivityId2, R.id.packetActivityId3})
    public void OnClick(View v) {
        // All three envelopes send the same claim for the campaign id; the slot number only
        // chooses which envelope shows the claimed amount.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.packetActivityId1:
                customerPacketSaveForClient(1);
                break;
            case R.id.packetActivityId2:
                customerPacketSaveForClient(2);
                break;
            case R.id.packetActivityId3:
                customerPacketSaveForClient(3);
                break;
            case R.id.ruleDec:
                NewUserRuleActivity.start(this, redEnvelopeBean.getActivityDesc());
                break;
        }
    }

    /**
     * The three envelope slot numbers, used to find the two slots the user did not tap.
     */
    private int list[] = {1, 2, 3};

    /**
     * Sends the claim for this campaign and, on success, runs the opening sequence for slot index
     * 1 to 3. Once a claim has succeeded it returns at once. Failures are left to SimpleObserver
     * and leave result at 0.
     */
    private void customerPacketSaveForClient(final int index) {
        if (result == 1) {
            return;
        }
        //拼人气拆红包
        HashMap<String, String> hashMap = NetWorkUtils.getMap();
        // The area id is sent only when a city id is known.
        if (!AppUtils.getCityId().equals("")) {
            hashMap.put("areaId", AppUtils.getCityId());
        }
        hashMap.put("custId", AppGetSp.getUserId());
        hashMap.put("packetActivityId", String.valueOf(redEnvelopeBean.getId()));

        mApiService.customerPacketSaveForClient(hashMap)
                .compose(new RxSimpleTransformer<SelfRemoveRedEnvelopeBean>())
                .subscribe(new SimpleObserver<SelfRemoveRedEnvelopeBean>(mActivity) {
                    @Override
                    public void onNext(final SelfRemoveRedEnvelopeBean bean) {
                        super.onNext(bean);
                        // Set before the delayed steps, so any later tap is ignored and the caller
                        // gets 1 even if the screen closes early.
                        result = 1;
                        setResult(result);
                        openRedEnvelope(index, bean.getReceivedDrawAmount());
                        // Collects the untapped slots in ascending order. Tapping slot 2 gives [1,
                        // 3], so after 2 seconds slot 1 shows the first unreceived amount and slot
                        // 3 the second.
                        final ArrayList<Integer> otherList = new ArrayList<>();
                        for (int i = 0; i < list.length; i++) {
                            if (list[i] != index) {
                                otherList.add(list[i]);
                            }
                        }
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // The runnable can fire after the activity is gone, so it checks
                                // first and skips the view updates in that case.
                                if (!isDestroy(NewUserRedEnvelopeActivity.this)) {
                                    openRedEnvelope(otherList.get(0), bean.getUnreceivedDrawAmount1());
                                    openRedEnvelope(otherList.get(1), bean.getUnreceivedDrawAmount2());
                                }
                            }
                        }, 2000);//2S后拆开其它2个分包

                        //再跳到 等待好友拆包页面
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // Finishing here leads to onDestroy, which passes result back to
                                // the caller.
                                if (!isDestroy(NewUserRedEnvelopeActivity.this)) {
                                    InviteFriendsRedEnvelopeActivity.start(NewUserRedEnvelopeActivity.this);
                                    finish();
                                }
                            }
                        }, 5000);

                    }
                });

    }

    /**
     * Switches the given slot to the open image, reveals its amount row and writes the amount; an
     * index outside 1 to 3 changes nothing.
     */
    private void openRedEnvelope(int index, String amount) {
        switch (index) {
            case 1:
                packetActivityId1.setImageResource(R.mipmap.redpacket_image_open);
                received_layout1.setVisibility(View.VISIBLE);
                receivedDrawAmount1.setText(String.valueOf(amount));
                break;
            case 2:
                packetActivityId2.setImageResource(R.mipmap.redpacket_image_open);
                received_layout2.setVisibility(View.VISIBLE);
                receivedDrawAmount2.setText(String.valueOf(amount));
                break;
            case 3:
                packetActivityId3.setImageResource(R.mipmap.redpacket_image_open);
                received_layout3.setVisibility(View.VISIBLE);
                receivedDrawAmount3.setText(String.valueOf(amount));
                break;
        }
    }
}
