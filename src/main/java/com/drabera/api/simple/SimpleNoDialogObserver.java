package com.drabera.api.simple;

import android.app.Activity;

import com.drabera.widget.StateLayout;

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
        SimpleObserver.showError(mActivity, mStateLayout, e);
    }

    @Override
    public void onComplete() {

    }
}
