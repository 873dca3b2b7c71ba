/*
 * Shows the current user's red-envelope invitation campaign: avatar and name, a countdown to the
 * campaign end, the amount friends have opened and a list of their records. initData loads the
 * campaign for the stored user id. Only a successful response (code 1 with data) stores
 * redEnvelopeBean, starts the countdown and then loads the record list, which needs the bean's
 * customerPacketId. That bean is the shared state that gates the rule page, the share button and
 * the countdown restart in onResume. Sharing builds a web link carrying the user's details and
 * opens a WeChat share panel.
 */
package com.drabera.activity.newuser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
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
import com.drabera.adapter.InviteFriendsRecordAdapter;
import com.drabera.api.Constant;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.InviteFriendRecordBean;
import com.drabera.bean.newuser.RedEnvelopeBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.SpannableStringUtils;
import com.drabera.utils.TimeUtils;
import com.drabera.widget.LinearLayoutManagerScrollView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;

public class InviteFriendsRedEnvelopeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView         mIvBack;
    @BindView(R.id.tv_title_name)
    TextView          mTvTitleName;
    @BindView(R.id.v_title_bar)
    View              mVTitleBar;
    @BindView(R.id.header_image)
    ImageView         header_image;
    @BindView(R.id.user_name)
    TextView          user_name;
    @BindView(R.id.CountDownTime)
    TextView          CountDownTime;
    @BindView(R.id.activity_tip)
    TextView          activity_tip;
    @BindView(R.id.addUpAmount)
    TextView          addUpAmount;
    @BindView(R.id.invite_record)
    RecyclerView      invite_record;
    private InviteFriendsRecordAdapter recordAdapter;
    /**
     * Null until the campaign request succeeds; the click handlers and onResume check it before
     * use.
     */
    private RedEnvelopeBean            redEnvelopeBean;
    /**
     * Cancelled in both onPause and onDestroy. It is restarted in onResume once the data is loaded.
     */
    private CountDownTimer             timer;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InviteFriendsRedEnvelopeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_invite_friends_red_envelope;
    }

    @Override
    public void initView() {
        super.initView();
        // Sizes the placeholder view to the status bar height; the cast requires a LinearLayout
        // parent.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        visible(mIvBack);
        mTvTitleName.setText("拼人气拆红包");
        // Loads the stored avatar cropped to a circle, showing the default photo while it loads.
        Glide.with(InviteFriendsRedEnvelopeActivity.this).load(AppGetSp.getUserPhoto()).apply(
                new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.user_default_photo))
                .into(header_image);
        user_name.setText(AppGetSp.getUsername());
        recordAdapter = new InviteFriendsRecordAdapter();
        invite_record.setLayoutManager(new LinearLayoutManagerScrollView(this));
        invite_record.setAdapter(recordAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        redPacketActivityQueryActivityByCustId();
    }

    private void redPacketActivityQueryActivityByCustId() {
        HashMap<String, String> params = NetWorkUtils.getMap();
        params.put("custId", AppGetSp.getUserId());
        mApiService.redPacketActivityQueryActivityByCustId(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<RedEnvelopeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<RedEnvelopeBean> redEnvelopeBeanBaseBean) {
                        // Any other code, or a null payload, is ignored without a message; only a
                        // failed request reaches the toast in onError.
                        if (redEnvelopeBeanBaseBean.getCode() == 1 && redEnvelopeBeanBaseBean.getData() != null) {
                            redEnvelopeBean = redEnvelopeBeanBaseBean.getData();
                            // The tip shows the single packet amount in red with two decimals; for
                            // example, 5.5 is shown as 5.50元.
                            activity_tip.setText(
                                    SpannableStringUtils.getBuilder("拆的红包达到")
                                            .append(String.format("%.2f元", redEnvelopeBean.getSinglePacketAmount())).setForegroundColor(Color.RED)
                                            .append("即可拿下全部红包，立即提现！")
                                            .create());
                            // The countdown starts before the record request, so it appears
                            // whether or not the second call succeeds.
                            countTime();
                            // The record list is requested only here, after redEnvelopeBean is
                            // set, because it reads the bean's customerPacketId.
                            packetInviteRecordOpenedEnvelopeRecordList4Page();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void countTime() {
        // Compares the current time string with the campaign end time. If the check passes, a
        // timer ticking every second runs for the duration TimeUtils computes between the two;
        // otherwise the label shows at once that the deadline has passed.
        String timeNow = TimeUtils.getStringDate();
        if (TimeUtils.isDateVisitBigger(timeNow, redEnvelopeBean.getEndTime())) {
            String day = TimeUtils.getTwoDay(redEnvelopeBean.getEndTime(), timeNow);
            TimeUtils.getTwoHoursMinuteMills(redEnvelopeBean.getEndTime(), timeNow);
            timer = new CountDownTimer(TimeUtils.getTwoHoursMinuteMills(redEnvelopeBean.getEndTime(), timeNow), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {//每秒刷新剩余时间
                    // day is computed once, before the timer starts, so the day count stays fixed
                    // while the seconds tick. When it is 0, only the hours-minutes-seconds part is
                    // shown.
                    if (Integer.valueOf(day) > 0) {
                        if (CountDownTime != null)
                            CountDownTime.setText(String.format("倒计时：剩余%s天%s结束", day, TimeUtils.ms2HMS((int) millisUntilFinished)));
                    } else {
                        if (CountDownTime != null)
                            CountDownTime.setText(String.format("倒计时：剩余%s结束", TimeUtils.ms2HMS((int) millisUntilFinished)));
                    }
                }

                @Override
                public void onFinish() {//倒计时结束
                    if (CountDownTime != null) CountDownTime.setText("已到截止时间");
                }
            };
            timer.start();//启动计时器
        } else {
            if (CountDownTime != null)
                CountDownTime.setText("已到截止时间");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only after the data has loaded. Cancelling first keeps two timers from writing
        // to the label, and recomputing from the current clock accounts for the time spent paused.
        if (redEnvelopeBean != null) {
            if (timer != null)
                timer.cancel();
            countTime();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null)
            timer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();
    }

    @OnClick({R.id.ruleDec, R.id.iv_back, R.id.receive_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ruleDec:
                // Both the rule page and sharing need campaign data, so taps before the load
                // succeeds do nothing.
                if (redEnvelopeBean == null) break;
                NewUserRuleActivity.start(this, redEnvelopeBean.getActivityDesc());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.receive_btn:
                if (redEnvelopeBean == null) break;
                String customerPacketId = String.valueOf(redEnvelopeBean.getCustomerPacketId());
                String activityId = String.valueOf(redEnvelopeBean.getId());
                String areaId = AppUtils.getCityId();
                String cId = AppGetSp.getUserId();
                String nickName = AppGetSp.getUsername();
                String icon = AppGetSp.getUserPhoto();
                // Icon and nickname go through Uri.encode because they can contain characters that
                // are not allowed in a query. The current time in clear_cache makes each shared
                // URL distinct, and share=1 is fixed.
                String url = String.format("%s?custId=%s&areaId=%s&icon=%s&nickName=%s&customerPacketId=%s&packetActivityId=%s&clear_cache=%s&share=1",
                        Constant.invite_friend_red_envelope, cId, areaId, Uri.encode(icon), Uri.encode(nickName), customerPacketId, activityId, System.currentTimeMillis());
                UMWeb web = new UMWeb(url);
                // The thumbnail uses the first entry of the comma-separated activityImg; with no
                // comma, the whole string is used.
                UMImage image = new UMImage(this, Arrays.asList(redEnvelopeBean.getActivityImg().split(",")).get(0));
                web.setTitle(redEnvelopeBean.getActivityTitle());
                web.setThumb(image);
                web.setDescription(nickName + "邀请您帮拆红包！");
                // Only WeChat chat and WeChat Moments appear in the share panel, and no result
                // callback is registered.
                new ShareAction(this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(null)
                        .open();
                break;

        }
    }

    private void packetInviteRecordOpenedEnvelopeRecordList4Page() {
        HashMap<String, String> params = NetWorkUtils.getMap();
        params.put("customerPacketId", String.valueOf(redEnvelopeBean.getCustomerPacketId()));
        // Uses the inherited pageNum and pageSize as they stand; nothing in this class advances
        // the page for this list.
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        mApiService.packetInviteRecordOpenedEnvelopeRecordList4Page(params)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<InviteFriendRecordBean>(mActivity) {
                    @Override
                    public void onNext(InviteFriendRecordBean o) {
                        super.onNext(o);
                        // The opened total is highlighted in red with two decimals, and setNewData
                        // replaces any earlier records with this response's page.
                        addUpAmount.setText(SpannableStringUtils.getBuilder("大家帮忙拆了")
                                .append(String.format("%.2f元", o.getAddUpAmount())).setForegroundColor(Color.RED)
                                .append("红包").create());
                        recordAdapter.setNewData(o.getPaginationVO().getData());
                    }
                });
    }
}
