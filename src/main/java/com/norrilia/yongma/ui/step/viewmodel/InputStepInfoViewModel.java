/*
 * Loads a user's saved application progress for a step-input screen, merging up to two requests
 * into one UserStepInfo delivered through queryUserInfoLiveData. The step query runs first. When
 * it returns a record id, the user's details are fetched by that id. The result on either path
 * carries the caller's userId, and on the id path it also carries the step from the first
 * response.
 */
package com.norrilia.yongma.ui.step.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.norrilia.yongma.base.BaseViewModel;
import com.norrilia.yongma.common.base.ViewModelData;
import com.norrilia.yongma.common.network.exception.ErrorConsumer;
import com.norrilia.yongma.common.util.NetUtil;
import com.norrilia.yongma.data.entity.TotalResEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class InputStepInfoViewModel extends BaseViewModel {
    private MutableLiveData<ViewModelData<TotalResEntity.UserStepInfo>> queryUserInfoLiveData = new MutableLiveData<>();

    public InputStepInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ViewModelData<TotalResEntity.UserStepInfo>> getQueryUserInfoLiveData() {
        return queryUserInfoLiveData;
    }

    public MutableLiveData getStepData(String userId) {
        if (!NetUtil.hasNetwork(getApplication())) {
            queryUserInfoLiveData.postValue(new ViewModelData<TotalResEntity.UserStepInfo>().noNetwork());
            return this.queryUserInfoLiveData;
        }
        queryUserInfoLiveData.postValue(new ViewModelData<TotalResEntity.UserStepInfo>().loading("初始化数据中..."));
        // flatMap makes the second request depend on the first: it starts only after queryUserStep
        // has emitted, and a failure in either request ends in the same ErrorConsumer.
        Disposable disposable = getApi().queryUserStep(userId)
                .flatMap(new Function<TotalResEntity.UserStepInfo, Observable<TotalResEntity.UserStepInfo>>() {
                    @Override
                    public Observable<TotalResEntity.UserStepInfo> apply(TotalResEntity.UserStepInfo data) throws Exception {
                        // A null id emits the step response itself. Otherwise, for example with id
                        // 42, queryUserInfo("42") is called and its nested bloanUser becomes the
                        // result.
                        if (data.id != null) {
                            return getApi().queryUserInfo(String.valueOf(data.id)).map(userStepInfo -> {
                                TotalResEntity.UserStepInfo bloanUser = userStepInfo.bloanUser;
                                // Copies the caller's userId and the first response's step onto
                                // bloanUser, so both paths emit an object carrying userId, and
                                // this path also keeps the step reported by queryUserStep.
                                bloanUser.userId = userId;
                                bloanUser.step = data.step;
                                return bloanUser;
                            });
                        } else {
                            data.userId = userId;
                            return Observable.just(data);
                        }
                    }
                }).subscribe(new Consumer<TotalResEntity.UserStepInfo>() {
                    @Override
                    public void accept(TotalResEntity.UserStepInfo data) throws Exception {
                        queryUserInfoLiveData.postValue(new ViewModelData<TotalResEntity.UserStepInfo>().success(data));
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String errorMsg) {
                        queryUserInfoLiveData.postValue(new ViewModelData<TotalResEntity.UserStepInfo>().error(errorMsg));
                    }
                });
        compositeDisposable.add(disposable);
        return this.queryUserInfoLiveData;
    }
}
