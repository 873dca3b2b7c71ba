package com.drabera.api.simple;

import android.app.Activity;

import com.drabera.utils.CProgressDialogUtils;
import com.drabera.utils.ToastUtils;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for save requests composed with RxSaveTransformer. A progress dialog is shown while
 * the request runs. onNext receives the server's msg and shows it as a toast (subclasses that
 * override it decide themselves); an error shows its message as a toast.
 */
public class SaveObserver<T> implements Observer<String> {

    protected Activity mActivity;

    public SaveObserver(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        CProgressDialogUtils.showProgressDialog(mActivity);
    }

    @Override
    public void onNext(String msg) {
        ToastUtils.textToast(mActivity, msg);
    }

    @Override
    public void onError(Throwable e) {
        CProgressDialogUtils.cancelProgressDialog();
        ToastUtils.textToast(mActivity, e instanceof IOException ? "网络连接失败，请稍后再试" : e.getMessage());
    }

    @Override
    public void onComplete() {
        CProgressDialogUtils.cancelProgressDialog();
    }
}
