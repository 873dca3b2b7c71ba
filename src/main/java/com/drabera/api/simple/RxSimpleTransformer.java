package com.drabera.api.simple;

import com.drabera.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the request on the io scheduler and delivers on the main thread. A reply with code 1
 * passes its data on; any other code becomes an error carrying the server's msg. A code-1 reply
 * without data completes without onNext.
 */
public class RxSimpleTransformer<T> implements ObservableTransformer<BaseBean<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseBean<T> baseBean) {
                        if (baseBean.getCode() != 1) {
                            return Observable.error(new RuntimeException(baseBean.getMsg()));
                        }
                        if (baseBean.getData() == null) {
                            return Observable.empty();
                        }
                        return Observable.just(baseBean.getData());
                    }
                });
    }
}
