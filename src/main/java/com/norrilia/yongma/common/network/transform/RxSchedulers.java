/*
 * Hands out a new transformer instance on each call, SchedulerTransformer1 for Flowable streams
 * and SchedulerTransformer for Observable streams, for use with compose.
 */
package com.norrilia.yongma.common.network.transform;

import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;

/**
 * <pre>
 * Description    : RxJava请求线程调度封装
 * </pre>
 */

public class RxSchedulers {

    //Flowable
    public static <T> FlowableTransformer<T, T> io_main1() {
        return new SchedulerTransformer1<T>();
    }

    //Observable
    public static <T> ObservableTransformer<T, T> io_main() {
        return new SchedulerTransformer<T>();
    }
}
