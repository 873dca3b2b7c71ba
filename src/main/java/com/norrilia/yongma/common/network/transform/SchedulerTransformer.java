/*
 * Used with compose, it runs the upstream subscription on RxJava's io scheduler and delivers every
 * event on the Android main thread.
 */
package com.norrilia.yongma.common.network.transform;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 在io线程订阅，在主线程观察
 */
public class SchedulerTransformer<T> implements ObservableTransformer<T, T> {
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // observeOn affects only what follows it, so operators chained after compose also run on
        // the main thread.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
