package com.drabera.api.simple;

import android.app.Activity;

import com.drabera.utils.ToastUtils;
import com.drabera.widget.StateLayout;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Like SimpleObserver, without the progress dialog: for requests behind a list or a refresh
 * spinner. On an error the state layout, if given, shows the timeout, no-network or error view;
 * without one the message is shown as a toast.
 */
public class SimpleNoDialogObserver<T> implements Observer<T> {

    protected Activity mActivity;
    protected StateLayout mStateLayout;

    public SimpleNoDialogObserver(Activity activity) {
        this.mActivity = activity;
    }

    public SimpleNoDialogObserver(Activity activity, StateLayout stateLayout) {
        this.mActivity = activity;
        this.mStateLayout = stateLayout;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        if (mStateLayout != null) {
            if (e instanceof SocketTimeoutException) {
                mStateLayout.showTimeoutView();
            } else if (e instanceof IOException) {
                mStateLayout.showNoNetworkView();
            } else {
                mStateLayout.showErrorView(e.getMessage());
            }
        } else if (mActivity != null) {
            ToastUtils.textToast(mActivity, e instanceof IOException ? "网络连接失败，请稍后再试" : e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }
}
