/*
 * Runs the network requests of the cash payment flow: the instalment plan, the amount available
 * for a merchant, whether a payment password is set, and submitting the payment. Each request
 * method checks connectivity first and posts either a no-network state or a loading state to its
 * own LiveData. It then builds a request entity from its arguments and subscribes to the matching
 * API call, posting success or error to that same LiveData. The getters expose the four LiveData
 * fields, and the request methods return them too, so the UI can observe before or after calling.
 * No method depends on another having run first.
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
import com.norrilia.yongma.data.entity.TotalResEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CashPayViewModel extends BaseViewModel {

    /**
     * Each field holds only the latest state of one request kind, so a new call replaces the
     * previous state. Nothing here cancels an earlier subscription, so overlapping calls of one
     * kind may post their results in either order.
     */
    private MutableLiveData<ViewModelData<TotalResEntity.ApplyAmountRes>> queryCashAmountLiveData = new MutableLiveData<>();
    private MutableLiveData<ViewModelData<TotalResEntity.QueryReturnStagePlanRes>> queryReturnStagePlanLiveData = new MutableLiveData<>();
    private MutableLiveData<ViewModelData<TotalResEntity.QueryHasPayPasswordRes>> queryHasPayPasswordLiveData = new MutableLiveData<>();
    private MutableLiveData<ViewModelData<TotalResEntity.GoPayRes>> payLiveData = new MutableLiveData<>();

    public CashPayViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ViewModelData<TotalResEntity.ApplyAmountRes>> getQueryCashAmountLiveData() {
        return queryCashAmountLiveData;
    }

    public MutableLiveData<ViewModelData<TotalResEntity.QueryReturnStagePlanRes>> getQueryReturnStagePlanLiveData() {
        return queryReturnStagePlanLiveData;
    }

    public MutableLiveData<ViewModelData<TotalResEntity.QueryHasPayPasswordRes>> getQueryHasPayPasswordLiveData() {
        return queryHasPayPasswordLiveData;
    }

    public MutableLiveData<ViewModelData<TotalResEntity.GoPayRes>> getPayLiveData() {
        return payLiveData;
    }

    /** 查询分期详情 */
    public MutableLiveData queryReturnStagePlan(int cashAmount, long stageId, int stageNumber) {

        // With no connection, only noNetwork is posted and no request is built. The same LiveData
        // is still returned so the caller can observe it.
        if (!NetUtil.hasNetwork(getApplication())) {
            queryReturnStagePlanLiveData.postValue(new ViewModelData<>().noNetwork());
            return queryReturnStagePlanLiveData;
        }

        // postValue is used in every branch because, unlike setValue, it may be called from any
        // thread, and the subscriptions below name no scheduler.
        queryReturnStagePlanLiveData.postValue(new ViewModelData<>().loading("查询数据中..."));

        // The arguments are renamed on the way into the request: cashAmount becomes orderAmount
        // and stageNumber becomes nper.
        TotalReqEntity.QueryReturnStagePlanReq req = new TotalReqEntity.QueryReturnStagePlanReq();
        req.orderAmount = cashAmount;
        req.nper = stageNumber;
        req.stageId = stageId;

        // The filter drops a request whose orderAmount is negative. In that case no API call runs
        // and nothing is posted after the loading state. switchMap turns the request into the API
        // observable.
        Disposable subscribe = Observable.just(req)
                .debounce(400L, TimeUnit.MILLISECONDS).filter(reqObj -> reqObj.orderAmount >= 0).switchMap(reqObj -> getApi().queryReturnStagePlan(reqObj))
                .subscribe(reponse -> {
                    // Overwrites rows.stageNumber with the requested count as text, so 12 becomes
                    // "12". If rows were null, the exception would be routed to the error consumer
                    // below instead of posting success.
                    reponse.rows.stageNumber = String.valueOf(stageNumber);
                    queryReturnStagePlanLiveData.postValue(new ViewModelData<>().success(reponse));
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String msg) {
                        queryReturnStagePlanLiveData.postValue(new ViewModelData<>().error(msg));
                    }
                });

        // Added to the base class's compositeDisposable like every other subscription in this
        // class.
        compositeDisposable.add(subscribe);

        return queryReturnStagePlanLiveData;
    }

    /** 根据借款金额和商户ID查询额度 */
    public MutableLiveData queryApplyAmount(String merchantId, int cashAmount) {

        if (!NetUtil.hasNetwork(getApplication())) {
            queryCashAmountLiveData.postValue(new ViewModelData<>().noNetwork());
            return queryCashAmountLiveData;
        }

        queryCashAmountLiveData.postValue(new ViewModelData<>().loading("查询数据中..."));

        // Only the merchant and the amount are sent; the result comes from the getStageInterest
        // endpoint as ApplyAmountRes.
        TotalReqEntity.ApplyAmountReq req = new TotalReqEntity.ApplyAmountReq();
        req.merchantId = merchantId;
        req.orderAmount = cashAmount;

        Disposable subscribe = getApi().getStageInterest(req)
                .subscribe(new Consumer<TotalResEntity.ApplyAmountRes>() {
                    @Override
                    public void accept(TotalResEntity.ApplyAmountRes reponse) throws Exception {
                        queryCashAmountLiveData.postValue(new ViewModelData<>().success(reponse));
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String msg) {
                        queryCashAmountLiveData.postValue(new ViewModelData<>().error(msg));
                    }
                });

        compositeDisposable.add(subscribe);

        return queryCashAmountLiveData;
    }

    /** 查询是否绑定过交易密码 */
    public MutableLiveData queryHasPayPassword(long yongMaUserId) {
        if (!NetUtil.hasNetwork(getApplication())) {
            queryHasPayPasswordLiveData.postValue(new ViewModelData<>().noNetwork());
            return queryHasPayPasswordLiveData;
        }

        // The loading text here differs from the query above and matches the payment step that
        // this check precedes in the UI.
        queryHasPayPasswordLiveData.postValue(new ViewModelData<>().loading("申请支付中..."));

        TotalReqEntity.QueryHasPayPasswordReq req = new TotalReqEntity.QueryHasPayPasswordReq();
        // The user id is the only field sent.
        req.loanUserId = yongMaUserId;

        Disposable subscribe = getApi().queryHasPayPassword(req)
                .subscribe(new Consumer<TotalResEntity.QueryHasPayPasswordRes>() {
                    @Override
                    public void accept(TotalResEntity.QueryHasPayPasswordRes reponse) throws Exception {
                        queryHasPayPasswordLiveData.postValue(new ViewModelData<>().success(reponse));
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String msg) {
                        queryHasPayPasswordLiveData.postValue(new ViewModelData<>().error(msg));
                    }
                });

        compositeDisposable.add(subscribe);

        return queryHasPayPasswordLiveData;
    }


    /** 提交划扣*/
    public MutableLiveData goPay(String orderId, long stageId, int cashAmount, long yongMaUserId, int stageNumber, String interestAmount, String psw) {
        if (!NetUtil.hasNetwork(getApplication())) {
            payLiveData.postValue(new ViewModelData<>().noNetwork());
            return payLiveData;
        }

        payLiveData.postValue(new ViewModelData<>().loading("支付中..."));

        // All seven arguments go into GoPayReq. The order id becomes id and the stage count
        // becomes nper, and the password is passed through setPwd rather than assigned to a field.
        TotalReqEntity.GoPayReq req = new TotalReqEntity.GoPayReq();
        req.id = orderId;
        req.stageId = stageId;
        req.loanUserId = yongMaUserId;
        req.nper = stageNumber;
        req.orderAmount = cashAmount;
        req.interest = interestAmount;
        req.setPwd(psw);

        Disposable subscribe = getApi().payOrder(req)
                .subscribe(new Consumer<TotalResEntity.GoPayRes>() {
                    @Override
                    public void accept(TotalResEntity.GoPayRes reponse) throws Exception {
                        // Copies the order id from the request onto the response, so observers of
                        // payLiveData receive it together with the result.
                        reponse.id = req.id;
                        payLiveData.postValue(new ViewModelData<>().success(reponse));
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String msg) {
                        payLiveData.postValue(new ViewModelData<>().error(msg));
                    }
                });

        compositeDisposable.add(subscribe);

        return payLiveData;

    }
}
