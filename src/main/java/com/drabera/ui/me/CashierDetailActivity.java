/*
 * Shows one charge record handed over by the list screen and lets the user confirm it. initView
 * reads the record and its item list from the intent extras into mData and mDetailData and fills
 * the header fields from them. initRequest uses mData's id and customer id to fetch the payment
 * breakdown, fill the payment list and compute the paid total. A tap on submit sends the record's
 * charge record id through RecordSaveConfirm. mData must be set by initView before initRequest
 * runs or a confirm tap arrives.
 */
package com.drabera.ui.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.CashierDetailProjectAdapter;
import com.drabera.adapter.ReceivablesInfoAdapter;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.me.CashierBean;
import com.drabera.bean.me.CashierBeanById;
import com.drabera.bean.me.CashierBeanByIdjson;
import com.drabera.bean.me.ReceivablesModeBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.ArithUtil;
import com.drabera.utils.NetWorkUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收银明细
 */
public class CashierDetailActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.submit)
    Button mBtnSubmit;
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_orderNo)
    TextView mTvOrderNo;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_orderPeople)
    TextView mTvOrderPeople;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    @BindView(R.id.tv_cashier)
    TextView mTvCashier;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_discountMoney)
    TextView mTvDiscountMoney;
    @BindView(R.id.tv_arrears_money)
    TextView mTvArrearsMoney;
    @BindView(R.id.tv_order_money)
    TextView mTvOrderMoney;
    @BindView(R.id.tv_coupon_money)
    TextView tv_coupon_money;
    @BindView(R.id.tv_onlin_money)
    TextView tv_onlin_money;
    @BindView(R.id.online)
    TextView online;
    @BindView(R.id.tv_online)
    TextView tv_online;
    /**
     * Payment method rows. The adapter is created in initView and filled only from initRequest's
     * response.
     */
    ReceivablesInfoAdapter adapter;
    @BindView(R.id.rv_payment_info)
    RecyclerView rvPaymentInfo;
    /**
     * Shows the record's item lines, taken as they are from the 'cashierDetail' extra.
     */
    private CashierDetailProjectAdapter cashierDetailProjectAdapter;
    /**
     * Record from the 'cashierBean' extra. It supplies every header field, the ids used by
     * initRequest and the id sent on confirm.
     */
    private CashierBean mData;
    private List<CashierBean.DetailDTOListBean> mDetailData;
    private List<ReceivablesModeBean> mList;

    @Override
    public int initLayoutId() {
        return R.layout.activity_cashier_detail;
    }

    @Override
    public void initView() {
        super.initView();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mTvTitle.setText("收银详情");

        // Both keys must match the ones CashierActivity writes. If the record extra is missing,
        // the first getter call on mData below fails.
        mData = getIntent().getParcelableExtra("cashierBean");
        mDetailData = getIntent().getParcelableArrayListExtra("cashierDetail");
        cashierDetailProjectAdapter = new CashierDetailProjectAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(cashierDetailProjectAdapter);
        cashierDetailProjectAdapter.setNewData(mDetailData);

        mTvOrderNo.setText(mData.getOrderNumber());
        //支付方式
        rvPaymentInfo.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new ReceivablesInfoAdapter();
        rvPaymentInfo.setAdapter(adapter);
        // Nested scrolling is turned off for the payment list, so it does not pass its own nested
        // scroll events to a parent.
        rvPaymentInfo.setNestedScrollingEnabled(false);
        mTvTime.setText(mData.getCreateDate());
        mTvOrderPeople.setText(mData.getStaffName());
        mTvCashier.setText("收银员：" + mData.getCounselorName());
        BigDecimal decimal;
        //优惠金额
        decimal = new BigDecimal(mData.getDiscountMoney());
        decimal = decimal.setScale(2, RoundingMode.UP);
        // Each amount is shown as a ¥ prefix followed by ArithUtil.formatDouble of the raw value.
        mTvDiscountMoney.setText("\u00a5" + ArithUtil.formatDouble(mData.getDiscountMoney()));
        //挂账金额
        decimal = new BigDecimal(mData.getArrearsMoney());
        decimal = decimal.setScale(2, RoundingMode.UP);
        mTvArrearsMoney.setText("\u00a5" + ArithUtil.formatDouble(mData.getArrearsMoney()));
        //订单金额
        decimal = new BigDecimal(mData.getOrderMoney());
        decimal = decimal.setScale(2, RoundingMode.UP);
        mTvOrderMoney.setText("\u00a5" + ArithUtil.formatDouble(mData.getOrderMoney()));
        //线上现金
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        // A whole amount drops its fraction, so 50.0 shows as ¥50. Any other amount keeps Java's
        // double form, so 12.5 shows as ¥12.5.
        if (mData.getOnlineMoneyTotal() % 1 == 0) {
        int a=(int)mData.getOnlineMoneyTotal();
            tv_onlin_money.setText("\u00a5" + a);
        } else {
            tv_onlin_money.setText("\u00a5" + mData.getOnlineMoneyTotal());
        }

        //confirmedTime
        if (mData.getConfirmedTime().equals("")) {
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setText("已确认");
            mBtnSubmit.setEnabled(false);

        }


        //卡券金额
        decimal = new BigDecimal(mData.getCardTicketMoney());
        decimal = decimal.setScale(2, RoundingMode.UP);
        tv_coupon_money.setText("\u00a5" + ArithUtil.formatDouble(mData.getCardTicketMoney()));

        // With no online payment name, the label and the value view are both hidden, so no empty
        // name is shown.
        if (TextUtils.isEmpty(mData.getOnlineName())) {
            tv_online.setVisibility(View.GONE);
            online.setVisibility(View.GONE);
        } else {
            online.setText(mData.getOnlineName());
        }


    }


    @OnClick({R.id.title_back_btn, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.submit:
                RecordSaveConfirm();
                break;
        }
    }

    @Override
    protected void initRequest() {

        // Builds a new map instead of starting from NetWorkUtils.getMap, so only these four values
        // are sent. The ids are turned into text by string concatenation.
        HashMap<String, Object> map = new HashMap<>();
        map.put("OrderId", "" + mData.getId());
        map.put("customerId", "" + mData.getCustomerId());
        map.put("token", AppGetSp.getToken());
        map.put("clientType", "安卓");
        // The request runs on the io scheduler, and its result comes back on the main thread,
        // where onNext updates the views.
        mApiService.selectDetailByChargeId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<ArrayList<CashierBeanById>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<ArrayList<CashierBeanById>> arrayListBaseResponse) {
                        // With no records there is nothing to show, so the payment list and the
                        // total stay as they were.
                        if (arrayListBaseResponse.getData() == null || arrayListBaseResponse.getData().size() == 0)
                            return;
                        // Only the first record is used. Its gatheringDetail holds a JSON array
                        // that fastjson parses into one CashierBeanByIdjson per payment.
                        String gatheringDetail = arrayListBaseResponse.getData().get(0).getGatheringDetail();
                        List<CashierBeanByIdjson> cashierBeanByIdjson = JSONArray.parseArray(gatheringDetail, CashierBeanByIdjson.class);
                        // The rows are shown before any amount is parsed, so they stay visible
                        // even if a later amount fails.
                        adapter.setNewData(cashierBeanByIdjson);
                        if (cashierBeanByIdjson == null || cashierBeanByIdjson.size() == 0) return;
                        double paySum = 0;
                        try {
                            for (CashierBeanByIdjson data : cashierBeanByIdjson) {
                                // Sums pay_money and rounds to two places after each step. For
                                // amounts 30.5 and 20, the sum is 50.5.
                                paySum = ArithUtil.roundTwoBits(ArithUtil.add(paySum, Double.parseDouble(data.getPay_money())));
                            }
                        } catch (NumberFormatException e) {
                            // A non-numeric amount goes to onError, which shows the toast. The
                            // early return leaves the total and the payment time unset.
                            onError(e);
                            return;
                        }
                        BigDecimal decimal = new BigDecimal(paySum);
                        decimal = decimal.setScale(2, RoundingMode.UP);
                        // A whole total shows without decimals, so 50.0 becomes ¥50. Any other
                        // total, such as 50.5, is formatted by ArithUtil.formatDouble1.
                        if (paySum % 1 == 0) {
                            int a = (int) paySum;
                            mTvTotal.setText("\u00a5" + a);
                        } else {
                            mTvTotal.setText("\u00a5" + ArithUtil.formatDouble1(paySum));
                        }
                        //收款时间
                        mTvTime2.setText(arrayListBaseResponse.getData().get(0).getCreateDate());
                    }

                    // A failed load leaves the views as initView set them and tells the user.
                    @Override
                    public void onError(Throwable e) {
                        toast("收款记录加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Sends the record's charge record id as 'id' on a NetWorkUtils.getMap base, and
     * RxSaveTransformer and SaveObserver handle the response. onNext only defers to SaveObserver,
     * so this screen's button is not relabelled or disabled here.
     */
    protected void RecordSaveConfirm() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", String.valueOf(mData.getChargeRecordId()));
        mApiService.chargeRecordSaveConfirm(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                    }
                });

    }
}
