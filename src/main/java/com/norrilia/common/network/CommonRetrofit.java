/*
 * Builds Retrofit service proxies that share one OkHttpClient per instance. Each constructor
 * settles the base URL, either a non-empty caller URL or ServerApiUrl's debug/release choice, and
 * then builds the client once. getCommonApi then creates a new Retrofit on every call, with an
 * RxJava2 call adapter and a Gson converter, over that shared client. The client sets timeouts, a
 * custom dispatcher and connection pool, a network interceptor that defaults Content-Type, the
 * caller's interceptors, and Chuck when debug is on.
 */
package com.norrilia.common.network;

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

/**
 * demo的Retrofit(+RxJava)
 */

public class CommonRetrofit {
    private OkHttpClient mOkHttpClient;
    private Context mContext;
    private String serverApiUrl;
    private boolean debug;

    public CommonRetrofit(Context context, boolean debug) {
        this.mContext = context;
        // debug must be stored before the client is built, because getClient reads this field to
        // decide whether to add Chuck.
        this.debug = debug;
        serverApiUrl = ServerApiUrl.getServerApiUrl(debug);
        initOkHttpClient(context);
    }

    public CommonRetrofit(Context context, String baseUrl, boolean debug, Interceptor... interceptors) {
        this.mContext = context;
        this.debug = debug;
        // A null or empty baseUrl falls back to the environment URL. A custom URL must end in a
        // slash, or Retrofit's baseUrl rejects it when getCommonApi runs.
        if (!TextUtils.isEmpty(baseUrl)) {
            serverApiUrl = baseUrl;
        } else {
            serverApiUrl = ServerApiUrl.getServerApiUrl(debug);
        }
        initOkHttpClient(context, interceptors);
    }

    public <T> T getCommonApi(Class<T> c) {
        // Both constructors already build the client, so this only runs if it is still null. A
        // client built here carries no caller-supplied interceptors.
        if (mOkHttpClient == null) {
            initOkHttpClient(mContext);
        }
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(serverApiUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient);
        builder.addConverterFactory(getConverter());
        Retrofit retrofit = builder.build();
        return retrofit.create(c);
    }

    private void initOkHttpClient(Context context, Interceptor... interceptors) {
        if (mOkHttpClient == null) {
            mOkHttpClient = getClient(context, interceptors);
        }
    }

    /**
     * Connect and read both time out after 20 seconds. The pool keeps up to 5 idle connections for
     * 15 seconds, the same idle life as the dispatcher threads.
     */
    private OkHttpClient getClient(Context context, Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)    //链接超时时间
                .readTimeout(20, TimeUnit.SECONDS)       //读取超时时间
                .dispatcher(getOkHttpDispatcher(15))
                .connectionPool(new ConnectionPool(5, 15, TimeUnit.SECONDS));

        //添加一个网络拦截器来设置Header信息
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //每次请求都添加请求头 Content-Type
                Request originalRequest = chain.request();
                Request.Builder reqBuilder = originalRequest.newBuilder();

                Headers.Builder headerBuilder = originalRequest.headers().newBuilder();
                // Added only when the request carries no Content-Type yet. As a network
                // interceptor it runs after all application interceptors.
                if (originalRequest.header("Content-Type") == null) {
                    headerBuilder.add("Content-Type", "application/json;charset=utf-8");
                }
                reqBuilder.headers(headerBuilder.build());

                Request request = reqBuilder.build();
                return chain.proceed(request);
            }
        });

        // Caller interceptors are added in array order ahead of Chuck, so Chuck records requests
        // as those interceptors have changed them. A null array adds nothing.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        if (debug) {
            builder.addInterceptor(new ChuckInterceptor(context));
        }

        return builder.build();
    }

    private Converter.Factory getConverter() {
        return GsonConverterFactory.create();
    }

    private Dispatcher getOkHttpDispatcher(long keepAliveTimeOut) {
        // With no core threads, an unbounded maximum and a SynchronousQueue, each call runs on an
        // idle thread or a new one. Threads idle for keepAliveTimeOut seconds exit, and they are
        // created as non-daemon.
        ExecutorService dispatchExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                keepAliveTimeOut, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), Util.threadFactory("OkHttp Dispatcher",
                false));
        return new Dispatcher(dispatchExecutor);
    }
}
