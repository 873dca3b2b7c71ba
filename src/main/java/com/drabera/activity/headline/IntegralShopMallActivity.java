/*
 * Runs a points mall screen: a rotating image banner, the user's avatar and point balance, three
 * timed exchange slots with a countdown on any running one, a horizontal list of items for the
 * selected slot, and a two-column grid of items that can be exchanged at any time. initView sizes
 * the status-bar spacer, and initData starts the banner, builds both lists and calls
 * queryTimePoint. That response is kept in mTimeBean and drives setTimeState and
 * setSelectTimeState, which label the slots and set isNoShow, then loads the chosen slot's items
 * and chains the any-time list. onResume and IntegralToUpdateEvent reload the user record into
 * mInforBean, which item taps and the earn/more buttons need before they do anything.
 * IntegralListEvent reruns the whole slot flow.
 */
package com.drabera.activity.headline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.headline.IntegralExchangeAdapter;
import com.drabera.adapter.headline.LimitedTimeAdapter;
import com.drabera.api.simple.RxListTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.ActivityFinish;
import com.drabera.bean.headline.CustomerInforBean;
import com.drabera.bean.headline.ExchangeTimeBean;
import com.drabera.bean.headline.IntegralExchangeBean;
import com.drabera.event.IntegralListEvent;
import com.drabera.event.IntegralToUpdateEvent;
import com.drabera.utils.AppUtils;
import com.drabera.utils.DateUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.TimeUtils;
import com.drabera.views.threeparty.GlideImageLoader;
import com.drabera.widget.GridSpacingItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mActivity, mApiService, visible and gone are used below but not declared here, so they come from
 * ActivityFinish, which also calls the initLayoutId, initView and initData hooks.
 */
public class IntegralShopMallActivity extends ActivityFinish {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_save_integral)
    TextView mTvSaveIntegral;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_assemble_one)
    TextView mTvAssembleOne;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.tv_state_one)
    TextView mTvStateOne;
    @BindView(R.id.ll_assemble_one)
    LinearLayout mLlAssembleOne;
    @BindView(R.id.tv_assemble_two)
    TextView mTvAssembleTwo;
    @BindView(R.id.iv_two)
    ImageView mIvTwo;
    @BindView(R.id.tv_state_two)
    TextView mTvStateTwo;
    @BindView(R.id.ll_assemble_two)
    LinearLayout mLlAssembleTwo;
    @BindView(R.id.tv_assemble_three)
    TextView mTvAssembleThree;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.tv_state_three)
    TextView mTvStateThree;
    @BindView(R.id.ll_assemble_three)
    LinearLayout mLlAssembleThree;
    @BindView(R.id.rv_time_list)
    RecyclerView mRvTimeList;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.rv_assemble_time)
    RecyclerView mRvAssembleTime;
    @BindView(R.id.rv_exchange)
    RecyclerView mRvExchange;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_sign_in_state)
    TextView mTvSignInState;
    @BindView(R.id.tv_integral_number)
    TextView mTvIntegralNumber;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.ll_integral)
    LinearLayout mLlIntegral;
    @BindView(R.id.tv_may_be_low)
    TextView mTvMayBeLow;
    @BindView(R.id.ll_limited_time)
    LinearLayout mLlLimitedTime;
    @BindView(R.id.ll_everybody_exchange)
    LinearLayout mLlEverybodyExchange;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Image addresses handed to the banner; kept as a field only because setImages reads it.
     */
    private List<String> mUrls;
    /**
     * Backs the horizontal list of items in the selected timed slot; queryEveryConvert replaces
     * its data on every slot change.
     */
    private LimitedTimeAdapter mAdapter;
    /**
     * Backs the two-column grid of items with no time limit, filled once per
     * everybodyQueryEveryConvert response.
     */
    private IntegralExchangeAdapter mExchangeAdapter;
    /**
     * Stays null until the first queryOneByCondition response arrives; both item taps and the
     * more/save buttons check it before reading the point balance.
     */
    private CustomerInforBean mInforBean;
    /**
     * Set from each queryTimePoint response and read by every slot method and the slot click
     * cases; it holds the current time point and the begin and end of the three slots.
     */
    private ExchangeTimeBean mTimeBean;
    private boolean isFirstStart = true;
    private boolean isTwoStart = true;
    private boolean isThreeStart = true;
    /**
     * Written only by setSelectTimeState: 0 while the selected slot is running, 1 when it has not
     * started or has ended. It starts at the int default of 0.
     */
    private int isNoShow;
    /**
     * Holds the most recently started countdown; setTimeState cancels it before relabelling the
     * slots and onDestroy cancels it, so its ticks stop writing to the slot labels.
     */
    private CountDownTimer timer;

    @Override
    public int initLayoutId() {
        return R.layout.activity_integral_shop_mall;
    }

    @Override
    public void initView() {
        // The spacer view takes the status bar's height so the title row sits below it; the cast
        // assumes the spacer's parent is a LinearLayout and throws ClassCastException otherwise.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack);
        mTvTitleName.setText("豆芽商城");

    }

    @Override
    public void initData() {
        // The banner images are a fixed list of three addresses and are not fetched from the
        // server.
        mUrls = new ArrayList<>();
        mUrls.add("http://img.shop.example/images/index/ad_01.png");
        mUrls.add("http://img.shop.example/images/index/ad_02.png");
        mUrls.add("http://img.shop.example/images/index/ad_03.png");

        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(mUrls);
        mBanner.isAutoPlay(true);
        // Each slide stays for 6000 ms, that is 6 seconds, before auto-play advances.
        mBanner.setDelayTime(6000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        // start is called after every setting so the banner is built with the loader, images and
        // indicator already in place.
        mBanner.start();
        // initAdapter must run before queryTimePoint, because that request's callbacks fill
        // mAdapter and mExchangeAdapter and would find them null otherwise.
        initAdapter();
        queryTimePoint();

    }

    /**
     * Fetches the slot definitions and, from its callback, loads the timed list and then the
     * any-time list, so it is the single entry point for reloading all three parts of the lower
     * screen.
     */
    private void queryTimePoint() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // The secret is computed from the entries already in the map, so in every request of this
        // class it is put last, after all other parameters.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.queryTimePoint(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<ExchangeTimeBean>(mActivity) {
                    @Override
                    public void onNext(ExchangeTimeBean bean) {
                        super.onNext(bean);
                        // Stored before branching, since setExchangePointTime and
                        // everybodyQueryEveryConvert read the field instead of taking the bean as
                        // an argument.
                        mTimeBean = bean;
                        try {
                            // An empty id means the response carries no timed event, so the whole
                            // limited-time section is hidden and no slot logic runs.
                            if (!TextUtils.isEmpty(mTimeBean.getId())) {
                                setExchangePointTime();
                            } else {
                                gone(mLlLimitedTime);
                            }
                            // Called in both branches and only after mTimeBean is set, because its
                            // own callback checks mTimeBean's id to decide which sections to hide.
                            everybodyQueryEveryConvert();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Both lists open IntegralDetailActivity with the item id, the user's points, the item's limit
     * flag and activity id, a show flag, and the item's image, name and description as strings.
     */
    private void initAdapter() {
        mRvTimeList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new LimitedTimeAdapter();
        mRvTimeList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter data is the IntegralExchangeBean list that queryEveryConvert set,
                // which is why the raw element can be cast.
                IntegralExchangeBean bean = (IntegralExchangeBean) adapter.getData().get(position);
                // Reads mInforBean, so a tap only works after queryOneByCondition has returned.
                if (mInforBean == null) return;
                // isNoShow carries the selected slot's running state to the detail screen.
                IntegralDetailActivity.start(IntegralShopMallActivity.this, String.valueOf(bean.getId()), String.valueOf(mInforBean.getPoint()),
                        String.valueOf(bean.getIsLimitTime()), String.valueOf(bean.getPointActivityId()), String.valueOf(isNoShow),
                        bean.getCommImg(), bean.getCommName(), bean.getCommDesc());
            }
        });


        // Two columns with 15 dp spacing, converted to pixels for the current screen density.
        mRvExchange.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRvExchange.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dip2px(mActivity, 15f), false));
        mExchangeAdapter = new IntegralExchangeAdapter();
        mRvExchange.setAdapter(mExchangeAdapter);
        // With nested scrolling off, the grid does not take scroll gestures for itself and moves
        // together with the rest of the page.
        mRvExchange.setNestedScrollingEnabled(false);
        mExchangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntegralExchangeBean bean = (IntegralExchangeBean) adapter.getData().get(position);
                if (mInforBean == null) return;
                // Any-time items are not tied to a slot, so the show flag is always passed as "0"
                // rather than isNoShow.
                IntegralDetailActivity.start(IntegralShopMallActivity.this, String.valueOf(bean.getId()), String.valueOf(mInforBean.getPoint()),
                        String.valueOf(bean.getIsLimitTime()), String.valueOf(bean.getPointActivityId()), "0",
                        bean.getCommImg(), bean.getCommName(), bean.getCommDesc());
            }
        });
    }


    /**
     * Opened with startActivityForResult and request code 1013, so the calling activity can match
     * the result by that code.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, IntegralShopMallActivity.class);
        activity.startActivityForResult(starter, 1013);
    }


    /**
     * 倒计时
     */
    private void countTime(final TextView textView, final String endTime) throws ParseException {

        // The end timestamp is today's date joined with the slot's end time, so a countdown can
        // only run to a point later on the same day.
        String timeNow = TimeUtils.getStringDate();
        String timeEnd = TimeUtils.getStringDateShort() + " " + endTime;
        // The countdown starts only when TimeUtils.isDateVisitBigger holds for the pair (now,
        // end); otherwise the label just shows the end time.
        if (TimeUtils.isDateVisitBigger(timeNow, timeEnd)) {
            // The duration is the gap in milliseconds from now to the end, and the label is
            // refreshed once per 1000 ms.
            timer = new CountDownTimer(TimeUtils.getTwoHoursMinuteMills(timeEnd, timeNow), 1000) {
                @Override
                public void onTick(final long millisUntilFinished) {
                    // The int cast holds because the gap stays within one day: 24 h is 86,400,000
                    // ms, far below 2,147,483,647.
                    textView.setText(TimeUtils.ms2HMS((int) millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends the label goes back to the plain end time, matching
                    // how setTimeState shows a finished slot.
                    textView.setText(endTime);
                }
            };
            timer.start();
        } else {
            textView.setText(endTime);
        }
    }


    /**
     * The user record is refreshed each time the screen becomes visible, so a balance changed on a
     * child screen shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();

        queryOneByCondition();
    }

    /**
     * Fetches the current user's record by the stored user id, saves it into mInforBean, and fills
     * the avatar, balance and sign-in label.
     */
    private void queryOneByCondition() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", AppGetSp.getUserId());
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.queryOneByCondition(map).compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<CustomerInforBean>(mActivity) {
                    @Override
                    public void onNext(CustomerInforBean bean) {
                        super.onNext(bean);
                        mInforBean = bean;
                        // A stored user id of "-1" is treated as signed out: the balance is hidden
                        // and the label reads "未登录", though mInforBean is still set from the
                        // response.
                        if (TextUtils.equals(AppGetSp.getUserId(), "-1")) {
                            gone(mTvIntegralNumber);
                            mTvSignInState.setText("未登录");
                        } else {
                            // Glide is given the application context, so the load follows the
                            // application's lifecycle rather than this activity's; icon_my is used
                            // both while loading and on failure.
                            Glide.with(MeiduoApp.getContext()).load(mInforBean.getIcon()).apply(new RequestOptions()
                                    .placeholder(R.drawable.icon_my).error(R.drawable.icon_my)).into(mCivHead);
                            mTvIntegralNumber.setText(String.valueOf(mInforBean.getPoint()));
                            visible(mTvIntegralNumber);
                            mTvSignInState.setText("豆芽");

                        }
                    }
                });
    }

    /**
     * 所有人兑换
     */
    private void everybodyQueryEveryConvert() {
        // Requests items with isLimitTime 0, the counterpart of queryEveryConvert's 1, and fills
        // the any-time grid.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("isLimitTime", String.valueOf(0));
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.queryEveryConvert(map).compose(new RxListTransformer<IntegralExchangeBean>())
                .subscribe(new SimpleObserver<ArrayList<IntegralExchangeBean>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<IntegralExchangeBean> integralExchangeBeans) {
                        super.onNext(integralExchangeBeans);
                        // A null or empty list hides the any-time section. When there is also no
                        // timed event, the timed section is hidden as well and the empty view is
                        // shown in place of both.
                        if (integralExchangeBeans == null || integralExchangeBeans.size() == 0) {
                            if (TextUtils.isEmpty(mTimeBean.getId())) {
                                gone(mLlLimitedTime);
                                gone(mLlEverybodyExchange);
                                visible(mLlEmpty);
                            } else {
                                gone(mLlEverybodyExchange);
                            }
                        } else {
                            // setNewData replaces the grid contents instead of appending, so
                            // repeated loads do not duplicate items.
                            mExchangeAdapter.setNewData(integralExchangeBeans);
                        }
                    }
                });
    }

    /**
     * Picks the slot to select when the screen loads. Taking isHourBigger(a, b) as "a is later
     * than b", as the inline notes read it, the branches are tried in order and the first match
     * wins. Example with slots 10:00–12:00, 14:00–16:00, 20:00–22:00 and the current point 13:00:
     * it is not inside slot one, not before it, and not inside slot two; the fourth branch holds
     * (not after 14:00, after 10:00), so slot two is selected as the next one to start.
     */
    private void setExchangePointTime() throws ParseException {
        // All three slot labels and any countdowns are set first; the branches below then only
        // choose which slot is highlighted and whose items are loaded.
        setTimeState();
        if (DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getFirstBeginTime())
                && DateUtils.isHourBigger(mTimeBean.getFirstEndTime(), mTimeBean.getCurrTimePoint())) {
            setSelectTimeState(1);
            queryEveryConvert(mTimeBean.getFirstBeginTime(), mTimeBean.getFirstEndTime());
        } else if (!DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getFirstBeginTime())) {//说明未开始
            isFirstStart = false;
            setSelectTimeState(1);
            queryEveryConvert(mTimeBean.getFirstBeginTime(), mTimeBean.getFirstEndTime());
        } else if (DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getSecondBeginTime())
                && DateUtils.isHourBigger(mTimeBean.getSecondEndTime(), mTimeBean.getCurrTimePoint())) {
            setSelectTimeState(2);
            queryEveryConvert(mTimeBean.getSecondBeginTime(), mTimeBean.getSecondEndTime());
        } else if (!DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getSecondBeginTime())
                && DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getFirstBeginTime())) {//说明第二个时间段未开始
            isTwoStart = false;
            setSelectTimeState(2);
            queryEveryConvert(mTimeBean.getSecondBeginTime(), mTimeBean.getSecondEndTime());
        } else if (DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getThirdBeginTime())
                && DateUtils.isHourBigger(mTimeBean.getThirdEndTime(), mTimeBean.getCurrTimePoint())) {
            setSelectTimeState(3);
            queryEveryConvert(mTimeBean.getThirdBeginTime(), mTimeBean.getThirdEndTime());
        } else if (!DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getThirdBeginTime())
                && DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getSecondBeginTime())) {//说明第三个时间段未开始
            isFirstStart = false;
            setSelectTimeState(3);
            queryEveryConvert(mTimeBean.getThirdBeginTime(), mTimeBean.getThirdEndTime());
        } else if (DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getThirdEndTime())) {//说明在第三个结束了
            setSelectTimeState(4);
            queryEveryConvert(mTimeBean.getFirstBeginTime(), mTimeBean.getFirstEndTime());
        }

    }

    /**
     * Highlights one slot with white text, the selected background and its indicator image, greys
     * the other two, and sets that slot's state text and isNoShow from the current time. Case 4
     * labels all three as ended and shows no indicator image.
     */
    private void setSelectTimeState(int timePosition) {
        switch (timePosition) {
            // The three time checks in each case are independent, so when none of them holds,
            // isNoShow and the state text keep their earlier values.
            case 1:
                if (!DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getFirstBeginTime())) {//说明未开始
                    mTvStateOne.setText("即将开抢");
                    isNoShow = 1;//isNoShow ==1即将开始或者结束
                }
                if (DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getFirstBeginTime())) {//说明在这个时间段
                    if (DateUtils.isHourBigger(mTimeBean.getFirstEndTime(), mTimeBean.getCurrTimePoint())) {//说明时间未结束
                        mTvStateOne.setText("正在疯抢");
                        isNoShow = 0;
                    }


                }
                if (DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getFirstEndTime())) {//说明这个时间段已经结束
                    mTvStateOne.setText("已结束");
                    isNoShow = 1;//isNoShow ==1即将开始或者结束
                }
                mTvAssembleOne.setTextColor(getResources().getColor(R.color.white));
                mTvStateOne.setTextColor(getResources().getColor(R.color.white));

                mTvAssembleTwo.setTextColor(getResources().getColor(R.color.black));
                mTvStateTwo.setTextColor(getResources().getColor(R.color.gray));

                mTvAssembleThree.setTextColor(getResources().getColor(R.color.black));
                mTvStateThree.setTextColor(getResources().getColor(R.color.gray));

                visible(mIvOne);
                gone(mIvTwo);
                gone(mIvThree);
                mLlAssembleOne.setBackgroundResource(R.drawable.bg_select_time_bg);
                mLlAssembleTwo.setBackgroundResource(R.color.white);
                mLlAssembleThree.setBackgroundResource(R.drawable.shape_time_three_bg);
                break;
            case 2:
                if (!DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getSecondBeginTime())) {//说明未开始
                    mTvStateTwo.setText("即将开抢");
                    isNoShow = 1;//isNoShow ==1即将开始或者结束

                }
                if (DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getSecondBeginTime())) {//说明在这个时间段
                    if (DateUtils.isHourBigger(mTimeBean.getSecondEndTime(), mTimeBean.getCurrTimePoint())) {//说明时间未结束
                        mTvStateTwo.setText("正在疯抢");
                        isNoShow = 0;

                    }


                }
                if (DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getSecondEndTime())) {//说明这个时间段已经结束
                    mTvStateTwo.setText("已结束");
                    isNoShow = 1;//isNoShow ==1即将开始或者结束
                }

                mTvAssembleOne.setTextColor(getResources().getColor(R.color.black));
                mTvStateOne.setTextColor(getResources().getColor(R.color.gray));

                mTvAssembleTwo.setTextColor(getResources().getColor(R.color.white));
                mTvStateTwo.setTextColor(getResources().getColor(R.color.white));

                mTvAssembleThree.setTextColor(getResources().getColor(R.color.black));
                mTvStateThree.setTextColor(getResources().getColor(R.color.gray));


                visible(mIvTwo);
                gone(mIvOne);
                gone(mIvThree);


                mLlAssembleOne.setBackgroundResource(R.drawable.shape_time_one_bg);
                mLlAssembleTwo.setBackgroundResource(R.drawable.bg_select_time_bg);
                mLlAssembleThree.setBackgroundResource(R.drawable.shape_time_three_bg);
                break;
            case 3:
                if (!DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getThirdBeginTime())) {//说明未开始
                    isNoShow = 1;//isNoShow ==1即将开始或者结束
                    mTvStateThree.setText("即将开抢");
                }
                if (DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getThirdBeginTime())) {//说明在这个时间段
                    if (DateUtils.isHourBigger(mTimeBean.getThirdEndTime(), mTimeBean.getCurrTimePoint())) {//说明时间未结束
                        isNoShow = 0;
                        mTvStateThree.setText("正在疯抢");


                    }
                }
                if (DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getThirdEndTime())) {//说明这个时间段已经结束
                    isNoShow = 1;//isNoShow ==1即将开始或者结束
                    mTvStateThree.setText("已结束");
                }

                mTvAssembleOne.setTextColor(getResources().getColor(R.color.black));
                mTvStateOne.setTextColor(getResources().getColor(R.color.gray));

                mTvAssembleTwo.setTextColor(getResources().getColor(R.color.black));
                mTvStateTwo.setTextColor(getResources().getColor(R.color.gray));

                mTvAssembleThree.setTextColor(getResources().getColor(R.color.white));
                mTvStateThree.setTextColor(getResources().getColor(R.color.white));

                visible(mIvThree);

                gone(mIvOne);
                gone(mIvTwo);
                mLlAssembleOne.setBackgroundResource(R.drawable.shape_time_one_bg);
                mLlAssembleTwo.setBackgroundResource(R.color.white);
                mLlAssembleThree.setBackgroundResource(R.drawable.bg_select_time_bg);
                break;
            // Used only by setExchangePointTime once the last slot has ended; the first slot is
            // styled as selected so that it matches the list of first-slot items loaded alongside.
            case 4:
                mTvStateOne.setText("已结束");
                mTvStateTwo.setText("已结束");
                mTvStateThree.setText("已结束");
                isNoShow = 1;//isNoShow ==1即将开始或者结束
                mTvAssembleOne.setTextColor(getResources().getColor(R.color.white));
                mTvStateOne.setTextColor(getResources().getColor(R.color.white));

                mTvAssembleTwo.setTextColor(getResources().getColor(R.color.black));
                mTvStateTwo.setTextColor(getResources().getColor(R.color.gray));

                mTvAssembleThree.setTextColor(getResources().getColor(R.color.black));
                mTvStateThree.setTextColor(getResources().getColor(R.color.gray));

                gone(mIvOne);
                gone(mIvTwo);
                gone(mIvThree);
                mLlAssembleOne.setBackgroundResource(R.drawable.bg_select_time_bg);
                mLlAssembleTwo.setBackgroundResource(R.color.white);
                mLlAssembleThree.setBackgroundResource(R.drawable.shape_time_three_bg);
                break;
            default:
                break;
        }

    }

    /**
     * 设置每个时间段的状态
     */
    private void setTimeState() throws ParseException {
        // Cancelling first keeps a countdown from an earlier response from overwriting a label
        // that is about to be reset.
        if (timer != null) timer.cancel();

        // Each slot goes through the same three checks: upcoming shows "即将开抢" and its begin time,
        // running shows "正在疯抢" and a countdown in the time label, ended shows "已结束" and its end
        // time.
        if (!DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getFirstBeginTime())) {//说明未开始
            mTvStateOne.setText("即将开抢");
            mTvAssembleOne.setText(mTimeBean.getBeginTime());
        }
        if (DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getFirstBeginTime())) {//说明在这个时间段
            if (DateUtils.isHourBigger(mTimeBean.getFirstEndTime(), mTimeBean.getCurrTimePoint())) {//说明时间未结束
                mTvStateOne.setText("正在疯抢");
                String endTime = mTimeBean.getFirstEndTime();
                countTime(mTvAssembleOne, endTime);

            }


        }
        if (DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getFirstEndTime())) {//说明这个时间段已经结束
            mTvStateOne.setText("已结束");
            mTvAssembleOne.setText(mTimeBean.getFirstEndTime());
        }
        if (!DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getSecondBeginTime())) {//说明未开始
            mTvStateTwo.setText("即将开抢");
            mTvAssembleTwo.setText(mTimeBean.getSecondBeginTime());

        }
        if (DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getSecondBeginTime())) {//说明在这个时间段
            if (DateUtils.isHourBigger(mTimeBean.getSecondEndTime(), mTimeBean.getCurrTimePoint())) {//说明时间未结束
                mTvStateTwo.setText("正在疯抢");
                String endTime = mTimeBean.getSecondEndTime();
                countTime(mTvAssembleTwo, endTime);
            }


        }
        if (DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getSecondEndTime())) {//说明这个时间段已经结束
            mTvStateTwo.setText("已结束");
            mTvAssembleTwo.setText(mTimeBean.getSecondEndTime());
        }
        if (!DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getThirdBeginTime())) {//说明未开始
            mTvStateThree.setText("即将开抢");
            mTvAssembleThree.setText(mTimeBean.getThirdBeginTime());
        }
        if (DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getThirdBeginTime())) {//说明在这个时间段
            if (DateUtils.isHourBigger(mTimeBean.getThirdEndTime(), mTimeBean.getCurrTimePoint())) {//说明时间未结束
                mTvStateThree.setText("正在疯抢");
                String endTime = mTimeBean.getThirdEndTime();
                countTime(mTvAssembleThree, endTime);

            }


        }
        if (DateUtils.isHourBigger(mTimeBean.getCurrTimePoint(), mTimeBean.getThirdEndTime())) {//说明这个时间段已经结束
            mTvAssembleThree.setText(mTimeBean.getThirdEndTime());
            mTvStateThree.setText("已结束");
        }
    }

    /**
     * A slot tap reselects that slot and reloads its items. The points, more and earn entries act
     * only when AppGetSp.isLoginToLogin returns true, and the last two also need mInforBean for
     * the balance they pass on.
     */
    @OnClick({R.id.iv_back, R.id.ll_assemble_one, R.id.ll_assemble_two, R.id.ll_assemble_three
            , R.id.ll_integral, R.id.tv_more, R.id.tv_save_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_assemble_one:
                setSelectTimeState(1);
                queryEveryConvert(mTimeBean.getFirstBeginTime(), mTimeBean.getFirstEndTime());

                break;
            case R.id.ll_assemble_two:
                setSelectTimeState(2);
                queryEveryConvert(mTimeBean.getSecondBeginTime(), mTimeBean.getSecondEndTime());

                break;
            case R.id.ll_assemble_three:
                setSelectTimeState(3);
                queryEveryConvert(mTimeBean.getThirdBeginTime(), mTimeBean.getThirdEndTime());

                break;
            case R.id.ll_integral:
                if (AppGetSp.isLoginToLogin(mActivity)) {
                    IntegralDetailedActivity.start(mActivity);
                }
                break;
            case R.id.tv_more:
                if (AppGetSp.isLoginToLogin(mActivity) && mInforBean != null) {
                    ExchangeIntegralActivity.start(mActivity, String.valueOf(mInforBean.getPoint()));

                }
                break;
            case R.id.tv_save_integral:
                if (AppGetSp.isLoginToLogin(mActivity) && mInforBean != null) {
                    EarnIntegralActivity.start(mActivity, String.valueOf(mInforBean.getPoint()));

                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests items with isLimitTime 1 within one slot's begin and end, and shows them in the
     * horizontal list.
     */
    private void queryEveryConvert(String beginTime, String endTime) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("isLimitTime", String.valueOf(1));
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.queryEveryConvert(map).compose(new RxListTransformer<IntegralExchangeBean>())
                .subscribe(new SimpleObserver<ArrayList<IntegralExchangeBean>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<IntegralExchangeBean> integralExchangeBeans) {
                        super.onNext(integralExchangeBeans);
                        // Each response replaces the list outright; if slots are tapped quickly,
                        // whichever response arrives last decides what is shown.
                        mAdapter.getData().clear();
                        mAdapter.setNewData(integralExchangeBeans);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole lifetime of the activity, from onCreate to onDestroy, so events
        // posted while it is paused or stopped still trigger reloads.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The countdown is cancelled here because it would otherwise keep ticking and writing to
        // views after the activity is destroyed.
        if (timer != null) timer.cancel();

    }

    /**
     * Delivered on the main thread; it reloads the user record, so the shown balance and the
     * points passed to later screens stay current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToUpdateIntegral(IntegralToUpdateEvent event) {
        queryOneByCondition();
    }

    /**
     * Reruns queryTimePoint, which relabels the slots, restarts any countdown, and reloads both
     * the timed and the any-time lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventList(IntegralListEvent event) {
        //回去重新加载数据
        queryTimePoint();
    }
}
