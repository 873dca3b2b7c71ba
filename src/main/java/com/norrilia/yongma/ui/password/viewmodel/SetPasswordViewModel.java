/*
 * Sends a pay-password change request and reports its progress through a single LiveData. It posts
 * either a no-network state, or a loading state followed by a success state carrying the response
 * or an error state carrying the message.
 */
package com.norrilia.yongma.ui.password.viewmodel;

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

public class SetPasswordViewModel extends BaseViewModel {

    /**
     * A single stream reused for every request; the activity observes it through the getter, and
     * setYongMaPayPassword returns the same instance.
     */
    private MutableLiveData<ViewModelData<Object>> setPasswordLiveData = new MutableLiveData<>();

    public SetPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ViewModelData<Object>> getSetPasswordLiveData() {
        return setPasswordLiveData;
    }

    public MutableLiveData setYongMaPayPassword(long yongMaUserId, String pwd) {
        if (setPasswordLiveData == null) {
            setPasswordLiveData = new MutableLiveData<>();
        }
        // Without a network connection no request is made, and only the no-network state is
        // posted.
        if (!NetUtil.hasNetwork(getApplication())) {
            setPasswordLiveData.postValue(new ViewModelData<>().noNetwork());
            return setPasswordLiveData;
        }
        setPasswordLiveData.postValue(new ViewModelData<>().loading("设置密码中..."));
        TotalReqEntity.SetPwdReq setPwdReq = new TotalReqEntity.SetPwdReq();
        setPwdReq.id = yongMaUserId;
        setPwdReq.setPwd(pwd);
        Disposable disposable = getApi().setPayPassword(setPwdReq).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object response) throws Exception {
                // postValue hands the value to the main thread, so these callbacks can post from
                // whichever thread the API observable emits on.
                setPasswordLiveData.postValue(new ViewModelData<>().success(response));
            }
        }, new ErrorConsumer() {
            @Override
            public void onErrorMsg(String errorMsg) {
                setPasswordLiveData.postValue(new ViewModelData<>().error(errorMsg));
            }
        });
        // Keeps the subscription in the base class's composite so it can be disposed of together
        // with the others.
        compositeDisposable.add(disposable);
        return setPasswordLiveData;
    }
}
