/*
 * Full-screen confirmation dialog for exchanging points for a commodity. onCreateDialog reads the
 * displayed price text (BEAN_SPROUTS) and the ExchangeCommodityBean (EXCHANGE_DATA) from the
 * arguments. Tapping tv_cancel dismisses, and tapping tv_save calls exchangeOrderSave. That method
 * builds a parameter map from the bean and stored user data, sends it through RetrofitManager's
 * API service on an IO thread, and handles the reply on the main thread. Code 1 opens
 * ExchangeDetailsActivity with the returned data, any other code shows the server message in a
 * toast, and the dialog is dismissed in both cases.
 */
package com.drabera.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.headline.ExchangeDetailsActivity;
import com.drabera.api.RetrofitManager;
import com.drabera.bean.headline.ExchangeCommodityBean;
import com.drabera.bean.headline.ExchangeSaveBean;
import com.drabera.utils.NetWorkUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ImmediatelyExchangeFragment extends DialogFragment {

    private ExchangeCommodityBean mExchangeBean;
    private String mSproutsPrice;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The displayed price comes from the BEAN_SPROUTS argument string, not from the bean.
        mSproutsPrice = getArguments().getString("BEAN_SPROUTS");
        mExchangeBean = (ExchangeCommodityBean) getArguments().getParcelable("EXCHANGE_DATA");
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_immediately_exchange);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.FILL_VERTICAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialog.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open while the request runs; it is dismissed only in onNext.
                exchangeOrderSave();
            }
        });
        TextView mPrice = (TextView) dialog.findViewById(R.id.tv_integral_number);
        mPrice.setText(mSproutsPrice);
        return dialog;
    }

    private void exchangeOrderSave() {
        // The map starts from NetWorkUtils.getMap(), and each bean field is then added as a
        // string, with numeric getters passed through String.valueOf.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("organId", String.valueOf(mExchangeBean.getOrganId()));
        map.put("pointCommodityId", String.valueOf(mExchangeBean.getId()));
        map.put("price", String.valueOf(mExchangeBean.getPrice()));
        map.put("commImg", mExchangeBean.getCommImg());
        map.put("exchangePoint", String.valueOf(mExchangeBean.getSproutPrice()));
        map.put("commType", String.valueOf(mExchangeBean.getCommType()));
        map.put("commName", mExchangeBean.getCommName());
        map.put("isLimitTime", mExchangeBean.getIsLimitTime());
        map.put("organPointActivity", String.valueOf(mExchangeBean.getOrganPointActivity()));
        map.put("unit", mExchangeBean.getUnit());
        map.put("pointActivityId", String.valueOf(mExchangeBean.getPointActivityId()));
        map.put("mobile", AppGetSp.getMobile());
        // getSecret is called only after every other field has been put, so it receives the
        // complete parameter map; its result is then stored under secret.
        map.put("secret", NetWorkUtils.getSecret(map));

        RetrofitManager.sApiService().exchangeOrderSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExchangeSaveBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExchangeSaveBean bean) {
                        // Code 1 means success. getData() goes through String.valueOf, so a null
                        // data field arrives at ExchangeDetailsActivity as the text null.
                        if (bean.getCode() == 1) {
                            ExchangeDetailsActivity.start(getActivity(), String.valueOf(bean.getData()));
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
