/*
 * The Flowable counterpart: it subscribes upstream on RxJava's io scheduler and delivers every
 * item on the Android main thread.
 */
package com.norrilia.yongma.common.network.transform;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Flowable版：在io线程订阅，在主线程观察
 */
public class SchedulerTransformer1<T> implements FlowableTransformer<T, T> {
    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        // observeOn here uses Flowable's default prefetch buffer for backpressure.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
