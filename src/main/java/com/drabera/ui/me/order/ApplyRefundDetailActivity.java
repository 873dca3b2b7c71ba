/*
 * Shows one order, passed in the intent under "orderBean", and lets the user file a refund for it.
 * initView fills the image, description and amount from that bean, and onViewCilcked routes clicks
 * to navigation, the reason dialog, the keyboard or the submit checks. Submitting runs two
 * requests in order: returnResonSave posts the reason and note, and only its code-1 reply starts
 * orderUpdateCheckStatu. The reason text in tv_reply is shared state: it starts as the
 * placeholder, the dialog callback replaces it, and both the submit check and the first request
 * read it.
 */
package com.drabera.ui.me.order;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.activity.headline.AssembleDetailsActivity;
import com.drabera.base.ActivityCollector;
import com.drabera.base.ActivityFinish;
import com.drabera.bean.BaseBean;
import com.drabera.bean.order.OrderBean;
import com.drabera.event.MessageEvent;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.widget.dialog.RefundDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ApplyRefundDetailActivity extends ActivityFinish  implements RefundDialog.RefundDialogListener{

    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;

    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.ll_edt_content)
    LinearLayout ll_edt_content;

    @BindView(R.id.my_project_image)
    ImageView mIvProjectImage;
    @BindView(R.id.tv_message1)
    TextView mTvMessage;
    @BindView(R.id.tv_money)
    TextView tv_money;

    private OrderBean orderBean;


    @Override
    public int initLayoutId() {
        return R.layout.activity_apply_detail;
    }
    @Override
    public void initView() {
        super.initView();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams((layoutParams));

        mTvTitle.setText("订单详情");

        orderBean =getIntent().getParcelableExtra("orderBean");

        // The commodity name goes in brackets in bold monospace, followed by the remark as plain
        // text; for name A and remark B the markup is <b><tt>[A]</tt></b>B. A null part is
        // appended as the text null.
        mTvMessage.setText(Html.fromHtml("<b><tt>" + "[" + orderBean.getCommodityName() + "]" + "</tt></b>" + orderBean.getCommRemark()));


        // Order type 1 loads the first entry of the comma-separated image list, so "a.jpg,b.jpg"
        // loads a.jpg, and it loads nothing when the list is empty; any other type loads the group
        // cover without a check.
        if(orderBean.getOrderType()==1){
            if (!TextUtils.isEmpty(orderBean.getCommImg())) {
                GlideUtils.loadImageViewLoadingOrder(orderBean.getCommImg().split(",")[0],mIvProjectImage);
            }
        }else {
            GlideUtils.loadImageViewLoadingOrder(orderBean.getGroupCover(),mIvProjectImage);
        }

        // Type 1 shows the pay price as it is; other types show it multiplied by the buy number,
        // so a price of 50 with 2 bought shows the product 100 after the ¥ sign.
        if(orderBean.getOrderType()==1){
            tv_money.setText("¥"+String.valueOf(orderBean.getPayPrice()));
        }else {
            tv_money.setText("¥"+String.valueOf(orderBean.getPayPrice()*orderBean.getBuyNum()));
        }


        // This placeholder is also the "no reason chosen" marker tested on submit, so both strings
        // must stay identical.
        tv_reply.setText("请选择");

    }

    @OnClick({R.id.title_back_btn,R.id.tv_reply,R.id.rl_commit,R.id.project_layout,R.id.ll_edt_content})
    public void onViewCilcked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;

            case R.id.project_layout:
                if(orderBean.getOrderType()==1){
                    ProjectDetailActivity.start(mActivity,String.valueOf(orderBean.getCommodityId()),orderBean.getCommImg(),orderBean.getCommodityName(),orderBean.getRemark());
                }else {
                    AssembleDetailsActivity.start(mActivity, String.valueOf(orderBean.getClusterNo()), String.valueOf(orderBean.getGroupState()), String.valueOf(orderBean.getGroupId()), String.valueOf(orderBean.getGrId()), String.valueOf(orderBean.getCommodityId()), orderBean.getCommImg(), orderBean.getCommodityName(), orderBean.getRemark(), orderBean.getGroupCover());

                }

                break;

            case R.id.tv_reply:

                RefundDialog dialog;
                dialog = new RefundDialog();
                // The dialog gets the key "refund_reason" and the reason currently shown, and it
                // reports the choice back through RefundDialogListener.
                Bundle bundle = new Bundle();
                bundle.putString("key", "refund_reason");
                bundle.putString("reson", tv_reply.getText().toString().trim());
                dialog.setArguments(bundle);
                dialog.show(mActivity.getFragmentManager(), "ImageUrlDialog");
                break;


            case R.id.rl_commit:

                // Submission stops while the reason text still equals the placeholder set in
                // initView.
                if(tv_reply.getText().toString().equals("请选择")){
                    ToastUtils.textToast(mActivity,"请选择退款原因！");
                    return;
                }

                // These are exact text comparisons, so only an empty amount or the exact string
                // "¥null" is rejected.
                if(tv_money.getText().toString().equals("")||tv_money.getText().toString().equals("¥null")){
                    ToastUtils.textToast(mActivity,"请确定退款金额！");
                    return;
                }

                // Starts the two-request chain; a failure in either request only shows a toast and
                // leaves the screen open.
                returnResonSave();

                break;

            case R.id.ll_edt_content:
                // Tapping the layout around the note field asks the input method to show the
                // keyboard for edt_content.
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edt_content,0);
                break;
        }


    }

    /**
     * The mode argument is ignored; whatever text the dialog returns becomes the reason and
     * replaces the placeholder.
     */
    @Override
    public void RefundDialogListener(String mode, String content) {
        tv_reply.setText(content);
    }


    /*
     * 退款原因
     * */

    private void returnResonSave() {

        // Builds the record from the map that NetWorkUtils.getMap() returns; resonId carries the
        // displayed reason text, clustId the current user id, and extend1 the trimmed note, which
        // may be empty.
        HashMap<String, String> map = NetWorkUtils.getMap();

        map.put("resonId", tv_reply.getText().toString().trim());
        map.put("orderNo", orderBean.getOrderNo());
        map.put("clustId", AppGetSp.getUserId());
        map.put("orderType", orderBean.getOrderType()+"");
        map.put("orderId", orderBean.getId()+"");
        map.put("createDate", orderBean.getCreateDate());
        map.put("extend1", edt_content.getText().toString().trim());


        // The request runs on the io scheduler and the reply arrives on the main thread, where the
        // toasts and the follow-up request start.
        mApiService.resonRecordSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A code other than 1 only shows the server message. The status update
                        // below runs only when the code is 1. onError shows a failure message.
                        if (baseBean.getCode() != 1) {
                            ToastUtils.textToast(mActivity, baseBean.getMsg());
                            return;
                        }

                        orderUpdateCheckStatu();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.textToast(mActivity, "提交失败！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /*
     * 提交退款申请状态
     * */
    private void orderUpdateCheckStatu() {
        HashMap<String, String> map = NetWorkUtils.getMap();

        map.put("payOrderId", String.valueOf(orderBean.getPayOrderId()));
        map.put("organId", String.valueOf(orderBean.getOrganId()));
        map.put("orderNo", orderBean.getOrderNo());
        // The osId and checkState pair depends only on order type: type 1 sends 10 and 0, and
        // every other type sends 9 and 1.
        if(orderBean.getOrderType()==1){
            map.put("osId", 10+"");
            map.put("checkState", 0+"");
        }else {
            map.put("osId", 9+"");
            map.put("checkState", 1+"");
        }

        map.put("customId", AppGetSp.getUserId());


        mApiService.orderUpdateCheckStatu(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {

                        // On code 1 this shows success, posts a MessageEvent with text "1" to the
                        // default EventBus and then calls ActivityCollector.finishAll(); any other
                        // code shows the server message and keeps the screen open.
                        if (baseBean.getCode() == 1) {

                            ToastUtils.textToast(mActivity, "提交成功！");

                            EventBus.getDefault().post(new MessageEvent("1"));
                            ActivityCollector.finishAll();


                        } else {
                            ToastUtils.textToast(mActivity, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.textToast(mActivity, "提交失败！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
