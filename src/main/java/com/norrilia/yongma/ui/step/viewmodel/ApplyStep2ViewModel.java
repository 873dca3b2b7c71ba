/*
 * Runs two network calls for an application step and reports each one's progress through its own
 * LiveData of ViewModelData: one sends an email verification code, the other checks that code and
 * then saves the step's form. Each public call first checks connectivity, and if offline posts a
 * no-network state and returns. Otherwise it posts a loading state, subscribes, and later posts
 * either success or an error message. Nothing here forces sendEmailSms to run before saveStepData.
 */
package com.norrilia.yongma.ui.step.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.norrilia.yongma.base.BaseViewModel;
import com.norrilia.yongma.common.base.ViewModelData;
import com.norrilia.yongma.common.network.exception.ApiException;
import com.norrilia.yongma.common.network.exception.ErrorConsumer;
import com.norrilia.yongma.common.util.NetUtil;
import com.norrilia.yongma.data.entity.TotalReqEntity;
import com.norrilia.yongma.data.entity.TotalResEntity;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ApplyStep2ViewModel extends BaseViewModel {
    /**
     * Receives the state of the validate-then-save chain; saveStepData returns this same instance,
     * so observing the getter or the return value is equivalent.
     */
    private MutableLiveData<ViewModelData<TotalResEntity.SaveStepRes>> saveStepLiveData = new MutableLiveData<>();
    private MutableLiveData<ViewModelData<Object>> sendSmsLiveData = new MutableLiveData<>();

    public ApplyStep2ViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ViewModelData<TotalResEntity.SaveStepRes>> getSaveStepLiveData() {
        return saveStepLiveData;
    }

    public MutableLiveData<ViewModelData<Object>> getSendSmsLiveData() {
        return sendSmsLiveData;
    }

    /**
     * Chains two requests: the email code in req is validated first, and the step data is saved
     * only if that check passes, so one observer sees a single outcome for both.
     */
    public MutableLiveData saveStepData(TotalReqEntity.SaveStep2Req req) {
        if (saveStepLiveData == null) {
            saveStepLiveData = new MutableLiveData<>();
        }
        if (!NetUtil.hasNetwork(getApplication())) {
            saveStepLiveData.postValue(new ViewModelData<TotalResEntity.SaveStepRes>().noNetwork());
            return this.saveStepLiveData;
        }
        saveStepLiveData.postValue(new ViewModelData<TotalResEntity.SaveStepRes>().loading("提交中..."));
        // Any failure of either request, including the exception thrown below, ends the chain in
        // the ErrorConsumer, so saveStep2Data is never called after a failed check.
        Disposable disposable = getApi().validEmailSms(req.email, req.verifyCode)
                .flatMap(new Function<TotalResEntity.ValidCodeRes, ObservableSource<TotalResEntity.SaveStepRes>>() {
                    @Override
                    public ObservableSource<TotalResEntity.SaveStepRes> apply(TotalResEntity.ValidCodeRes data) throws Exception {
                        // Only a verifyCode of exactly 1 counts as passing; any other value, such
                        // as 0, becomes a ServerException with code -1, and its message reaches
                        // the observer as an error state.
                        if (data.verifyCode != 1) {
                            throw new ApiException.ServerException(-1, "邮箱验证码不通过");
                        }
                        // Clears the code on the caller's own req before the save request, so the
                        // step data goes out without it; a caller resubmitting the same req must
                        // set verifyCode again, or validEmailSms receives null.
                        req.verifyCode = null;
                        return getApi().saveStep2Data(req);
                    }
                }).subscribe(new Consumer<TotalResEntity.SaveStepRes>() {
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
        compositeDisposable.add(disposable);
        return this.saveStepLiveData;
    }

    public MutableLiveData sendEmailSms(String email) {
        if (sendSmsLiveData == null) {
            sendSmsLiveData = new MutableLiveData<>();
        }
        if (!NetUtil.hasNetwork(getApplication())) {
            sendSmsLiveData.postValue(new ViewModelData<>().<Object>noNetwork());
            return this.sendSmsLiveData;
        }
        sendSmsLiveData.postValue(new ViewModelData<>().<Object>loading("提交中..."));
        Disposable disposable = getApi().sendEmailSms(email)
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
