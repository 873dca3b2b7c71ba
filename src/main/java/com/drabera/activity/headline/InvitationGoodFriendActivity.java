/*
 * Shows one group-buy order's invitation page and lets the user share it. initData reads the order
 * id from the launching intent and calls groupOrderInviteJoin. Its response stores the details in
 * inviteFriendBean, fills the product views, builds the member avatar strip and starts the
 * countdown through countTime. Sharing and timer rebuilding both read inviteFriendBean, so neither
 * does anything until that response arrives. initRequest separately pages a list into mAdapter for
 * the lower RecyclerView, and the timer is cancelled in onPause and onDestroy and rebuilt from the
 * current clock in onResume.
 */
package com.drabera.activity.headline;

import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.fightgroup.FightGroupIconsAdapter;
import com.drabera.adapter.headline.AssembleAdapter;
import com.drabera.api.Constant;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.fightgroup.FightGroupInviteFriendBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.TimeUtils;
import com.drabera.widget.LinearLayoutManagerScrollView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class InvitationGoodFriendActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_mechanism)
    TextView mTvMechanism;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R.id.tv_invitation_join)
    TextView mTvInvitationJoin;
    @BindView(R.id.rv_hot_spell)
    RecyclerView mRvHotSpell;
    @BindView(R.id.clusterNo)
    TextView clusterNo;
    @BindView(R.id.icons_view)
    RecyclerView icons_view;
    @BindView(R.id.day)
    TextView dayText;
    @BindView(R.id.hour)
    TextView hourText;
    @BindView(R.id.minute)
    TextView minuteText;
    @BindView(R.id.second)
    TextView secondText;

    private AssembleAdapter mAdapter;

    /**
     * Passed to AssembleAdapter when it is built in initData and not changed anywhere here.
     */
    private String state = "1";
    /**
     * Taken from the intent extra, -1 when the extra is absent; reused as the id in the share
     * link.
     */
    private int groupOrderId;
    /**
     * Set only by the invite-details response and null until then, which is why OnClick checks it
     * first.
     */
    private FightGroupInviteFriendBean inviteFriendBean;

    @Override
    public int initLayoutId() {
        return R.layout.activity_invitation_good_friend;
    }

    @Override
    public void initView() {
        // Sizes the placeholder title-bar view to the status-bar height; the cast requires the
        // view's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        visible(mIvBack);
        mTvTitleName.setText("邀请拼团");
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // A missing extra yields -1, and that value is still sent as the request id.
            groupOrderId = getIntent().getIntExtra("groupOrderId", -1);
            groupOrderInviteJoin(groupOrderId);
        }

        mRvHotSpell.setLayoutManager(new LinearLayoutManagerScrollView(mActivity));
        // The adapter must exist at this point because initRequest hands it to RxPageTransformer
        // for the paged results.
        mAdapter = new AssembleAdapter(mActivity, state);
        mRvHotSpell.setAdapter(mAdapter);
        mRvHotSpell.setNestedScrollingEnabled(false);
    }

    /**
     * Replaced by each countTime call; it stays null until the first invite response starts a
     * countdown.
     */
    private CountDownTimer timer;

    /**
     * Builds a one-second countdown to the invitation's end time, but only when
     * TimeUtils.isDateVisitBigger(now, end) is true; otherwise no timer is created and the time
     * fields keep their layout text. Requires inviteFriendBean to be set.
     */
    private void countTime() {
        String timeNow = TimeUtils.getStringDate();
        if (TimeUtils.isDateVisitBigger(timeNow, inviteFriendBean.getEndTime())) {
            // day is computed once per timer, and every tick shows it minus one: a day value of
            // "3" displays as 2 followed by 天. Hours, minutes and seconds come from the remaining
            // milliseconds instead.
            String day = TimeUtils.getTwoDay(inviteFriendBean.getEndTime(), timeNow);
            TimeUtils.getTwoHoursMinuteMills(inviteFriendBean.getEndTime(), timeNow);
            timer = new CountDownTimer(TimeUtils.getTwoHoursMinuteMills(inviteFriendBean.getEndTime(), timeNow), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The null check covers ticks that arrive after unbind has cleared the bound
                    // view fields.
                    if (dayText != null) {
                        dayText.setText((Integer.valueOf(day) - 1) + "天");
                        hourText.setText(TimeUtils.ms2Hour((int) millisUntilFinished));
                        minuteText.setText(TimeUtils.ms2Minute((int) millisUntilFinished));
                        secondText.setText(TimeUtils.ms2Second((int) millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            timer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here means no ticks run while the screen is hidden; onResume builds a new
        // timer rather than resuming this one.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-null timer only signals that a countdown was started before; countTime makes a
        // fresh one from the current time, so time spent paused is counted.
        if (timer != null) {
            countTime();
        }
    }

    @OnClick(R.id.tv_invitation_join)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invitation_join:
                // Nothing is shared before the invite details have loaded.
                if (inviteFriendBean == null) {
                    break;
                }
                String imgUrl = "";
                // The image field holds a comma-separated list; only its first entry becomes the
                // thumbnail, and an empty string is used when the field is empty.
                if (!TextUtils.isEmpty(inviteFriendBean.getCommImg())) {
                    String[] pictureStr = inviteFriendBean.getCommImg().split(",");
                    imgUrl = pictureStr[0];
                }
                UMImage image = new UMImage(this, imgUrl);
                // The link carries the order id, the commodity id, share=1 and the current time as
                // clear_cache, so each share gets a distinct URL; for order 42 it reads
                // ...?id=42&commodityId=<id>&share=1&clear_cache=<millis>.
                String shareUrl = String.format("%s?id=%s&commodityId=%s&share=1&clear_cache=%s", Constant.invite_friend_details_url, groupOrderId, inviteFriendBean.getCommodityId(), System.currentTimeMillis());
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(inviteFriendBean.getCommodityName());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(AppGetSp.getUsername() + "邀请您一起拼团！");//描述
                // Opens the share panel limited to the WEIXIN and WEIXIN_CIRCLE targets, with no
                // result callback.
                new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(null)
                        .open();

                break;
            default:
                break;
        }
    }

    private FightGroupIconsAdapter iconsAdapter;

    /**
     * Fetches the invitation details for one order and fills the page. The countdown is first
     * started from this response handler, so it runs only if this call succeeds.
     */
    private void groupOrderInviteJoin(int groupOrderId) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", String.valueOf(groupOrderId));
        mApiService.groupOrderInviteJoin(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<FightGroupInviteFriendBean>(mActivity) {
                    @Override
                    public void onNext(FightGroupInviteFriendBean fightGroupInviteFriendBean) {
                        super.onNext(fightGroupInviteFriendBean);
                        inviteFriendBean = fightGroupInviteFriendBean;
                        String imgUrl = "";
                        // Only the first image of the comma-separated list is loaded; with none,
                        // mIvIcon keeps whatever it showed before.
                        if (!TextUtils.isEmpty(fightGroupInviteFriendBean.getCommImg())) {
                            String[] pictureStr = fightGroupInviteFriendBean.getCommImg().split(",");
                            imgUrl = pictureStr[0];
                            GlideUtils.loadImageViewLoading(imgUrl, mIvIcon);
                        }
                        mTvContent.setText(String.format("[%s] %s", fightGroupInviteFriendBean.getCommodityName(),
                                fightGroupInviteFriendBean.getRemark()));
                        mTvMechanism.setText(fightGroupInviteFriendBean.getOrganName());
                        mTvPrice.setText("¥" + fightGroupInviteFriendBean.getGroupPrice());
                        // The single-purchase price is formatted to two decimals, so 19.9 shows as
                        // ¥19.90 after the label.
                        mTvOriginalPrice.setText(String.format("单买：¥%.2f", fightGroupInviteFriendBean.getPrice()));
                        // Shows the group size and how many members are still missing; clusterNo 3
                        // with gapNo 1 reads 3人成团，还差1人.
                        clusterNo.setText(String.format("%d人成团，还差%d人", fightGroupInviteFriendBean.getClusterNo(),
                                fightGroupInviteFriendBean.getGapNo()));

                        iconsAdapter = new FightGroupIconsAdapter();
                        icons_view.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                        icons_view.setAdapter(iconsAdapter);
                        // The avatar list starts with getIcon(), then each comma-separated entry
                        // of getIcons(), then one empty string per missing member. With getIcons()
                        // equal to "a,b" and gapNo 1, the list is [icon, a, b, ""].
                        List<String> icons = new ArrayList<>();
                        icons.add(fightGroupInviteFriendBean.getIcon());
                        if (!TextUtils.isEmpty(fightGroupInviteFriendBean.getIcons())) {
                            String[] pictureStr = fightGroupInviteFriendBean.getIcons().split(",");
                            icons.addAll(Arrays.asList(pictureStr));
                        }
                        // The empty strings stand for unfilled seats; a zero or negative gap adds
                        // none.
                        if (inviteFriendBean.getGapNo() > 0) {
                            for (int i = 0; i < inviteFriendBean.getGapNo(); i++) {
                                icons.add("");
                            }
                        }
                        iconsAdapter.setNewData(icons);
                        // The countdown starts only here because countTime reads the end time from
                        // inviteFriendBean.
                        countTime();
                    }

                });
    }

    @Override
    protected void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("state", "Y");
        map.put("onState", "1");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The secret is computed over the map after every other parameter is put, so a parameter
        // added after this line would not be covered by it.
        map.put("secret", NetWorkUtils.getSecret(map));
        // RxPageTransformer is given mAdapter and pageNum, and the observer adds no handling of
        // its own. mAdapter therefore has to exist already, as created in initData.
        mApiService.list4PageGroupVersion4(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum))
                .subscribe(new SimpleObserver(mActivity));
    }

    /**
     * Bound to the back arrow; closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
