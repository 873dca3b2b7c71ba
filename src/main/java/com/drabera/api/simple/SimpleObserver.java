package com.drabera.api.simple;

import android.app.Activity;

import com.drabera.utils.CProgressDialogUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.widget.StateLayout;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for requests composed with one of the Rx transformers, which fill the views on
 * success. While the request runs a progress dialog is shown over the activity (none when the
 * activity is null). On an error the state layout, if given, shows the timeout, no-network or
 * error view; without one the message is shown as a toast. Subclasses override onNext for the
 * data.
 */
public class SimpleObserver<T> implements Observer<T> {

    protected Activity mActivity;
    protected StateLayout mStateLayout;

    public SimpleObserver(Activity activity) {
        this.mActivity = activity;
    }

    public SimpleObserver(Activity activity, StateLayout stateLayout) {
        this.mActivity = activity;
        this.mStateLayout = stateLayout;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mActivity != null) {
            CProgressDialogUtils.showProgressDialog(mActivity);
        }
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        if (mActivity != null) {
            CProgressDialogUtils.cancelProgressDialog();
        }
        showError(mActivity, mStateLayout, e);
    }

    /**
     * The state layout, if given, shows the timeout, no-network or error view; without one the
     * message is shown as a toast over the activity, if any.
     */
    static void showError(Activity activity, StateLayout stateLayout, Throwable e) {
        if (stateLayout != null) {
            if (e instanceof SocketTimeoutException) {
                stateLayout.showTimeoutView();
            } else if (e instanceof IOException) {
                stateLayout.showNoNetworkView();
            } else {
                stateLayout.showErrorView(e.getMessage());
            }
        } else if (activity != null) {
            ToastUtils.textToast(activity, e instanceof IOException ? "网络连接失败，请稍后再试" : e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        if (mActivity != null) {
            CProgressDialogUtils.cancelProgressDialog();
        }
    }
}
