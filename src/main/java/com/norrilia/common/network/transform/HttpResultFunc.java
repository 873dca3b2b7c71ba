/*
 * Rx mapping function that unwraps BaseResponse. Any code other than "0" becomes an
 * ApiException.ServerException carrying the code and message; otherwise resultData is returned.
 */
package com.norrilia.common.network.transform;

import com.norrilia.common.base.BaseResponse;
import com.norrilia.common.network.exception.ApiException;

import io.reactivex.functions.Function;

/**
 * 校验服务端返回码，成功时取出resultData，否则抛出ServerException
 */
public class HttpResultFunc<T> implements Function<BaseResponse<T>, T> {

    private boolean ignoreBody = false;

    public HttpResultFunc() {

    }

    public HttpResultFunc(boolean ignoreBody) {
        this.ignoreBody = ignoreBody;
    }

    @Override
    public T apply(BaseResponse<T> httpResult) throws Exception {
        if (!httpResult.code.equals("0")) {
            throw new ApiException.ServerException(httpResult.code, httpResult.message);
        }
        // RxJava2 streams cannot emit null, so with ignoreBody set, a missing resultData is
        // replaced by a bare Object.
        return ignoreBody && httpResult.resultData == null ? (T) new Object() : httpResult
                .resultData;
    }
}
