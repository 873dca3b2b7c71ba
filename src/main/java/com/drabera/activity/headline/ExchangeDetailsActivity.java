/*
 * Shows the details of one points exchange record, taken either from a ConvertibilityCommodityBean
 * passed in the launching Intent or, when none was passed, fetched from the server by id. The two
 * static start overloads decide which of the two Intent extras is present. Both paths fill the
 * same text views and choose the status text, its color and the status image from poState values
 * 1, 2 or 3. Both paths also post an IntegralListEvent on the default EventBus so its subscribers
 * can refresh points data. The back button only finishes the activity.
 */
package com.drabera.activity.headline;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.headline.ConvertibilityCommodityBean;
import com.drabera.bean.headline.ExchangeDetailsBean;
import com.drabera.event.IntegralListEvent;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 兑换详情
 */
public class ExchangeDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_be_overdue)
    ImageView mIvBeOverdue;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.iv_exchange_state)
    ImageView mIvExchangeState;
    @BindView(R.id.tv_exchange_time)
    TextView mTvExchangeTime;
    @BindView(R.id.tv_exchange_word)
    TextView mTvExchangeWord;
    @BindView(R.id.tv_bean_sprouts_number)
    TextView mTvBeanSproutsNumber;
    @BindView(R.id.tv_commodity_name)
    TextView mTvCommodityName;
    @BindView(R.id.tv_mechanism_name)
    TextView mTvMechanismName;
    @BindView(R.id.tv_effective_date)
    TextView mTvEffectiveDate;
    @BindView(R.id.tv_write_off_code)
    TextView mTvWriteOffCode;
    /**
     * Intent extra keys. Each start overload puts exactly one of them, and initData reads both.
     */
    private static final String EXCHANGE_DATA = "EXCHANGE_DATA";
    private static final String EXCHANGE_ID = "EXCHANGE_ID";
    /**
     * Holds the record passed by start(Activity, ConvertibilityCommodityBean). It stays null when
     * the activity was started by id, and that null is what makes initData fetch from the server.
     */
    private ConvertibilityCommodityBean mExchangeDetails;
    /**
     * Record id, set only when the activity was started with start(Activity, String).
     */
    private String mId;
    /**
     * Response from exchangeQueryOneByPk. The views are filled from it instead of from
     * mExchangeDetails.
     */
    private ExchangeDetailsBean mBean;

    @Override
    public int initLayoutId() {
        return R.layout.activity_exchange_details;
    }

    @Override
    public void initView() {
        //修改状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mTvTitleName.setText("兑换详情");
        //显示返回
        visible(mIvBack);
    }

    @Override
    public void initData() {
        // getParcelableExtra returns null when the extra is absent, so a launch with only an id
        // falls through to the network request below.
        mExchangeDetails = getIntent().getParcelableExtra(EXCHANGE_DATA);
        mId = getIntent().getStringExtra(EXCHANGE_ID);
        if (mExchangeDetails == null) {
            exchangeQueryOneByPk();
        } else {
            //刷新积分数据
            EventBus.getDefault().post(new IntegralListEvent());
            mTvWriteOffCode.setText(mExchangeDetails.getExchangeCode());
            mTvCommodityName.setText(mExchangeDetails.getCommName());
            mTvMechanismName.setText(mExchangeDetails.getOrganName());
            mTvEffectiveDate.setText("有效日期: " + mExchangeDetails.getInvalidTime());
            mTvBeanSproutsNumber.setText("支付豆芽: " + mExchangeDetails.getExchangePoint());
            mTvOrderNumber.setText("订单编号: " + mExchangeDetails.getOrderNo());
            mTvExchangeTime.setText("兑换时间: " + mExchangeDetails.getExchangeTime());
            // 1 and 2 both show red text and the success image and differ only in the wording. 3
            // shows the overdue badge, turns the write-off code white and the text gray, and shows
            // the fail image. Any other value leaves these three views as the layout defines them.
            if (mExchangeDetails.getPoState() == 1) {
                mTvExchangeWord.setText("恭喜您领取成功");
                mTvExchangeWord.setTextColor(getResources().getColor(R.color.red_bg));
                mIvExchangeState.setImageResource(R.mipmap.ic_exchange_success);
            } else if (mExchangeDetails.getPoState() == 2) {
                mTvExchangeWord.setText("核销成功");
                mTvExchangeWord.setTextColor(getResources().getColor(R.color.red_bg));
                mIvExchangeState.setImageResource(R.mipmap.ic_exchange_success);
            } else if (mExchangeDetails.getPoState() == 3) {
                mTvExchangeWord.setText("亲!  已经过期了");
                visible(mIvBeOverdue);
                mTvWriteOffCode.setTextColor(getResources().getColor(R.color.white));
                mTvExchangeWord.setTextColor(getResources().getColor(R.color.light_color_gray));
                mIvExchangeState.setImageResource(R.mipmap.ic_exchange_fail);
            }
        }
    }

    /**
     * 兑换详情
     */
    private void exchangeQueryOneByPk() {
        // The secret is computed from the map after the id is put in, so the id is part of what it
        // covers. If it were added before the id, it would be computed without it.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", mId);
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.exchangeQueryOneByPk(map)
                .compose(new RxSimpleTransformer<ExchangeDetailsBean>())
                .subscribe(new SimpleObserver<ExchangeDetailsBean>(mActivity) {
                    @Override
                    public void onNext(ExchangeDetailsBean bean) {
                        // The base SimpleObserver handling runs before the views are filled from
                        // the bean.
                        super.onNext(bean);
                        mBean = bean;
                        //刷新积分数据
                        EventBus.getDefault().post(new IntegralListEvent());
                        mTvWriteOffCode.setText(mBean.getExchangeCode());
                        mTvCommodityName.setText(mBean.getCommName());
                        mTvMechanismName.setText(mBean.getOrganName());
                        mTvEffectiveDate.setText("有效日期: " + mBean.getInvalidTime());
                        mTvBeanSproutsNumber.setText("支付豆芽: " + mBean.getExchangePoint());
                        mTvOrderNumber.setText("订单编号: " + mBean.getOrderNo());
                        mTvExchangeTime.setText("兑换时间: " + mBean.getExchangeTime());
                        // Same poState mapping as in initData, applied to the fetched bean.
                        if (mBean.getPoState() == 1) {
                            mTvExchangeWord.setText("恭喜您领取成功");
                            mTvExchangeWord.setTextColor(getResources().getColor(R.color.red_bg));
                            mIvExchangeState.setImageResource(R.mipmap.ic_exchange_success);
                        } else if (mBean.getPoState() == 2) {
                            mTvExchangeWord.setText("核销成功");
                            mTvExchangeWord.setTextColor(getResources().getColor(R.color.red_bg));
                            mIvExchangeState.setImageResource(R.mipmap.ic_exchange_success);
                        } else if (mBean.getPoState() == 3) {
                            mTvExchangeWord.setText("亲!  已经过期了");
                            visible(mIvBeOverdue);
                            mTvWriteOffCode.setTextColor(getResources().getColor(R.color.white));
                            mTvExchangeWord.setTextColor(getResources().getColor(R.color.light_color_gray));
                            mIvExchangeState.setImageResource(R.mipmap.ic_exchange_fail);
                        }
                    }
                });
    }

    /**
     * Opens the screen with a full record, so no request is made.
     */
    public static void start(Activity activity, ConvertibilityCommodityBean capitalList) {
        Intent intent = new Intent(activity, ExchangeDetailsActivity.class);
        intent.putExtra(EXCHANGE_DATA, capitalList);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen with only a record id, so the details are loaded by exchangeQueryOneByPk.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, ExchangeDetailsActivity.class);
        intent.putExtra(EXCHANGE_ID, id);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
