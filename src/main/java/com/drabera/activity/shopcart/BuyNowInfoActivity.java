/*
 * Shows the confirmation screen for buying a product now, then submits the order. start passes the
 * chosen item as a serializable BuyNowBean, and initData reads it back and fetches the product.
 * The response fills the views, selects the payment mode and sets the quantity. The two pay-type
 * check boxes act as an exclusive pair, and each change to them or to the quantity stepper reruns
 * calculatePrice. confirmOrder posts the chosen mode and quantity, then opens PayOrderActivity
 * with the returned order id.
 */
package com.drabera.activity.shopcart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.beautyshop.ProductBean;
import com.drabera.bean.beautyshop.ProjectDetailBean;
import com.drabera.utils.AddSubUtils;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;

import java.util.HashMap;

public class BuyNowInfoActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.commImg)
    ImageView commImg;
    @BindView(R.id.commName)
    TextView commName;
    @BindView(R.id.organName)
    TextView organName;
    @BindView(R.id.rulePrice_all)
    TextView rulePrice_all;
    @BindView(R.id.depositPrice)
    TextView depositPrice;
    @BindView(R.id.lavePrice)
    TextView lavePrice;
    @BindView(R.id.add_sub)
    AddSubUtils addSubUtils;
    @BindView(R.id.total_price)
    TextView total_price_text;
    @BindView(R.id.actual_price)
    TextView actual_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.payType0)
    CheckBox payType0;
    @BindView(R.id.payType1)
    CheckBox payType1;
    @BindView(R.id.over_price)
    TextView over_price;
    @BindView(R.id.tv_price_text)
    TextView tv_price_text;
    @BindView(R.id.isInsurance)
    TextView isInsurance;
    @BindView(R.id.isStage)
    TextView isStage;

    /**
     * Item chosen on the previous screen, supplying the product id, the initial pay type and the
     * count; it is set only when the intent carries the extra.
     */
    private ProjectDetailBean.BuyNowBean buyNowBean;
    /**
     * Product loaded from the server. It is null until getCommodityInfo succeeds, and the check
     * box listeners, calculatePrice and confirmOrder all return early while it is null.
     */
    private ProductBean productBean;

    @Override
    public int initLayoutId() {
        return R.layout.activity_buy_now_info;
    }

    public static void start(Activity activity, ProjectDetailBean.BuyNowBean buyNowBean) {
        Intent intent = new Intent(activity, BuyNowInfoActivity.class);
        intent.putExtra("buyNowBean", buyNowBean);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        // Sizes the spacer view to the status bar height so the title row sits below it; the cast
        // requires a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack);
        mTvTitleName.setText("确认信息");
        phone.setText(String.format("手机号：%s", AppGetSp.getMobile()));
        // Keeps the two boxes exclusive: checking payType1 unchecks payType0 and unchecking it
        // checks payType0. setChecked only notifies when the state actually changes, so the other
        // listener's echo sets this box to the value it already has, and the chain stops after one
        // round.
        payType1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                payType0.setChecked(!isChecked);
                // Before the product loads, only the box states are synced; labels and totals wait
                // for the data.
                if (productBean == null) {
                    return;
                }
                if (isChecked) {
                    over_price.setVisibility(View.INVISIBLE);
                    tv_price_text.setText("全额付：");
                    tv_price.setText("¥" + String.valueOf(productBean.getComm().getRulePrice()));
                } else {
                    tv_price_text.setText("预付订金：");
                    tv_price.setText("¥" + String.valueOf(productBean.getComm().getDepositPrice()));
                    over_price.setVisibility(View.VISIBLE);
                    // The amount paid at the clinic later is the rule price minus the deposit,
                    // e.g. 1280.0 - 200.0 prints 1080.00.
                    over_price.setText(String.format("到院再付：¥%.2f", productBean.getComm().getRulePrice() - productBean.getComm().getDepositPrice()));
                }
                calculatePrice();
            }
        });

        payType0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirror of the payType1 listener with the branches swapped, because checked here
                // means deposit mode rather than full payment.
                payType1.setChecked(!isChecked);
                if (productBean == null) {
                    return;
                }
                if (isChecked) {
                    tv_price_text.setText("预付订金：");
                    tv_price.setText("¥" + String.valueOf(productBean.getComm().getDepositPrice()));
                    over_price.setVisibility(View.VISIBLE);
                    over_price.setText(String.format("到院再付：¥%.2f", productBean.getComm().getRulePrice() - productBean.getComm().getDepositPrice()));
                } else {
                    over_price.setVisibility(View.INVISIBLE);
                    tv_price_text.setText("全额付：");
                    tv_price.setText("¥" + String.valueOf(productBean.getComm().getRulePrice()));
                }
                calculatePrice();
            }
        });
        // Any quantity change recomputes the totals; the position argument is ignored.
        addSubUtils.setOnChangeValueListener(new AddSubUtils.OnChangeValueListener() {
            @Override
            public void onChangeValue(int currentValue, int position) {
                calculatePrice();
            }
        });
    }

    /**
     * Multiplies the unit price for the current mode by the stepper count and formats it with two
     * decimals. For example, a 200.0 deposit times 3 gives 600.00, and a 1280.0 rule price times 2
     * gives 2560.00.
     */
    private void calculatePrice() {
        if (productBean == null) {
            return;
        }
        if (payType0.isChecked()) {
            total_price_text.setText(String.format("%.2f", productBean.getComm().getDepositPrice() * addSubUtils.getNumber()));
        } else {
            total_price_text.setText(String.format("%.2f", productBean.getComm().getRulePrice() * addSubUtils.getNumber()));
        }
        // The actual price copies the formatted total, so the two fields always show the same
        // string.
        actual_price.setText(total_price_text.getText().toString());
    }

    @Override
    public void initData() {
        super.initData();
        // Without the extra, nothing is requested, productBean stays null and every action on the
        // screen returns early.
        if (getIntent().getSerializableExtra("buyNowBean") != null) {
            buyNowBean = (ProjectDetailBean.BuyNowBean) getIntent().getSerializableExtra("buyNowBean");
            getCommodityInfo(buyNowBean.getId());
        }
    }

    private void getCommodityInfo(int id) {
        // Sends the user's location and user id along with the product id.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", String.valueOf(id));
        map.put("lat", AppUtils.getLatitude());
        map.put("lng", AppUtils.getLongitude());
        map.put("userId", AppGetSp.getUserId());
        mApiService.getCommodityInfo(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<ProductBean>(mActivity) {
                    @Override
                    public void onNext(ProductBean bean) {
                        // Stored first so that the check box listeners fired by the setChecked
                        // calls below find the product and update the labels and totals.
                        productBean = bean;
                        if (!TextUtils.isEmpty(bean.getComm().getCommImg())) {
                            // The image field can hold comma-separated URLs, and only the first is
                            // loaded, e.g. "a.jpg,b.jpg" shows a.jpg.
                            String pictureStr[] = bean.getComm().getCommImg().split(",");
                            GlideUtils.loadImageViewLoading(pictureStr[0], commImg);
                        }
                        // Name and remark are joined into one string, with a bold span over the
                        // name and a normal span over the remark. For example, a 4-character name
                        // and a 6-character remark give bold from 0 to 4 and normal from 4 to 10.
                        SpannableString msp = new SpannableString(bean.getComm().getCommName() + bean.getComm().getRemark());
                        msp.setSpan(new StyleSpan(Typeface.BOLD), 0, bean.getComm().getCommName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        msp.setSpan(new StyleSpan(Typeface.NORMAL), bean.getComm().getCommName().length(), bean.getComm().getRemark().length() + bean.getComm().getCommName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        commName.setText(msp);
                        organName.setText(bean.getOrgan().getOrganName());
                        // Full price is the default label, which the deposit branch below
                        // overwrites.
                        tv_price.setText("¥" + String.valueOf(bean.getComm().getRulePrice()));
                        // Pay type 0 selects deposit mode and sets its labels directly, because
                        // setChecked fires no listener when payType0 is already checked. Any other
                        // value checks payType1, whose listener sets the full-pay labels when the
                        // state changes.
                        if (buyNowBean.getPayType() == 0) {
                            tv_price_text.setText("预付订金：");
                            tv_price.setText("¥" + String.valueOf(bean.getComm().getDepositPrice()));
                            over_price.setVisibility(View.VISIBLE);
                            over_price.setText(String.format("到院再付：¥%.2f", bean.getComm().getRulePrice() - bean.getComm().getDepositPrice()));
                            payType0.setChecked(true);
                            payType1.setChecked(false);
                        } else {
                            payType1.setChecked(true);
                            payType0.setChecked(false);
                        }
                        if (bean.getComm().getIsStage() == 1) {
                            isStage.setVisibility(View.VISIBLE);
                        }
                        if (bean.getComm().getIsInsurance() == 1) {
                            isInsurance.setVisibility(View.VISIBLE);
                        }
                        // The count from the previous screen is applied before the explicit
                        // calculatePrice, so the first totals use it.
                        addSubUtils.setCurrentNumber(buyNowBean.getCount());
                        calculatePrice();
                        rulePrice_all.setText("¥" + String.valueOf(bean.getComm().getRulePrice()));
                        depositPrice.setText("¥" + String.valueOf(bean.getComm().getDepositPrice()));
                        lavePrice.setText(String.format("¥%.2f", bean.getComm().getRulePrice() - bean.getComm().getDepositPrice()));
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.confirm_order})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.confirm_order:
                confirmOrder();
                break;
            default:
                break;
        }
    }

    private void confirmOrder() {
        if (productBean == null) {
            return;
        }
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("customId", AppGetSp.getUserId());
        map.put("customName", AppGetSp.getUsername());
        // The stored username fills both customName and nickName.
        map.put("nickName", AppGetSp.getUsername());
        map.put("customTel", AppGetSp.getMobile());
        map.put("orderType", "1");
        // prepayType mirrors the boxes: 0 when deposit mode is checked, 1 otherwise.
        map.put("prepayType", String.valueOf(payType0.isChecked() ? 0 : 1));
        map.put("commodityId", String.valueOf(buyNowBean.getId()));
        map.put("quantity", String.valueOf(addSubUtils.getNumber()));
        mApiService.orderSave(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<String>(mActivity) {
                    // The returned string is passed on as the order id, together with the organ id
                    // of the loaded product.
                    @Override
                    public void onNext(String str) {
                        // 支付界面
                        PayOrderActivity.start(mActivity, str, "1", "1", String.valueOf(productBean.getOrgan().getId()));
                    }
                });
    }
}
