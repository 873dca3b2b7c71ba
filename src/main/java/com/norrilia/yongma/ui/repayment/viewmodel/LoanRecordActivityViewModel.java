/*
 * Loads paged installment bill records into one shared LiveData. getBillsData first checks for an
 * opened account, while getBillRecordsData queries directly by an id it is given. getBillsData
 * calls queryOpenYongMa first. When the reply carries an id, it stores that id in YongMaManager
 * and chains into queryStageBills. Otherwise it shows a toast, starts ApplyStepActivity or
 * ApplyResultActivity and finishes the calling Activity. Both methods post loading only for the
 * first page and post success only for a non-empty list, and they register their subscriptions in
 * compositeDisposable.
 */
package com.norrilia.yongma.ui.repayment.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.norrilia.yongma.base.BaseViewModel;
import com.norrilia.yongma.common.base.ViewModelData;
import com.norrilia.yongma.common.network.exception.ApiException;
import com.norrilia.yongma.common.util.ToastUtil;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.step.ApplyResultActivity;
import com.norrilia.yongma.ui.step.ApplyStepActivity;
import com.norrilia.yongma.util.NoNetworkException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LoanRecordActivityViewModel extends BaseViewModel {

    /**
     * Both request methods share this holder, so the states from a later call replace earlier ones
     * for every observer.
     */
    private MutableLiveData<ViewModelData<TotalResEntity.QueryStageBillsRes>> mBillsLiveData;
    private MutableLiveData<ViewModelData<TotalResEntity.QueryOpenYongMaRes>> mQueryOpenYongMaResLiveData;

    public LoanRecordActivityViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ViewModelData<TotalResEntity.QueryStageBillsRes>> getBillsLiveData() {
        if (mBillsLiveData == null) {
            mBillsLiveData = new MutableLiveData<>();
        }
        return mBillsLiveData;
    }

    public MutableLiveData<ViewModelData<TotalResEntity.QueryOpenYongMaRes>> getQueryOpenYongMaResLiveData(){
        if (mQueryOpenYongMaResLiveData == null) {
            mQueryOpenYongMaResLiveData = new MutableLiveData<>();
        }
        return mQueryOpenYongMaResLiveData;
    }

    /**
     * 分期账单记录
     */
    public void getBillsData(Context context, String userId, int pageNo, boolean isFirstPage) {
        mBillsLiveData = getBillsLiveData();
        try {
            checkNetWork(mBillsLiveData);
            // Loading is posted only for the first page. A later page leaves the previous success
            // value in place until its own reply arrives.
            if (isFirstPage) {
                mBillsLiveData.postValue(new ViewModelData<TotalResEntity.QueryStageBillsRes>().loading("加载中..."));
            }
            Disposable disposable = getApi().queryOpenYongMa(userId)
                    .flatMap(resOpen -> {
                        Observable<TotalResEntity.QueryStageBillsRes> data;
                        // A non-null id counts as an opened account: the id is saved in
                        // YongMaManager and then used to request page pageNo.
                        if (resOpen.id != null) {
                            YongMaManager.getInstance().setYongMaUserId(resOpen.id);
                            data = getApi().queryStageBills(resOpen.id, pageNo);
                        } else {
                            // observeOn(mainThread) runs the toast and navigation on the main
                            // thread, whatever thread the flatMap callback runs on.
                            Disposable subscribe = Observable.just(true).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aBoolean -> {
                                        ToastUtil.showMessage("请先开通用嘛");
                                        Map<String, String> map = new HashMap<>();
                                        map.put("type", "cash");
                                        // Step 0 or above with isOpen 0 or 1 opens
                                        // ApplyStepActivity, for example step 2 with isOpen 1.
                                        // Step -1 opens ApplyResultActivity with openStatus set to
                                        // isOpen, for example "2". Any other combination, such as
                                        // step 0 with isOpen 2, starts nothing but still shows the
                                        // toast.
                                        if (resOpen.step == 0 && (resOpen.isOpen == 0 || resOpen.isOpen == 1)) {
                                            startActivity(context, map, ApplyStepActivity.class);
                                        } else if (resOpen.step > 0 && (resOpen.isOpen == 0 || resOpen.isOpen == 1)) {
                                            startActivity(context, map, ApplyStepActivity.class);
                                        } else if (resOpen.step == -1) {
                                            map.put("openStatus", String.valueOf(resOpen.isOpen));
                                            startActivity(context, map, ApplyResultActivity.class);
                                        }
                                    });
                            compositeDisposable.add(subscribe);
                            ((Activity) context).finish();
                            // An empty Observable completes without emitting, so this request
                            // posts no success, empty or error value.
                            data = Observable.empty();
                        }
                        return data;
                    })
                    .subscribe(res -> {
                        // A null reply, a null list and an empty list all post empty; success
                        // needs at least one bill.
                        if (res != null && res.StageBillsList != null && !res.StageBillsList.isEmpty()) {
                            mBillsLiveData.postValue(new ViewModelData<TotalResEntity.QueryStageBillsRes>().success(res));
                        } else {
                            mBillsLiveData.postValue(new ViewModelData<TotalResEntity.QueryStageBillsRes>().empty(res));
                        }
                    }, throwable -> {
                        // A server error posts its error code as text, so code 1001 becomes
                        // "1001"; any other throwable posts the message from
                        // ApiException.handlerException.
                        if (throwable instanceof ApiException.ServerException) {
                            mBillsLiveData.postValue(new ViewModelData<TotalResEntity.QueryStageBillsRes>().error(
                                    ((ApiException.ServerException) throwable).getErrorCode() + ""));
                        } else {
                            mBillsLiveData.postValue(new ViewModelData<TotalResEntity.QueryStageBillsRes>()
                                    .error(ApiException.handlerException(throwable).getMessage()));
                        }
                    });

            compositeDisposable.add(disposable);
        } catch (NoNetworkException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按用嘛用户 id 查询分期账单记录
     */
    public void getBillRecordsData(long yongMaUser, int pageNo, boolean firstPage) {
        mBillsLiveData = getBillsLiveData();
        try {
            checkNetWork(mBillsLiveData);
            if (firstPage) {
                mBillsLiveData.postValue(new ViewModelData<TotalResEntity.QueryStageBillsRes>().loading("加载中..."));
            }

            // Result handling matches getBillsData, but this queries the given yongMaUser
            // directly, with no open-account check or navigation.
            Disposable disposable = getApi().queryStageBills(yongMaUser, pageNo)
                    .subscribe(res -> {
                        if (res != null && res.StageBillsList != null && !res.StageBillsList.isEmpty()) {
                            mBillsLiveData.postValue(new ViewModelData<TotalResEntity.QueryStageBillsRes>().success(res));
                        } else {
                            mBillsLiveData.postValue(new ViewModelData<TotalResEntity.QueryStageBillsRes>().empty(res));
                        }
                    }, throwable -> {
                        if (throwable instanceof ApiException.ServerException) {
                            mBillsLiveData.postValue(new ViewModelData<TotalResEntity.QueryStageBillsRes>().error(((ApiException.ServerException) throwable).getErrorCode() + ""));
                        } else {
                            mBillsLiveData.postValue(new ViewModelData<TotalResEntity.QueryStageBillsRes>().error(ApiException.handlerException(throwable).getMessage()));
                        }
                    });

            compositeDisposable.add(disposable);
        } catch (NoNetworkException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each map entry becomes a String extra under the same key, for example type=cash.
     */
    private void startActivity(Context context, Map<String, String> map, Class clazz) {
        Intent intent = new Intent(context, clazz);
        for (String key : map.keySet()) {
            intent.putExtra(key, map.get(key));
        }
        // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // setFlags replaces any flags already set on the intent.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
