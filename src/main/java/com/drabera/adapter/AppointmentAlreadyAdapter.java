/*
 * Binds booked appointments to rows showing the booking code twice, the store name, creation date,
 * project and arrival time. It exposes the phone, online consulting and cancellation buttons as
 * child clicks for the host to handle. CancelLifeAppointment sends a delete request for one
 * booking id on an IO thread and reports the result with a toast on the main thread. It changes
 * nothing in the adapter's data, so the list must be refreshed elsewhere.
 */
package com.drabera.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.api.RetrofitManager;
import com.drabera.bean.AppointmentBean;
import com.drabera.bean.BaseBean;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AppointmentAlreadyAdapter extends BaseQuickAdapter<AppointmentBean, BaseViewHolder> {

     private Activity mActivity;

    public AppointmentAlreadyAdapter(Activity mActivity) {
        super(R.layout.item_appointment_already);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentBean item) {
        // Labels are fixed Chinese prefixes joined to bean values; string concatenation turns a
        // null value into the text "null".
        helper.setText(R.id.tv_orderNo,"预约码："+item.getReservationServiceCode());
        helper.setText(R.id.tv_project_name,item.getOrganName());
        helper.setText(R.id.tv_time,item.getCreateDate());
        helper.setText(R.id.appointment_subject,"预约项目："+item.getAppointmentProjectName());
        helper.setText(R.id.end_time,"到店时间："+item.getAppointmentTime());
        helper.setText(R.id.tv_code,"预约码："+item.getReservationServiceCode());
        // These three ids become clickable only through the owner's OnItemChildClickListener,
        // which receives the view id and position.
        helper.addOnClickListener(R.id.mobile);
        helper.addOnClickListener(R.id.Online_consulting);
        helper.addOnClickListener(R.id.cancellation);
        
    }

    /**
     * 取消预约
     */
    protected void CancelLifeAppointment(String Id) {
        // Only id is put into this map; no secret is added, unlike the address delete request.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", Id);
        RetrofitManager.sApiService()
                .preregistrationDelete(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only code 1 counts as success; any other code shows the server's msg.
                        if (baseBean.getCode() == 1) {
                            ToastUtils.textToast(mActivity,"操作成功！");
                        } else {
                            ToastUtils.textToast(mActivity,baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures end here with a generic failure toast, and
                        // onNext does not run.
                        ToastUtils.textToast(mActivity,"操作失败！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
