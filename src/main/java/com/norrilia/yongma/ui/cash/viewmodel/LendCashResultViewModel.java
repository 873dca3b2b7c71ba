/*
 * Follows a lend application after it has been submitted: queryLendStatus fetches its status for a
 * user and order, and cancelLendApply withdraws it by order id. Both use one flow. They check
 * connectivity, post a no-network or loading state to their own LiveData, build the request, and
 * subscribe to the API, posting success or error. The subscription goes into compositeDisposable,
 * and the method returns the LiveData that the matching getter also exposes. The two calls share
 * no state.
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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LendCashResultViewModel extends BaseViewModel {

    /**
     * One LiveData per request kind, each holding only its latest state. The cancel result is
     * typed Object because its body is passed through unread.
     */
    private MutableLiveData<ViewModelData<TotalResEntity.QueryLendStatusRes>> lendCashResultLiveData = new MutableLiveData<>();
    private MutableLiveData<ViewModelData<Object>> cancelLendApplyLiveData = new MutableLiveData<>();

    public LendCashResultViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ViewModelData<TotalResEntity.QueryLendStatusRes>> getLendCashResultLiveData() {
        return lendCashResultLiveData;
    }

    public MutableLiveData<ViewModelData<Object>> getCancelLendApplyLiveData() {
        return cancelLendApplyLiveData;
    }

    public MutableLiveData queryLendStatus(String loadingMsg, long yongMaUserId, String orderId) {
        // Without a connection, noNetwork is posted and the method returns before any request is
        // built.
        if (!NetUtil.hasNetwork(getApplication())) {
            lendCashResultLiveData.postValue(new ViewModelData<>().noNetwork());
            return lendCashResultLiveData;
        }

        // A null or empty loadingMsg falls back to the default text. Any other value is shown as
        // given.
        lendCashResultLiveData.postValue(new ViewModelData<>().loading(TextUtils.isEmpty(loadingMsg) ? "获取放款申请结果中..." : loadingMsg));

        TotalReqEntity.QueryLendStatusReq req = new TotalReqEntity.QueryLendStatusReq();
        // The status lookup needs both the user id and the order id.
        req.loanUserId = yongMaUserId;
        req.id = orderId;

        Disposable subscribe = getApi().queryLendStatus(req)
                .subscribe(new Consumer<TotalResEntity.QueryLendStatusRes>() {
                    @Override
                    public void accept(TotalResEntity.QueryLendStatusRes reponse) throws Exception {
                        lendCashResultLiveData.postValue(new ViewModelData<>().success(reponse));
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String msg) {
                        lendCashResultLiveData.postValue(new ViewModelData<>().error(msg));
                    }
                });

        compositeDisposable.add(subscribe);
        return lendCashResultLiveData;
    }

    public MutableLiveData cancelLendApply(String orderId) {

        if (!NetUtil.hasNetwork(getApplication())) {
            cancelLendApplyLiveData.postValue(new ViewModelData<>().noNetwork());
            return cancelLendApplyLiveData;
        }

        // The loading state is posted first so the UI can show progress before the call completes
        // or fails.
        cancelLendApplyLiveData.postValue(new ViewModelData<>().loading("撤销分期中..."));


        TotalReqEntity.CancelLendApplyReq req = new TotalReqEntity.CancelLendApplyReq();
        req.id = orderId;

        // The response is not inspected; whatever object arrives is posted as success.
        Disposable subscribe = getApi().cacelLendApply(req)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object reponse) throws Exception {
                        cancelLendApplyLiveData.postValue(new ViewModelData<>().success(reponse));
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String msg) {
                        cancelLendApplyLiveData.postValue(new ViewModelData<>().error(msg));
                    }
                });

        compositeDisposable.add(subscribe);

        return cancelLendApplyLiveData;
    }
}
