/*
 * LiveData observer that turns each ViewModelData state into a StateLayout view change plus a
 * callback. Subclasses override onLoading, onSuccess or onError, which are empty by default.
 * Without a StateLayout, only the callbacks run.
 */
package com.norrilia.yongma.common.network.observer;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.norrilia.uikit.yongma.statelayout.StateLayout;
import com.norrilia.yongma.common.base.ViewModelData;

/**
 * <pre>
 * Description    : http请求返回的响应观察者（成功、失败、加载中），回调当前请求页面的stateLayout的状态
 * </pre>
 */
public class ApiObserver<T> implements Observer<ViewModelData<T>> {

    private StateLayout stateLayout;

    public ApiObserver() {
    }

    public ApiObserver(StateLayout stateLayout) {
        this.stateLayout = stateLayout;
    }

    @Override
    public void onChanged(@Nullable ViewModelData<T> apiData) {
        if (apiData.getState() == ViewModelData.State.LOADING) {
            //加载中状态
            if (stateLayout != null) {
                stateLayout.showLoadingView(apiData.getMessage());
            }
            onLoading(apiData.getMessage());
        } else if (apiData.getState() == ViewModelData.State.SUCCESS) {
            //成功状态
            if (stateLayout != null) {
                stateLayout.showContentView();
            }
            onSuccess(apiData.getData());
        } else if (apiData.getState() == ViewModelData.State.ERROR) {
            //错误状态
            if (stateLayout != null) {
                stateLayout.showErrorView(apiData.getMessage());
            }
            onError(apiData.getMessage());
        } else if (apiData.getState() == ViewModelData.State.EMPTY) {
            //无数据状态
            if (stateLayout != null) {
                // The empty view is shown, yet onSuccess still runs, so the caller gets whatever
                // data came with the empty state.
                stateLayout.showEmptyView();
            }
            onSuccess(apiData.getData());
        } else if (apiData.getState() == ViewModelData.State.TIMEOUT) {
            //超时状态
            if (stateLayout != null) {
                stateLayout.showTimeoutView();
            }
            onError(apiData.getMessage());
        } else if (apiData.getState() == ViewModelData.State.NO_NETWORK) {
            //无网络状态
            if (stateLayout != null) {
                stateLayout.showNoNetworkView();
            }
            onError(apiData.getMessage());
        } else {
            //其他状态
            onError(apiData.getMessage());
        }
    }

    /**
     * http请求加载中状态
     *
     * @param message 加载提示
     */
    public void onLoading(String message) {
    }

    /**
     * http请求成功，回调
     *
     * @param t 返回数据
     */
    public void onSuccess(T t) {
    }

    /**
     * http请求出错，回调
     *
     * @param errorMsg 错误消息
     */
    public void onError(String errorMsg) {
    }
}
