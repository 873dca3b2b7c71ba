/*
 * Wraps two server calls of the first apply step, sending an SMS code to a phone and saving the
 * step's request, each reported through its own LiveData. Each call first checks for a network
 * and, without one, posts noNetwork and never calls the server. Otherwise it posts a loading
 * state, subscribes to the API call, and posts success with the response or error with the message
 * ErrorConsumer hands over. Observers read the same LiveData from the getters or from the methods'
 * return values.
 */
package com.norrilia.yongma.ui.step.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.norrilia.yongma.base.BaseViewModel;
import com.norrilia.yongma.common.base.ViewModelData;
import com.norrilia.yongma.common.network.exception.ErrorConsumer;
import com.norrilia.yongma.common.util.NetUtil;
import com.norrilia.yongma.data.entity.TotalReqEntity;
import com.norrilia.yongma.data.entity.TotalResEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * First apply step: sends the SMS code to the bank phone and saves the identity data, the code
 * going with it for the server to check.
 */
public class ApplyStep1ViewModel extends BaseViewModel {
    /**
     * Holds the noNetwork, loading, success or error state of the latest save; every saveStepData
     * call posts to this one object, so a second save overwrites the first one's states.
     */
    private MutableLiveData<ViewModelData<TotalResEntity.SaveStepRes>> saveStepLiveData = new MutableLiveData<>();
    private MutableLiveData<ViewModelData<Object>> sendSmsLiveData = new MutableLiveData<>();

    public ApplyStep1ViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ViewModelData<TotalResEntity.SaveStepRes>> getSaveStepLiveData() {
        return saveStepLiveData;
    }

    public MutableLiveData<ViewModelData<Object>> getSendSmsLiveData() {
        return sendSmsLiveData;
    }

    public MutableLiveData saveStepData(TotalReqEntity.SaveStep1Req req) {
        if (!NetUtil.hasNetwork(getApplication())) {
            saveStepLiveData.postValue(new ViewModelData<TotalResEntity.SaveStepRes>().noNetwork());
            return this.saveStepLiveData;
        }
        // postValue delivers on the main thread; if loading and the answer are both posted before
        // the main thread runs, only the last value reaches observers.
        saveStepLiveData.postValue(new ViewModelData<TotalResEntity.SaveStepRes>().loading("提交中..."));
        // No scheduler is set here, so the callbacks run on whatever thread getApi's observable
        // emits on; postValue is used because it accepts any thread.
        Disposable disposable = getApi().saveStep1Data(req)
                .subscribe(new Consumer<TotalResEntity.SaveStepRes>() {
                    @Override
                    public void accept(TotalResEntity.SaveStepRes o) throws Exception {
                        saveStepLiveData.postValue(new ViewModelData<TotalResEntity.SaveStepRes>().success(o));
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String errorMsg) {
                        saveStepLiveData.postValue(new ViewModelData<TotalResEntity.SaveStepRes>().error(errorMsg));
                    }
                });
        // Kept in the inherited compositeDisposable together with the view model's other
        // subscriptions.
        compositeDisposable.add(disposable);
        return this.saveStepLiveData;
    }

    public MutableLiveData sendSms(String phone) {
        if (!NetUtil.hasNetwork(getApplication())) {
            sendSmsLiveData.postValue(new ViewModelData<>().<Object>noNetwork());
            return this.sendSmsLiveData;
        }
        sendSmsLiveData.postValue(new ViewModelData<>().<Object>loading("发送中..."));
        Disposable disposable = getApi().sendSms(phone)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        sendSmsLiveData.postValue(new ViewModelData<>().success(o));
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String errorMsg) {
                        sendSmsLiveData.postValue(new ViewModelData<>().error(errorMsg));
                    }
                });
        compositeDisposable.add(disposable);
        return this.sendSmsLiveData;
    }
}
