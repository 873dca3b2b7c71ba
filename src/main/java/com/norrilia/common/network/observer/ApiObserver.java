/*
 * LiveData observer that dispatches each ViewModelData by its state. When a StateLayout was given,
 * it first switches the matching view, then calls one of three overridable hooks that do nothing
 * by default. LOADING goes to onLoading, SUCCESS and EMPTY go to onSuccess with the payload, and
 * ERROR, TIMEOUT, NO_NETWORK and any other state go to onError with the message.
 */
package com.norrilia.common.network.observer;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.norrilia.common.base.ViewModelData;
import com.norrilia.uikit.yongma.statelayout.StateLayout;

/**
 * ApiObserver用于被观察者
 */

public class ApiObserver<T> implements Observer<ViewModelData<T>> {

    //页面的把控制权直接交出来，方便用户控制状态
    private StateLayout stateLayout;

    /**
     * Without a StateLayout, no view is switched and only the hooks run.
     */
    public ApiObserver() {

    }

    public ApiObserver(StateLayout stateLayout) {
        this.stateLayout = stateLayout;
    }

    @Override
    public void onChanged(@Nullable ViewModelData<T> data) {
        if (data.getState()==ViewModelData.State.LOADING) {
            if (stateLayout!=null) {
                stateLayout.showLoadingView(data.getMessage());
            }
            onLoading(data.getMessage());
        } else if (data.getState()==ViewModelData.State.SUCCESS) {
            if (stateLayout!=null) {
                stateLayout.showContentView();
            }
            onSuccess(data.getData());
        } else if (data.getState()==ViewModelData.State.ERROR) {
            if (stateLayout!=null) {
                stateLayout.showErrorView(data.getMessage());
            }
            onError(data.getMessage());
        } else if (data.getState()==ViewModelData.State.EMPTY) {
            if (stateLayout!=null) {
                stateLayout.showEmptyView();
            }
            // EMPTY also reaches onSuccess, so a subclass handles empty and full data in one
            // place, and the payload may be null.
            onSuccess(data.getData());
        } else if (data.getState()==ViewModelData.State.TIMEOUT) {
            if (stateLayout!=null) {
                stateLayout.showTimeoutView();
            }
            onError(data.getMessage());
        } else if (data.getState()==ViewModelData.State.NO_NETWORK) {
            if (stateLayout!=null) {
                stateLayout.showNoNetworkView();
            }
            onError(data.getMessage());
        } else {
            onError(data.getMessage());
        }
    }

    /**
     * 此时代表正在进行网络请求，需要展示进度条的地方可以实现这个方法
     *
     * @param loadingMsg 进行网络请求时的文本提示信息
     */
    public void onLoading(String loadingMsg) {

    }

    /**
     * 解析泛型，如果界面没有需要的数据定一就不需要解析这个方法
     */
    public void onSuccess(T data) {

    }

    public void onError(String errorMsg) {

    }
}
