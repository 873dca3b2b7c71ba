/*
 * Drives the cash-application flow. It looks up a scanned code together with its merchant's
 * products, confirms the chosen item unless an order is already waiting for audit, submits the
 * hoped loan amount and stage count, and uploads pictures. Each public request method checks the
 * network, posts a loading state, chains the API calls, and posts success or an error message into
 * its own LiveData, which it also returns. Each method keeps its subscription in
 * compositeDisposable. The four LiveData fields are independent, so requests of different kinds
 * can run at the same time.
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

import java.util.List;

public class ApplyCashViewModel extends BaseViewModel {

    /**
     * Each field is reused across every call of its method, so one observer sees every state
     * posted for that request type.
     */
    private MutableLiveData<ViewModelData<TotalResEntity.GetQrCodeInfoRes>> queryQrCodeInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<ViewModelData<TotalResEntity.ApplyCashRes>> confirmQrCodeInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<ViewModelData<Object>> applyCashLiveData = new MutableLiveData<>();
    private MutableLiveData<ViewModelData<TotalResEntity.UploadApplyCashPicRes>> uploadFileLiveData = new MutableLiveData<>();

    public ApplyCashViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ViewModelData<TotalResEntity.GetQrCodeInfoRes>> getQueryQrCodeInfoLiveData() {
        return queryQrCodeInfoLiveData;
    }

    public MutableLiveData<ViewModelData<TotalResEntity.ApplyCashRes>> getConfirmQrCodeInfoLiveData() {
        return confirmQrCodeInfoLiveData;
    }

    public MutableLiveData<ViewModelData<Object>> getApplyCashLiveData() {
        return applyCashLiveData;
    }

    public MutableLiveData<ViewModelData<TotalResEntity.UploadApplyCashPicRes>> getUploadFileLiveData() {
        return uploadFileLiveData;
    }

    public MutableLiveData getQrCodeInfo(String code) {
        // Without a connection, only the no-network state is posted and the API is not called.
        if (!NetUtil.hasNetwork(getApplication())) {
            queryQrCodeInfoLiveData.postValue(new ViewModelData<>().noNetwork());
            return queryQrCodeInfoLiveData;
        }
        queryQrCodeInfoLiveData.postValue(new ViewModelData<>().loading("初始化数据中..."));

        TotalReqEntity.GetQrCodeInfoReq req = new TotalReqEntity.GetQrCodeInfoReq();
        // The scanned code is sent as the request id.
        req.id = code;

        // load the merchant's product list as well when the merchant is known
        Disposable disposable = getApi().getQrCodeInfo(req).flatMap(data -> {
            Observable observable;
            TotalReqEntity.GetMerchatProductListReq getMerchantProductListReq = new TotalReqEntity.GetMerchatProductListReq();
            // When merchant rows are present, the product list fetched for rows.id is written into
            // rows.list and the same response object is emitted. With null rows the response
            // passes on unchanged and no second request is made. An error in either request ends
            // in the error state.
            if (data.rows != null) {
                getMerchantProductListReq.merchantId = data.rows.id;
                observable = getApi().getMerchatProductList(getMerchantProductListReq).map(res -> {
                    data.rows.list = res.rows;
                    return data;
                });
            } else {
                observable = Observable.just(data);
            }
            return observable;
        }).subscribe(new Consumer<TotalResEntity.GetQrCodeInfoRes>() {
            @Override
            public void accept(TotalResEntity.GetQrCodeInfoRes data) throws Exception {
                queryQrCodeInfoLiveData.postValue(new ViewModelData().success(data));
            }
        }, new ErrorConsumer() {
            @Override
            public void onErrorMsg(String msg) {
                queryQrCodeInfoLiveData.postValue(new ViewModelData().error(msg));
            }
        });

        compositeDisposable.add(disposable);

        return queryQrCodeInfoLiveData;
    }

    public MutableLiveData confirmQrCodeInfo(String productId, String merchantId, String productName, String merchantName, String userId, String img1, String img2) {
        if (!NetUtil.hasNetwork(getApplication())) {
            confirmQrCodeInfoLiveData.postValue(new ViewModelData<>().noNetwork());
            return confirmQrCodeInfoLiveData;
        }
        confirmQrCodeInfoLiveData.postValue(new ViewModelData<>().loading("确认项目中..."));

        // The parameters are renamed on the request: productName becomes itemName, merchantName
        // becomes organizationName, img1 becomes the loan agreement URL and img2 becomes the
        // invoice URL.
        TotalReqEntity.ConfirmQrCodeInfoReq req = new TotalReqEntity.ConfirmQrCodeInfoReq();
        req.productId = productId;
        req.merchantId = merchantId;
        req.itemName = productName;
        req.organizationName = merchantName;
        req.userId = userId;
        req.loanAgreementUrl = img1;
        req.invoiceUrl = img2;

        // an order still waiting for audit is returned as-is instead of confirming a new one
        Disposable disposable = getApi()
                .isWaitAudit(userId)
                .flatMap(res -> {
                    Observable observable;
                    // A null response or an isNeedWait of 0 leads to the confirm call. Any other
                    // value builds a local ApplyCashRes from the waiting order's id and loanUserId
                    // with isWaiting set, so observers can tell it apart from a new confirmation.
                    if (res != null && res.isNeedWait != 0) {
                        TotalResEntity.ApplyCashRes applyCashRes = new TotalResEntity.ApplyCashRes();
                        applyCashRes.id = res.orderId;
                        applyCashRes.loanUserId = res.loanUserId;
                        applyCashRes.isWaiting = true;
                        observable = Observable.just(applyCashRes);
                    } else {
                        observable = getApi().confirmQrCodeInfo(req);
                    }
                    return observable;
                })
                .subscribe(new Consumer<TotalResEntity.ApplyCashRes>() {
                    @Override
                    public void accept(TotalResEntity.ApplyCashRes data) throws Exception {
                        confirmQrCodeInfoLiveData.postValue(new ViewModelData().success(data));
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String msg) {
                        confirmQrCodeInfoLiveData.postValue(new ViewModelData().error(msg));
                    }
                });

        compositeDisposable.add(disposable);

        return confirmQrCodeInfoLiveData;
    }

    public MutableLiveData applyCash(String id, String hopeLoanAmount, String hopeStageNumber) {

        if (!NetUtil.hasNetwork(getApplication())) {
            applyCashLiveData.postValue(new ViewModelData<>().noNetwork());
            return applyCashLiveData;
        }
        // Uses the same loading text as the confirm step.
        applyCashLiveData.postValue(new ViewModelData<>().loading("确认项目中..."));

        TotalReqEntity.ApplyCashReq req = new TotalReqEntity.ApplyCashReq();
        // All three values are passed through as strings, with no checks here.
        req.id = id;
        req.hopeLoanAmount = hopeLoanAmount;
        req.hopeStageNumber = hopeStageNumber;

        // The response body is not inspected: any emitted item counts as success and is posted as
        // it is.
        Disposable disposable = getApi().hopeApplyCash(req).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object data) throws Exception {
                applyCashLiveData.postValue(new ViewModelData().success(data));
            }
        }, new ErrorConsumer() {
            @Override
            public void onErrorMsg(String msg) {
                applyCashLiveData.postValue(new ViewModelData().error(msg));
            }
        });

        compositeDisposable.add(disposable);

        return applyCashLiveData;
    }

    public MutableLiveData uploadFile(List<String> files) {
        if (!NetUtil.hasNetwork(getApplication())) {
            uploadFileLiveData.postValue(new ViewModelData<>().noNetwork());
            return uploadFileLiveData;
        }
        uploadFileLiveData.postValue(new ViewModelData<>().loading("上传图片中..."));

        // The whole list of paths goes up in one request, and that single response is posted as
        // the upload result.
        Disposable disposable = getApi().uploadApplyCashFile(files).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object data) throws Exception {
                uploadFileLiveData.postValue(new ViewModelData().success(data));
            }
        }, new ErrorConsumer() {
            @Override
            public void onErrorMsg(String msg) {
                uploadFileLiveData.postValue(new ViewModelData().error(msg));
            }
        });

        compositeDisposable.add(disposable);

        return uploadFileLiveData;
    }
}
