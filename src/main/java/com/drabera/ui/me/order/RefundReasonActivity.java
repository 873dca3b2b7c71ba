/*
 * Lets the user pick a refund reason for an order and submit it in two chained requests. initView
 * reads the order identifiers from the launching Intent and fills the first list with two fixed
 * reason types. Tapping a type stores its value in resonType, clears resonid and asks ByCondition
 * for that type's detailed reasons. Tapping a detailed reason stores its id in resonid. The submit
 * button needs both values to be non-empty; returnResonSave then records the reason with the typed
 * note, and orderUpdateCheckStatu runs only if that reply has code 1.
 */
package com.drabera.ui.me.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.order.OrderRefundReasonAdapter;
import com.drabera.api.simple.RxListTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.order.reason;
import com.drabera.event.MessageEvent;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RefundReasonActivity extends BaseActivity {


    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclervie;
    @BindView(R.id.recyclervie1)
    RecyclerView mRecyclervie1;
    @BindView(R.id.submit)
    Button mBtnsubmit;
    @BindView(R.id.edt_refund)
    EditText mEdtrefund;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    private OrderRefundReasonAdapter orderRefundReasonAdapter;
    /**
     * Backing list for the first adapter; it holds only the two reason types added in initView.
     */
    private List<reason> addList = new ArrayList<>();
    private OrderRefundReasonAdapter orderRefundReasonAdapterBy;
    /**
     * The order fields are filled once from Intent extras in initView and later copied into the
     * two request maps. resonType starts empty so that submit can tell no type has been picked.
     */
    private String orderNo, id, resonType = "", orderType, payOrderId, organId, osId;
    /**
     * Empty means no detailed reason is chosen; it is reset each time a type row is tapped.
     */
    private String resonid = "";
    /**
     * Last tapped item from whichever list was touched most recently; both click listeners
     * overwrite it.
     */
    private reason mData;

    @Override
    public int initLayoutId() {
        return R.layout.activity_refund_reason;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("我的订单");
        // The spacer view's height is set to the status bar height, so the title bar content sits
        // below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        orderNo = getIntent().getStringExtra("orderNo");
        id = getIntent().getStringExtra("id");
        orderType = getIntent().getStringExtra("orderType");
        payOrderId = getIntent().getStringExtra("payOrderId");
        organId = getIntent().getStringExtra("organId");
        osId = getIntent().getStringExtra("osId");

        orderRefundReasonAdapter = new OrderRefundReasonAdapter(mActivity);
        // The two reason types are fixed here rather than fetched; only the second list comes from
        // the server.
        addList.add(new reason("个人原因", "1"));
        addList.add(new reason("医院原因", "0"));
        orderRefundReasonAdapter.setNewData(addList);

        mRecyclervie.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclervie.setAdapter(orderRefundReasonAdapter);
        orderRefundReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // changeSwitch marks the tapped row, and the loop below clears the chosen flag on
                // every other row of the type list.
                orderRefundReasonAdapter.changeSwitch(position);
                mData = orderRefundReasonAdapter.getData().get(position);
                resonType = String.valueOf(mData.getResonType());
                // Clearing resonid forces a new pick of a detailed reason, because details loaded
                // for the previous type no longer apply; until one is tapped, submit stops at the
                // second toast.
                resonid = "";
                for (int i = 0; i < orderRefundReasonAdapter.getData().size(); i++) {
                    if (position != i) {
                        orderRefundReasonAdapter.getData().get(i).setChoosed(false);

                    }
                }
                // The type value just stored in resonType is the one sent to ByCondition, so the
                // detail list always matches the submitted type.
                ByCondition(String.valueOf(mData.getResonType()));
            }
        });

        orderRefundReasonAdapterBy = new OrderRefundReasonAdapter(mActivity);
        mRecyclervie1.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclervie1.setAdapter(orderRefundReasonAdapterBy);
        orderRefundReasonAdapterBy.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                orderRefundReasonAdapterBy.changeSwitch(position);
                mData = orderRefundReasonAdapterBy.getData().get(position);
                for (int i = 0; i < orderRefundReasonAdapterBy.getData().size(); i++) {
                    if (position != i) {
                        orderRefundReasonAdapterBy.getData().get(i).setChoosed(false);
                    }
                }
                // Only the detail's id is stored here; resonType still comes from the last tapped
                // type row.
                resonid = String.valueOf(mData.getId());
            }
        });
    }

    @OnClick({R.id.title_back_btn, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.submit:
                // The checks run in order. With no type chosen, the user is asked for a refund
                // reason; with a type but no detail, the user is asked for a specific one. A
                // request is sent only when both values are set.
                if (resonType.equals("")) {
                    ToastUtils.textToast(mActivity, "请选择退款原因");
                    break;
                }
                if (resonid.equals("")) {
                    ToastUtils.textToast(mActivity, "请选择具体退款原因");
                    break;
                }

                returnResonSave(resonid, resonType);
                break;

        }
    }

    // Loads the detailed reasons for the chosen reason type into the second list.
    protected void ByCondition(String resonType) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("resonType", resonType);
        // Paging uses the inherited pageNum and pageSize fields.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // NetWorkUtils.getSecret receives the map after the three query keys are in it, so the
        // secret is put last.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.returnResonList4Page(map).compose(new RxListTransformer<>(orderRefundReasonAdapterBy))
                .subscribe(new SimpleObserver<ArrayList<reason>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<reason> myRecommendBeans) {
                        super.onNext(myRecommendBeans);


                    }
                });
    }


    /**
     * Sends the chosen ids, the order number, order id and order type, and the note field's text
     * as extend1. A reply code other than 1 shows the server message and stops. Code 1 triggers
     * orderUpdateCheckStatu, so the status update never runs unless the reason was saved.
     */
    private void returnResonSave(String resonId, String resonType) {

        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("resonId", resonId);
        map.put("resonType", resonType);
        map.put("orderNo", orderNo);
        map.put("orderId", id);
        map.put("extend1", mEdtrefund.getText().toString());
        map.put("orderType", orderType);
        mApiService.resonRecordSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() != 1)
                            ToastUtils.textToast(mActivity, bean.getMsg());
                        else
                            orderUpdateCheckStatu();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows a generic retry toast and leaves the screen
                        // open, so the user can submit again.
                        ToastUtils.textToast(mActivity, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Second step of the refund. Sends payOrderId, organId, orderNo, osId and the stored user id,
     * with checkState fixed at 1.
     */
    private void orderUpdateCheckStatu() {

        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("payOrderId", payOrderId);
        map.put("organId", organId);
        map.put("orderNo", orderNo);
        map.put("osId", osId);
        map.put("customId", AppGetSp.getUserId());
        map.put("checkState", "1");
        mApiService.orderUpdateCheckStatu(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
                            ToastUtils.textToast(mActivity, "退款成功！");
                            // The MessageEvent("1") post after finish still runs, because finish
                            // only schedules the activity's destruction and does not stop this
                            // callback.
                            finish();
                            EventBus.getDefault().post(new MessageEvent("1"));
                        } else
                            ToastUtils.textToast(mActivity, baseBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.textToast(mActivity, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


}
