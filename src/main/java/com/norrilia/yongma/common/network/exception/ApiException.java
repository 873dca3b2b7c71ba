/*
 * Turns any throwable from a request into an ApiException holding a user-facing message, which
 * getMsg returns. handlerException checks types in order: an ApiException passes through unchanged
 * and a ServerException keeps its server message. Timeout, connection failure, HTTP status and
 * parse errors come next, and anything else gets a generic message. The original throwable is kept
 * as the cause.
 */
package com.norrilia.yongma.common.network.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * <pre>
 * Description    : http请求异常，统一转换成可展示给用户的错误信息
 * </pre>
 */
public class ApiException extends Exception {

    private String msg;

    public ApiException(Throwable cause, String msg) {
        super(msg, cause);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Maps any throwable to the message shown to the user. A ServerException keeps the server's
     * own message.
     */
    public static ApiException handlerException(Throwable e) {
        if (e instanceof ApiException) {
            // Returned as is, so handling the same error twice does not wrap it again.
            return (ApiException) e;
        } else if (e instanceof ServerException) {
            return new ApiException(e, ((ServerException) e).getErrorMsg());
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(e, "网络连接超时，请稍后重试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, "网络连接失败，请检查网络");
        } else if (e instanceof HttpException) {
            // Example: a 404 response gives the message with 404 inside the parentheses.
            return new ApiException(e, "网络错误（" + ((HttpException) e).code() + "）");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException(e, "数据解析错误");
        }
        return new ApiException(e, "未知错误");
    }

    /**
     * 服务端返回的业务错误：错误码与错误信息
     */
    public static class ServerException extends RuntimeException {
        private int errorCode;
        private String errorMsg;

        public ServerException(int errorCode, String errorMsg) {
            super(errorMsg);
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
