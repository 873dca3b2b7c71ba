/*
 * Fetches the result of a cash-amount application by running the loan-limit and application-status
 * requests together and merging them into one response. getApplyAmount posts no-network, loading,
 * success or error states into one LiveData that the screen observes, and keeps the subscription
 * in the inherited compositeDisposable.
 */
package com.norrilia.yongma.ui.cash.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.norrilia.yongma.base.BaseViewModel;
import com.norrilia.yongma.common.base.ViewModelData;
import com.norrilia.yongma.common.network.exception.ErrorConsumer;
import com.norrilia.yongma.common.util.NetUtil;
import com.norrilia.yongma.data.entity.TotalReqEntity;
import com.norrilia.yongma.data.entity.TotalResEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ApplyCashResultViewModel extends BaseViewModel {

    /**
     * Shared by every call of getApplyAmount, so observers receive the states of all requests in
     * the order they are posted.
     */
    private MutableLiveData<ViewModelData<TotalResEntity.ApplyCashResultRes>> applyCashResultLiveData = new MutableLiveData<>();

    public ApplyCashResultViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ViewModelData<TotalResEntity.ApplyCashResultRes>> getApplyCashResultLiveData() {
        return applyCashResultLiveData;
    }

    public MutableLiveData getApplyAmount(String loadingText, String orderId, long loanUserId) {
        // With no connection, only the no-network state is posted and no request is made.
        if (!NetUtil.hasNetwork(getApplication())) {
            applyCashResultLiveData.postValue(new ViewModelData<>().noNetwork());
            return applyCashResultLiveData;
        }
        // A null or empty loadingText falls back to the default message.
        applyCashResultLiveData.postValue(new ViewModelData<>().loading(TextUtils.isEmpty(loadingText) ? "获取额度申请结果中..." : loadingText));
        TotalReqEntity.ApplyCashResultAmountReq req = new TotalReqEntity.ApplyCashResultAmountReq();
        req.orderId = orderId;
        req.loanUserId = loanUserId;

        // zip emits only after both requests have emitted, pairing their first items. An error
        // from either one goes to the ErrorConsumer, and no success is posted.
        Disposable disposable = Observable
                .zip(getApi().getLoanLimit(req),
                        getApi().getApplyCashResultStatus(req),
                        (applyCashLimitRes, applyCashResultRes) -> {
                            // fall back to the limit from the loan-limit request when the status lacks one
                            if (applyCashResultRes.loanLimit == null) {
                                applyCashResultRes.loanLimit = applyCashLimitRes.loanLimit;
                            }
                            return applyCashResultRes;
                        })
                .subscribe(new Consumer<TotalResEntity.ApplyCashResultRes>() {
                    @Override
                    public void accept(TotalResEntity.ApplyCashResultRes data) throws Exception {
                        applyCashResultLiveData.postValue(new ViewModelData<>().success(data));
                    }

                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String msg) {
                        applyCashResultLiveData.postValue(new ViewModelData<>().error(msg));
                    }
                });

        // Held so this request is disposed along with the view model's other subscriptions.
        compositeDisposable.add(disposable);

        // Returns the same field that the getter exposes.
        return applyCashResultLiveData;
    }

}
