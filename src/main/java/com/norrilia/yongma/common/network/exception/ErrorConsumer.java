package com.norrilia.yongma.common.network.exception;

import io.reactivex.functions.Consumer;

/**
 * <pre>
 * Description    : http请求错误消息消费类, 获取错误信息
 * </pre>
 */
public abstract class ErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Every throwable is mapped to an ApiException first, so subclasses only ever get a
        // message string.
        ApiException exception = ApiException.handlerException(throwable);
        onErrorMsg(exception.getMsg());
    }

    /**
     * http请求出错, 回调错误信息
     *
     * @param msg 错误信息
     */
    public abstract void onErrorMsg(String msg);
}
