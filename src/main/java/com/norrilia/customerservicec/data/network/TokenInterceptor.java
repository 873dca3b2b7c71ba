/*
 * OkHttp interceptor that retries a request once with a new token after a 401. It executes
 * NetworkHelper.refreshToken synchronously with the preference value "refreshToken". On success it
 * stores "token" as token_type plus access_token and the new refresh token, then resends the
 * original request with that Authorization header. If the refresh yields no body, the original 401
 * is returned. An IOException during the refresh closes the 401 response before being rethrown.
 */
package com.norrilia.customerservicec.data.network;

import com.norrilia.common.util.sharepreference.SharedPreferenceHelper;
import com.norrilia.customerservicec.data.entity.TotalResEntity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

public class TokenInterceptor implements Interceptor {

    private NetworkHelper mNetworkHelper;
    private SharedPreferenceHelper mSharedPreferenceHelper;

    public TokenInterceptor(NetworkHelper networkHelper, SharedPreferenceHelper sharedPreferenceHelper) {
        this.mNetworkHelper = networkHelper;
        this.mSharedPreferenceHelper = sharedPreferenceHelper;
    }

    /**
     * Replaces the helper after construction. intercept reads this field on each 401, so it must
     * be set before one occurs.
     */
    public void setNetworkHelper(NetworkHelper mNetworkHelper) {
        this.mNetworkHelper = mNetworkHelper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Only a 401 triggers a refresh; every other status passes straight through.
        if (response.code() == 401) {
            Call<TotalResEntity.TokenResult> accessTokenCall = mNetworkHelper.refreshToken(mSharedPreferenceHelper.getString("refreshToken"));
            retrofit2.Response<TotalResEntity.TokenResult> resultResponse;
            try {
                resultResponse = accessTokenCall.execute();
            } catch (IOException e) {
                response.close();
                throw e;
            }

            TotalResEntity.TokenResult tokenResult = resultResponse.body();
            // refresh failed: hand back the original 401 response
            if (tokenResult == null) {
                return response;
            }
            // Stores e.g. "Bearer abc" for token_type "Bearer" and access_token "abc".
            mSharedPreferenceHelper.putString("token", tokenResult.token_type + " " + tokenResult.access_token);
            mSharedPreferenceHelper.putString("refreshToken", tokenResult.refresh_token);

            Request newRequest = chain.request().newBuilder()
                    .header("Authorization",  mSharedPreferenceHelper.getString("token"))
                    .build();
            // The 401 body is closed before proceeding again, so its connection is released before
            // the second call.
            response.body().close();
            response = chain.proceed(newRequest);
        }
        return response;
    }


}
