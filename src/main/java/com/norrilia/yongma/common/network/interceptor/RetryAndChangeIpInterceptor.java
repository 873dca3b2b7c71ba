/*
 * Retries a failed call and swaps between two host strings in the URL on each retry. A call counts
 * as failed when proceed throws or the response is not 2xx. It is retried up to retryCount times
 * (3 by default). After that the last response is returned, or an IOException wrapping the last
 * exception if the last attempt threw.
 */
package com.norrilia.yongma.common.network.interceptor;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <pre>
 * Description    : 访问ip失败，切换ip访问的拦截器
 * </pre>
 */
public class RetryAndChangeIpInterceptor implements Interceptor {
    int retryCount;

    String firstIP;
    String secondIP;
    private static final String TAG = RetryAndChangeIpInterceptor.class.getSimpleName();

    public RetryAndChangeIpInterceptor(String firstIP, String secondIP, int retryCount) {
        this.firstIP = firstIP;
        this.secondIP = secondIP;
        this.retryCount = retryCount;
    }

    public RetryAndChangeIpInterceptor(String firstIP, String secondIP) {
        this.firstIP = firstIP;
        this.secondIP = secondIP;
        retryCount = 3;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, "first request URL: " + request.url().toString());
        Response response = null;
        boolean hasException = false;
        Exception lastException = null;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            hasException = true;
            lastException = e;
        }
        int retryNum = 0;
        // Example with retryCount 3 and firstIP "a" in the URL: attempts go to a, b, a, b, so at
        // most 4 calls are made. A 2xx response or running out of retries ends the loop.
        // hasException is checked first, so response is read only when the last attempt returned
        // one.
        while ((hasException || !response.isSuccessful()) && retryNum < retryCount) {//如果访问不成功，进入重试机制
            hasException = false;
            String reqUrl = request.url().toString();
            // Swapping needs both hosts set, and a URL containing neither is retried unchanged.
            // When the URL contains both, firstIP is the one replaced because it is checked first.
            if (!TextUtils.isEmpty(firstIP) && !TextUtils.isEmpty(secondIP)) {
                if (reqUrl.contains(firstIP)) {
                    reqUrl = reqUrl.replace(firstIP, secondIP);
                } else if (reqUrl.contains(secondIP)) {
                    reqUrl = reqUrl.replace(secondIP, firstIP);
                }
                Request newRequest = request.newBuilder()
                        .url(reqUrl)
                        .build();
                request = newRequest;
                Log.d(TAG, "Request is not successful - " + retryNum + "  url: " + reqUrl);
                retryNum++;//重试次数
                // The previous response must be closed before the call can proceed again.
                if (response != null) {
                    response.close();
                    response = null;
                }
                try {
                    response = chain.proceed(request);
                } catch (Exception e) {
                    hasException = true;
                    lastException = e;
                }
            } else {
                // Without both hosts, each retry repeats the same request unchanged.
                retryNum++;
                if (response != null) {
                    response.close();
                    response = null;
                }
                try {
                    response = chain.proceed(request);
                } catch (Exception e) {
                    hasException = true;
                    lastException = e;
                }
            }
        }
        // An IOException carrying the last failure is thrown only when the last attempt threw; an
        // earlier response is closed before each retry.
        if (response == null) {
            throw new IOException(lastException);
        }
        return response;
    }
}
