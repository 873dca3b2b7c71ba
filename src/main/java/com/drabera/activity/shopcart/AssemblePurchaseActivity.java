/*
 * Shows the confirmation screen for joining or opening a group deal, then submits the group order.
 * A caller launches it through start with a deal id and an optional existing group order id, and
 * initData reads both back. initRequest loads the deal into mComm and fills the views, and the
 * confirm button builds the order from mComm. A successful save passes the returned id to
 * PayOrderActivity, while each failure becomes a toast.
 */
package com.drabera.activity.shopcart;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.drabera.bean.headline.AssembleDetailsBean;
import com.drabera.bean.headline.AssembleSaveOrderBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;

public class AssemblePurchaseActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_mechanism)
    TextView mTvMechanism;
    @BindView(R.id.tv_present_price)
    TextView mTvPresentPrice;
    @BindView(R.id.tv_buy_alone)
    TextView mTvBuyAlone;
    @BindView(R.id.tv_subtotal_price)
    TextView mTvSubtotalPrice;
    @BindView(R.id.tv_actual_price)
    TextView mTvActualPrice;
    @BindView(R.id.tv_mobile_phone_number)
    TextView mTvMobilePhoneNumber;
    @BindView(R.id.confirm_order)
    TextView mConfirmOrder;
    /**
     * Deal id taken from the launching intent and sent as id when the deal details are requested.
     */
    private String mId;
    /**
     * Loaded deal details; this stays null until the detail request succeeds, and saveGroupOrder
     * refuses to submit while it is null.
     */
    private AssembleDetailsBean.CommBean mComm;
    /**
     * Existing group order to join; when it is null or empty the user opens a new group as its
     * owner.
     */
    private String mGroupOrderId;

    @Override
    public int initLayoutId() {
        return R.layout.activity_assemble_purchase;
    }

    @Override
    public void initView() {
        // Sizes the spacer view to the status bar height so the title row sits below the status
        // bar; the cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack);
        mTvTitleName.setText("购买信息");
    }

    @Override
    public void initData() {
        mId = getIntent().getStringExtra("activityId");
        mGroupOrderId = getIntent().getStringExtra("groupOrderId");
    }

    @Override
    protected void initRequest() {
        // Relies on mId having been read in initData; commType is fixed at P, and getSecret is
        // handed the map only after id and commType are in it.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", mId);
        map.put("commType", "P");
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.queryOneGroupCommidityByPk(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<AssembleDetailsBean>(mActivity) {
                    @Override
                    public void onNext(AssembleDetailsBean assembleDetailsBean) {
                        super.onNext(assembleDetailsBean);
                        mComm = assembleDetailsBean.getComm();
                        if (!TextUtils.isEmpty(mComm.getCommImg())) {
                            // The image field can hold several URLs separated by commas, and only
                            // the first is shown, e.g. "a.jpg,b.jpg" loads a.jpg; an empty field
                            // skips loading altogether.
                            String commImg = Arrays.asList(mComm.getCommImg().split(",")).get(0);
                            GlideUtils.loadImageViewLoading(commImg, mIvIcon);
                        }
                        mTvTitle.setText(mComm.getCommName());
                        mTvMechanism.setText(mComm.getOrganName());
                        // The group price fills the present, subtotal and actual price fields with
                        // the same figure, while the rule price appears only as the buy-alone
                        // comparison.
                        mTvPresentPrice.setText("¥" + mComm.getGroupPrice());
                        mTvBuyAlone.setText("单买: ¥" + mComm.getRulePrice());
                        mTvSubtotalPrice.setText("¥" + mComm.getGroupPrice());
                        mTvActualPrice.setText("¥" + mComm.getGroupPrice());
                        mTvMobilePhoneNumber.setText("手机号: " + AppGetSp.getMobile());
                    }
                });
    }

    /**
     * Both extras are read back by initData under these same keys; a null or empty groupOrderId
     * makes the later order open a new group.
     */
    public static void start(Activity activity, String activityId, String groupOrderId) {
        Intent intent = new Intent(activity, AssemblePurchaseActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("groupOrderId", groupOrderId);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.confirm_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.confirm_order:
                saveGroupOrder();
                break;
            default:
                break;
        }
    }

    private void saveGroupOrder() {
        // Guards against a tap before the detail request has filled mComm, which every following
        // put reads from.
        if (mComm == null) {
            return;
        }
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("customId", AppGetSp.getUserId());
        map.put("groupCommId", String.valueOf(mComm.getGroupCommId()));
        map.put("organId", String.valueOf(mComm.getOrganId()));
        // With a group order id the request joins that group, sending goId and isOwner 0; without
        // one, no goId is sent and isOwner is 1.
        if (!TextUtils.isEmpty(mGroupOrderId)) {
            map.put("goId", mGroupOrderId);
            map.put("isOwner", String.valueOf(0));
        } else {
            map.put("isOwner", String.valueOf(1));
        }
        map.put("servicePersonalId", String.valueOf(mComm.getServicePersonalId()));
        map.put("unit", mComm.getUnit());
        // Uses explicit io and main-thread schedulers with a plain Observer, so onNext receives
        // the whole response with its code, data and msg and can update the UI directly.
        mApiService.saveGroupOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssembleSaveOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AssembleSaveOrderBean assembleSaveOrderBean) {
                        // Code 1 means the order was saved, and data is the new order id passed on
                        // to payment. Otherwise data holds a failure code: -3, -5 and -6 each have
                        // a fixed message, and any other value shows the server's msg.
                        if (assembleSaveOrderBean.getCode() == 1) {
                            PayOrderActivity.start(mActivity, String.valueOf(assembleSaveOrderBean.getData()), "2", "0", String.valueOf(mComm.getOrganId()));
                        } else if (assembleSaveOrderBean.getData() == -3) {
                            toast("商品库存不足");
                        } else if (assembleSaveOrderBean.getData() == -5) {
                            toast("拼主不能参与自己的拼团");
                        } else if (assembleSaveOrderBean.getData() == -6) {
                            toast("已参与活动");
                        } else {
                            toast(assembleSaveOrderBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("网络错误，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
