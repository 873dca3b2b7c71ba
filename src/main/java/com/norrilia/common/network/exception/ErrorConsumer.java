/*
 * RxJava error consumer that converts any Throwable through ApiException.handlerException and
 * passes only the resulting message to the subclass's onErrorMsg.
 */
package com.norrilia.common.network.exception;

import io.reactivex.functions.Consumer;

/**
 * 错误处理类
 */

public abstract class ErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable t) throws Exception {
        ApiException apiException = ApiException.handlerException(t);
        onErrorMsg(apiException.getMsg());
    }

    public abstract void onErrorMsg(String errorMsg);
}
