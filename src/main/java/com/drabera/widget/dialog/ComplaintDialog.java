/*
 * A confirmation dialog fragment. Confirming sends the record id from its arguments to the
 * complaint endpoint on an IO thread, then toasts the server message or the error text on the main
 * thread. The dialog dismisses right after subscribing, without waiting for the reply, and cancel
 * only dismisses.
 */
package com.drabera.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.drabera.api.RetrofitManager;
import com.drabera.bean.BaseBean;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.lanravik.norrilia.R;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 投诉处理结果的确认弹框：确认后提交 customerComplaint/customerConfirm（参数 recordId）
 */
public class ComplaintDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Callers must put a recordId string in the arguments bundle. It is read once, when the
        // dialog is built.
        final String recordId = getArguments().getString("recordId");
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialo);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_complaint);
        dialog.findViewById(R.id.tv_complaint_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NetWorkUtils supplies the base parameter map, and the record id is added to it
                // under the key id.
                HashMap<String, String> map = NetWorkUtils.getMap();
                map.put("id", recordId);
                RetrofitManager.sApiService().customerComplaint(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseBean>() {
                            @Override
                            public void accept(BaseBean bean) {
                                // Runs on the main thread because of observeOn, usually after the
                                // dialog has gone. The toast text is the response's message.
                                ToastUtils.textToast(getActivity(), bean.getMsg());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                ToastUtils.textToast(getActivity(), throwable.getMessage());
                            }
                        });
                // Dismisses straight away; the request already sent keeps running.
                dismiss();
            }
        });
        dialog.findViewById(R.id.tv_complaint_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }
}
