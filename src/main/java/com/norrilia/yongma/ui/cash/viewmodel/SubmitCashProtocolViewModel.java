/*
 * Confirms a cash application by sending its id together with a contract number. The one request
 * method checks connectivity, posts a no-network or loading state, and subscribes to the API. It
 * posts success or error to the single LiveData, which it also returns and which the getter
 * exposes.
 */
package com.norrilia.yongma.ui.cash.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.norrilia.yongma.base.BaseViewModel;
import com.norrilia.yongma.common.base.ViewModelData;
import com.norrilia.yongma.common.network.exception.ErrorConsumer;
import com.norrilia.yongma.common.util.NetUtil;
import com.norrilia.yongma.data.entity.TotalReqEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SubmitCashProtocolViewModel extends BaseViewModel {

    private MutableLiveData<ViewModelData<Object>> submitCashProtocolLiveData = new MutableLiveData<>();

    public SubmitCashProtocolViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ViewModelData<Object>> getSubmitCashProtocolLiveData() {
        return submitCashProtocolLiveData;
    }

    public MutableLiveData submitCashProtocol(String applyId, String contractNo) {

        // With no connection, only noNetwork is posted and nothing is sent.
        if (!NetUtil.hasNetwork(getApplication())) {
            submitCashProtocolLiveData.postValue(new ViewModelData<>().noNetwork());
            return submitCashProtocolLiveData;
        }

        submitCashProtocolLiveData.postValue(new ViewModelData<>().loading("确认分期中..."));


        // applyId is sent as id and contractNo as loanAgreementNum.
        TotalReqEntity.SubmitCashProtocolReq req = new TotalReqEntity.SubmitCashProtocolReq();
        req.id = applyId;
        req.loanAgreementNum = contractNo;

        Disposable subscribe = getApi().submitCashProtocol(req)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object data) throws Exception {
                        // The response body is passed through unread as the success value.
                        submitCashProtocolLiveData.postValue(new ViewModelData<>().success(data));
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String msg) {
                        submitCashProtocolLiveData.postValue(new ViewModelData<>().error(msg));
                    }
                });

        // Held with the base class's other subscriptions in compositeDisposable.
        compositeDisposable.add(subscribe);

        return submitCashProtocolLiveData;
    }
}
