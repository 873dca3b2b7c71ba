/*
 * Static factory that returns a new SchedulerTransformer on each call, for use with compose.
 */
package com.norrilia.common.network.transform;

import io.reactivex.ObservableTransformer;

/**
 * 取出RxJava线程调解代码
 */

public class RxSchedulers {
    public static <T> ObservableTransformer<T, T> io_main() {
        return new SchedulerTransformer<>();
    }
}
