package com.norrilia.customerservicec.data.network;

import android.text.TextUtils;

import com.norrilia.common.util.sharepreference.SharedPreferenceHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored token ("<type> <access>", saved after getToken and refreshToken) as the
 * Authorization header of every request; before the first token there is none.
 */
public class HeaderInterceptor implements Interceptor {

    private SharedPreferenceHelper mSharedPreferenceHelper;

    public HeaderInterceptor(SharedPreferenceHelper sharedPreferenceHelper) {
        this.mSharedPreferenceHelper = sharedPreferenceHelper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = mSharedPreferenceHelper.getString("token");
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .header("Authorization", token)
                .build());
    }
}
