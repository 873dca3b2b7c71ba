/*
 * Builds Retrofit service proxies for one server base address over a single shared OkHttp client.
 * Either constructor picks the base address and builds the client once. getCommonApi then makes a
 * new Retrofit on that client, with RxJava2 call adapting and Gson conversion. The client adds a
 * JSON Content-Type at the network level, runs any caller interceptors, and in debug mode adds
 * Chuck.
 */
package com.norrilia.yongma.common.network;

import android.content.Context;
import android.text.TextUtils;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommonRetrofit {

    private String serverApiUrl;
    private Context mContext;
    private boolean debug;

    private OkHttpClient mOkHttpClient;

    public CommonRetrofit(Context context, boolean debug) {
        mContext = context;
        this.debug = debug;
        serverApiUrl = ServerApiUrl.getServerApiUrl(debug);
        initOkHttpClient(context);
    }

    public CommonRetrofit(Context context, String baseUrl, boolean debug, Interceptor... interceptor) {
        mContext = context;
        this.debug = debug;
        if (!TextUtils.isEmpty(baseUrl)) {
            serverApiUrl = baseUrl;
        } else {
            serverApiUrl = ServerApiUrl.getServerApiUrl(debug);
        }
        initOkHttpClient(context, interceptor);
    }

    /**
     * Every call builds a fresh Retrofit, but all of them share mOkHttpClient, so connections and
     * dispatcher threads are shared across service types.
     */
    public <T> T getCommonApi(Class<T> clz) {
        if (mOkHttpClient == null) {
            initOkHttpClient(mContext);
        }
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(serverApiUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient);
        builder.addConverterFactory(getConverter());
        Retrofit retrofit = builder.build();
        return retrofit.create(clz);
    }

    /**
     * The client is built only while mOkHttpClient is null, so later calls keep the first client
     * and ignore the interceptors passed to them.
     */
    private void initOkHttpClient(Context context, Interceptor... interceptorArray) {
        if (mOkHttpClient == null) {
            mOkHttpClient = getClient(context, interceptorArray);
        }
    }

    private OkHttpClient getClient(Context context, Interceptor... interceptorArray) {
        // Both timeouts are 20 seconds, and the pool keeps up to 5 idle connections for 15 seconds
        // each.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .dispatcher(getOkHttpDispatcher(15))
                .connectionPool(new ConnectionPool(5, 15, TimeUnit.SECONDS))
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        Request.Builder builder = originalRequest.newBuilder();
                        Headers.Builder addHeaders = originalRequest.headers().newBuilder();
                        // As a network interceptor this runs on every network attempt. The JSON
                        // Content-Type is added only when the request does not already carry one.
                        if (originalRequest.header("Content-Type") == null) {
                            addHeaders.add("Content-Type", "application/json;charset=utf-8");
                        }
                        builder.headers(addHeaders.build());
                        Request request = builder.build();
                        return chain.proceed(request);
                    }
                });

        // Caller interceptors are application interceptors, added in array order, so the first one
        // in the array sees the request first.
        if (null != interceptorArray) {
            int len = interceptorArray.length;
            for (int i = 0; i < len; i++) {
                Interceptor interceptor = interceptorArray[i];
                builder.addInterceptor(interceptor);
            }
        }

        // Chuck is added after the caller's interceptors, so in debug mode it records requests as
        // those interceptors have changed them, including each retry one of them makes.
        if (debug) {
            builder.addInterceptor(new ChuckInterceptor(context));
        }

        return builder.build();
    }

    private Converter.Factory getConverter() {
        return GsonConverterFactory.create();
    }

    /**
     * 获取异步线程 dispatcher
     *
     * @param maxIdleSconds 线程保持时间
     * @return Dispatcher
     */
    private Dispatcher getOkHttpDispatcher(long maxIdleSconds) {
        // With core size 0 and a SynchronousQueue, no call waits in a queue. Each call is handed
        // to an idle thread or starts a new one, with no upper bound, and a thread idle for
        // maxIdleSconds (15 here) ends.
        ExecutorService service = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                maxIdleSconds, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                Util.threadFactory("OkHttp Dispatcher", false));
        return new Dispatcher(service);
    }
}
