/*
 * Lets the user pick one cancel or refund reason from a list fetched from the server, with the
 * "key" argument acting as both the dictionary code and the mode switch. When key is
 * "cancel_reason", confirming sends a cancel-order request and closes the host activity on
 * success. Any other key hands the chosen reason to the host activity through RefundDialogListener
 * and closes. dictList fills the list and preselects the entry matching the "reson" argument, so
 * both key and reson must be present.
 */
package com.drabera.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.adapter.order.DialogRefundAdapter;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.bean.headline.TopNavigationBean1;
import com.drabera.event.MessageEvent;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class RefundDialog extends DialogFragment {
    /**
     * Sent as masterCode to fetch the reasons and compared with "cancel_reason" to choose the
     * title and commit action.
     */
    private String key;
    private String id;
    private String url;
    private String imgUrl;
    private String titleName;
    private String description;
    private String button;
    /**
     * Name of a previously chosen reason to preselect; dictList calls equals on it, so a missing
     * argument throws once the list arrives.
     */
    private String reson;
    private String orderType;
    private static final int PERMISSION_REQUEST_CODE = 1000;
    private DialogRefundAdapter mAdapter;
    private RefundDialogListener mRefundDialog;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle bundle=getArguments();
        key=bundle.getString("key");
        id=bundle.getString("id");
        orderType=bundle.getString("orderType");
        reson=bundle.getString("reson");
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_refund);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        win.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.FILL_VERTICAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        TextView tvRefund=(TextView) dialog.findViewById(R.id.tv_refund);
        if (key.equals("cancel_reason")){
            tvRefund.setText("取消原因");
        }else {
            tvRefund.setText("退款原因");
        }
        // The host activity must implement RefundDialogListener, otherwise this cast throws
        // ClassCastException.
        mRefundDialog=(RefundDialogListener)getActivity();
        RecyclerView recyclervie=(RecyclerView)dialog.findViewById(R.id.recyclervie);
        mAdapter = new DialogRefundAdapter(getActivity());
        recyclervie.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclervie.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Keeps at most one item chosen: the tapped item toggles and every other is
                // cleared. With A chosen, tapping B gives only B; tapping B again leaves none
                // chosen.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    TopNavigationBean1 tagsBean = mAdapter.getData().get(i);
                    if (i == position) {
                        tagsBean.setChoosed(!tagsBean.isChoosed());
                    } else {
                        tagsBean.setChoosed(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // Called after the adapter is attached so the response can replace its data.
        dictList();
        RelativeLayout rlCommit=(RelativeLayout)dialog.findViewById(R.id.rl_commit);
        dialog.findViewById(R.id.rl_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (key.equals("cancel_reason")){
                    cancelOrder();
                }else {
                    // The last chosen name wins, and an empty string is left when nothing is
                    // chosen.
                    String type="";
                    for (int i=0;i<mAdapter.getData().size();i++){
                        if (mAdapter.getData().get(i).isChoosed){
                            type= mAdapter.getData().get(i).getDetailName();
                        }
                    }
                    // The chosen name goes in the second parameter; the first is always passed as
                    // an empty string.
                    mRefundDialog.RefundDialogListener("",type);
                    dismiss();
                }
            }
        });

        return dialog;
    }
    /**
     * Requests the reason dictionary for masterCode = key, marks every entry whose name equals
     * reson as chosen, then hands the list to the adapter.
     */
    private void dictList(){
        HashMap<String, String> map = new HashMap<>();
        map.put("masterCode", key);
        RetrofitManager.sApiService()
                .dictList1(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleNoDialogObserver<ArrayList<TopNavigationBean1>>(getActivity()) {

                               @Override
                               public void onNext(ArrayList<TopNavigationBean1> bean) {
                                   super.onNext(bean);
                                   for (int i=0;i<bean.size();i++){
                                        if (reson.equals(bean.get(i).getDetailName())){
                                            bean.get(i).isChoosed=true;
                                        }
                                   }
                                   mAdapter.notifyDataSetChanged();
                                   // setNewData replaces the adapter's list, so choices made
                                   // before the response arrives are discarded.
                                   mAdapter.setNewData(bean);
                               }
                           }
                );
    }
    /**
     * Builds the cancel request from NetWorkUtils.getMap() plus the order id, order type and the
     * chosen reason name. Without a chosen reason it only shows a toast and sends nothing.
     */
    private void cancelOrder(){
        HashMap<String, String> httpParams = NetWorkUtils.getMap();
        // String.valueOf turns a missing id into the text "null" rather than failing.
        httpParams.put("id",  String.valueOf(id));
        httpParams.put("orderType",  String.valueOf(orderType));
        String type="";
        for (int i=0;i<mAdapter.getData().size();i++){
            if (mAdapter.getData().get(i).isChoosed){
                type= mAdapter.getData().get(i).getDetailName();
            }
        }
        if ( type.equals("")){
            if (key.equals("cancel_reason")) {
                ToastUtils.textToast(getActivity(), "请选择取消原因！");
            }else {
                ToastUtils.textToast(getActivity(), "请选择退款原因！");
            }
        }else {
            httpParams.put("cancleReason",  type);
            RetrofitManager.sApiService()
                    .orderCancelOrder(httpParams)
                    .compose(new RxSaveTransformer())
                    .subscribe(new SimpleObserver<String>(getActivity()) {
                        @Override
                        public void onNext(String s) {
                            // After a successful cancel: toast, dismiss, finish the host activity,
                            // then broadcast MessageEvent("1") on the default EventBus for other
                            // subscribers.
                            super.onNext(s);
                            ToastUtils.textToast(getActivity(), "订单取消成功！");
                            dismiss();
                            getActivity().finish();
                            EventBus.getDefault().post(new MessageEvent("1"));
                        }
                    });
        }
    }
    /**
     * Callback the host activity implements to receive the chosen refund reason.
     */
    public interface RefundDialogListener {
         void RefundDialogListener(String type,String reason);
    }
}
