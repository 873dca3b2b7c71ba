/*
 * Runs the requests around a face liveness check for an application step: fetching a liveness
 * token for a name and ID number, reporting a finished check's ticket for verification, and
 * uploading a face image file with a record id. Each request has its own LiveData, and each call
 * posts no-network and returns when offline; otherwise it posts loading, then success with the
 * response or an error message. The calls are independent, and nothing here enforces their order.
 * Two overlapping calls of one method post into the same LiveData, so its observer sees their
 * states interleaved.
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

import java.io.File;

public class ApplyStep4ViewModel extends BaseViewModel {
    /**
     * Typed as Object because the upload's success value is forwarded as whatever Object the
     * request emits.
     */
    private MutableLiveData<ViewModelData<Object>> saveStepLiveData = new MutableLiveData<>();
    private MutableLiveData<ViewModelData<TotalResEntity.LivenessFaceRes>> livenessFaceTokenLiveData = new MutableLiveData<>();
    private MutableLiveData<ViewModelData<TotalResEntity.NotifyLivenessFaceRes>> notifyFaceResultLiveData = new MutableLiveData<>();

    public ApplyStep4ViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ViewModelData<Object>> getSaveStepLiveData() {
        return saveStepLiveData;
    }

    public MutableLiveData<ViewModelData<TotalResEntity.LivenessFaceRes>> getLivenessFaceTokenLiveData() {
        return livenessFaceTokenLiveData;
    }

    public MutableLiveData<ViewModelData<TotalResEntity.NotifyLivenessFaceRes>> getNotifyFaceResultLiveData() {
        return notifyFaceResultLiveData;
    }

    /**
     * Uploads faceFile together with id through the api's saveStep5Data call and publishes the
     * untyped response on saveStepLiveData.
     */
    public MutableLiveData saveStepData(long id, File faceFile) {
        if (saveStepLiveData == null) {
            saveStepLiveData = new MutableLiveData<>();
        }
        // The offline check comes before any state is posted, so an offline call never shows a
        // loading state, only the no-network one.
        if (!NetUtil.hasNetwork(getApplication())) {
            saveStepLiveData.postValue(new ViewModelData<>().noNetwork());
            return this.saveStepLiveData;
        }
        saveStepLiveData.postValue(new ViewModelData<>().loading("提交中..."));
        Disposable disposable = getApi().saveStep5Data(id, faceFile)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        saveStepLiveData.postValue(new ViewModelData<>().success(o));
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String errorMsg) {
                        saveStepLiveData.postValue(new ViewModelData<>().error(errorMsg));
                    }
                });
        // Adding the subscription to the inherited CompositeDisposable lets a single dispose() on
        // it cancel this request together with the view model's other pending calls.
        compositeDisposable.add(disposable);
        return this.saveStepLiveData;
    }

    /**
     * Wraps name and idCardNumber in a LivenessFaceReq as realName and identityCardNo; on success
     * the response arrives as a LivenessFaceRes inside a success state.
     */
    public MutableLiveData getLivenessFaceToken(String name, String idCardNumber) {
        if (livenessFaceTokenLiveData == null) {
            livenessFaceTokenLiveData = new MutableLiveData<>();
        }
        if (!NetUtil.hasNetwork(getApplication())) {
            livenessFaceTokenLiveData.postValue(new ViewModelData<TotalResEntity.LivenessFaceRes>().noNetwork());
            return this.livenessFaceTokenLiveData;
        }
        livenessFaceTokenLiveData.postValue(new ViewModelData<TotalResEntity.LivenessFaceRes>().loading("申请活体检测中..."));
        TotalReqEntity.LivenessFaceReq req = new TotalReqEntity.LivenessFaceReq();
        req.realName = name;
        req.identityCardNo = idCardNumber;
        Disposable disposable = getApi().getLivenessFaceToken(req)
                .subscribe(new Consumer<TotalResEntity.LivenessFaceRes>() {
                    @Override
                    public void accept(TotalResEntity.LivenessFaceRes o) throws Exception {
                        livenessFaceTokenLiveData.postValue(new ViewModelData<TotalResEntity.LivenessFaceRes>().success(o));
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String errorMsg) {
                        livenessFaceTokenLiveData.postValue(new ViewModelData<TotalResEntity.LivenessFaceRes>().error(errorMsg));
                    }
                });
        compositeDisposable.add(disposable);
        return this.livenessFaceTokenLiveData;
    }

    /**
     * Builds a VerifyLivenessFaceReq from all four arguments, mapping yongMaUserId to loanUserId
     * and idCardNo to identityCardNo, and publishes the NotifyLivenessFaceRes or an error message
     * on notifyFaceResultLiveData.
     */
    public MutableLiveData notifyFaceResult(long yongMaUserId, String ticketId, String realName, String idCardNo) {
        if (notifyFaceResultLiveData == null) {
            notifyFaceResultLiveData = new MutableLiveData<>();
        }
        if (!NetUtil.hasNetwork(getApplication())) {
            notifyFaceResultLiveData.postValue(new ViewModelData<TotalResEntity.NotifyLivenessFaceRes>().noNetwork());
            return this.notifyFaceResultLiveData;
        }
        notifyFaceResultLiveData.postValue(new ViewModelData<TotalResEntity.NotifyLivenessFaceRes>().loading("验证检测结果中..."));
        TotalReqEntity.VerifyLivenessFaceReq req = new TotalReqEntity.VerifyLivenessFaceReq();
        req.loanUserId = yongMaUserId;
        req.ticketId = ticketId;
        req.realName = realName;
        req.identityCardNo = idCardNo;
        // The observer receives a failure only as the message string that ErrorConsumer passes to
        // onErrorMsg, with no exception or code attached.
        Disposable disposable = getApi().notifyFaceResult(req)
                .subscribe(new Consumer<TotalResEntity.NotifyLivenessFaceRes>() {
                    @Override
                    public void accept(TotalResEntity.NotifyLivenessFaceRes o) throws Exception {
                        notifyFaceResultLiveData.postValue(new ViewModelData<TotalResEntity.NotifyLivenessFaceRes>().success(o));
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String errorMsg) {
                        notifyFaceResultLiveData.postValue(new ViewModelData<TotalResEntity.NotifyLivenessFaceRes>().error(errorMsg));
                    }
                });
        compositeDisposable.add(disposable);
        return this.notifyFaceResultLiveData;
    }
}
