/*
 * Unwraps a BaseResponse inside an Rx chain. A result code other than 1 becomes an
 * ApiException.ServerException carrying the code and desc, and otherwise the data is returned.
 */
package com.norrilia.yongma.common.network.transform;

import com.norrilia.yongma.common.base.BaseResponse;
import com.norrilia.yongma.common.network.exception.ApiException;

import io.reactivex.functions.Function;

/**
 * <pre>
 * Description    : http请求响应数据，拦截处理
 * </pre>
 */
public class HttpResultFunc<T> implements Function<BaseResponse<T>, T> {

    /**
     * 忽略返回结果中Data为空的情况。如果不忽略，Data为空时返回null；如果忽略，则直接new一个对象返回
     */
    private boolean ignoreBody = false;

    public HttpResultFunc() {
    }

    public HttpResultFunc(boolean ignoreBody) {
        this.ignoreBody = ignoreBody;
    }

    @Override
    public T apply(BaseResponse<T> baseResponse) throws Exception {
        if (baseResponse.result != 1) {
            throw new ApiException.ServerException(baseResponse.result, baseResponse.desc);
        }
        Object o = baseResponse.data;
        // RxJava 2 rejects null returned from a mapping function, so with ignoreBody set a null
        // data becomes a bare Object and the chain can go on.
        if (ignoreBody && o == null) {
            return (T) new Object();
        } else {
            return baseResponse.data;
        }
    }
}
