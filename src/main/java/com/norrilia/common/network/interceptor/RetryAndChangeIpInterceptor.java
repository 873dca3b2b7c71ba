/*
 * Application-level OkHttp interceptor that resends a request that threw or got a non-2xx
 * response, up to retryCount more times. On each retry it swaps the firstIP and secondIP strings
 * in the URL, so the attempts alternate between the two hosts. When either string is empty, the
 * URL stays unchanged and the request is simply resent. Exceptions are caught, and they surface
 * only if the final attempt also threw, wrapped in an IOException.
 */
package com.norrilia.common.network.interceptor;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * http接口支持两套IP，如果请求失败，需要切换到另外一个IP重新请求
 * 这是一个拦截器，用来切换请求的IP地址的拦截器
 */

public class RetryAndChangeIpInterceptor implements Interceptor {

    private static final String TAG = RetryAndChangeIpInterceptor.class.getSimpleName();

    String firstIP;
    String secondIP;
    int retryCount;

    public RetryAndChangeIpInterceptor(String firstIP, String secondIP, int retryCount) {
        this.firstIP = firstIP;
        this.secondIP = secondIP;
        this.retryCount = retryCount;
    }

    public RetryAndChangeIpInterceptor(String firstIP, String secondIP) {
        this.firstIP = firstIP;
        this.secondIP = secondIP;
        // Three retries means up to four attempts in all.
        this.retryCount = 3; // 默认三次
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, "first request URL: " + request.url().toString());

        Response response = null;

        // try the request
        boolean isErrorOccur = false;
        Exception lastError = null;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            isErrorOccur = true;
            lastError = e;
        }

        int tryCount = 0;
        // The || short-circuits, so response is read only when the latest attempt did not throw
        // and therefore returned non-null. With retryCount 3 and every attempt failing, the loop
        // body runs three times.
        while ((isErrorOccur || !response.isSuccessful())
                && tryCount < retryCount) {
            // why set again? 如果请求失败的话，响应会是个null，所以要及时把它重置为false，否则一定会进函数体
            isErrorOccur = false;

            // The URL is read from the latest request, so each retry flips the host again (A, then
            // B, then A). replace changes every occurrence, and a URL containing neither string is
            // resent unchanged.
            String url = request.url().toString();
            if (!TextUtils.isEmpty(firstIP) && !TextUtils.isEmpty(secondIP)) {
                // 先要切换IP
                if (url.contains(firstIP)) {
                    url = url.replace(firstIP, secondIP);
                } else if (url.contains(secondIP)) {
                    url = url.replace(secondIP, firstIP);
                }

                request = request.newBuilder()
                        .url(url)
                        .build();

                // try the request
                Log.d(TAG, "Request is not successful - " + tryCount + "  url: " + url);

                tryCount++;

                // The previous response must be closed before the call can proceed again.
                if (response != null) {
                    response.close();
                    response = null;
                }
                try {
                    response = chain.proceed(request);
                } catch (Exception e) {
                    isErrorOccur = true;
                    lastError = e;
                }
            } else {
                // Without both host strings, the same request is resent as is, with the same
                // close-then-proceed order as the swapping branch.
                tryCount++;

                if (response != null) {
                    response.close();
                    response = null;
                }
                try {
                    response = chain.proceed(request);
                } catch (Exception e) {
                    isErrorOccur = true;
                    lastError = e;
                }
            }
        }

        // Only reached with null when the last attempt threw; an earlier response is closed before
        // each retry. An unsuccessful last response is returned, not thrown.
        if (null == response) {
            // The last caught exception becomes the cause of the thrown IOException.
            throw new IOException(lastError);
        }

        // pass the last response on
        return response;
    }
}
