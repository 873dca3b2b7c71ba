package com.drabera.api.simple;

import com.drabera.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * For save requests, whose data is not used. Runs on the io scheduler and delivers on the main
 * thread. Code 1 passes on the server's msg (empty when it sent none) for SaveObserver to show;
 * any other code becomes an error carrying the msg.
 */
public class RxSaveTransformer<T> implements ObservableTransformer<BaseBean, String> {

    @Override
    public ObservableSource<String> apply(Observable<BaseBean> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseBean baseBean) {
                        if (baseBean.getCode() != 1) {
                            return Observable.error(new RuntimeException(baseBean.getMsg()));
                        }
                        return Observable.just(baseBean.getMsg() == null ? "" : baseBean.getMsg());
                    }
                });
    }
}
