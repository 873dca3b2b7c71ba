package com.drabera.api;

import com.drabera.MeiduoApp;
import com.lanravik.norrilia.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one MrApiService of the app. Its base address is the server_url setting, read
 * through the application context.
 */
public class RetrofitManager {

    private static MrApiService sApiService;

    /**
     * Created on the first call and shared afterwards. Callers add subscribeOn/observeOn (or a
     * transformer) themselves.
     */
    public static synchronized MrApiService sApiService() {
        if (sApiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MeiduoApp.getContext().getString(R.string.server_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            sApiService = retrofit.create(MrApiService.class);
        }
        return sApiService;
    }
}
