/*
 * Stand-in for Aliyun VOD short-video upload SDK 1.x (not served): Aliyun's VOD service cannot be
 * reached from here, so this client uploads to the app's own (stand-in) server instead, with
 * OkHttp 3 on a background thread; callbacks come on that thread, as the SDK's do.
 *
 * Contract with the server:
 * 1. The app first gets its credentials from its own server (MrApiService.getUploadVideoAuth,
 *    POST uploadVideo/getUploadVideoAuth with "title" and "fileName"; answer data.uploadAuth and
 *    data.requestId). VodActivity passes data.uploadAuth to this client as the security token and
 *    data.requestId as the request ID. It passes no upload address.
 * 2. The upload address is a setting: the Java system property "vod.upload.url", the full URL of
 *    the stand-in server's upload endpoint on this machine, else the app's server_url setting
 *    followed by "uploadVideo/upload". Without either the upload fails (onUploadFailed "NoUploadAddress").
 * 3. Request: POST <vod.upload.url>, header "UploadAuth: <uploadAuth>", multipart/form-data with
 *    part "video" (the video file, video/mp4, its file name), part "image" (the cover, image/jpeg,
 *    its file name), and fields "title", "desc", "cateId" (SvideoInfo; "" when unset) and
 *    "requestId".
 * 4. Answer: HTTP 2xx with JSON {"videoId": "...", "imageUrl": "..."} gives
 *    onUploadSucceed(videoId, imageUrl); the app then asks its server for getPlayInfoFromVOD with
 *    that videoId, so the server must know it. Any other status gives onUploadFailed("HTTP_<status>",
 *    body); a 2xx without a videoId gives onUploadFailed("InvalidResponse", body).
 * Progress: onUploadProgress(bytes sent, bytes of the whole request body), about every 1 %.
 * A network error is retried up to the config's maxRetryCount times, each announced by
 * onUploadRetry("NetworkError", message) and then onUploadRetryResume(); after that,
 * onUploadFailed("NetworkError", message). A missing file gives onUploadFailed("FileNotExist", path).
 * onSTSTokenExpried is never called: the token is checked by the server, which refuses with a status.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
    /** The setting that holds the upload URL (see the contract above). */
    public static final String UPLOAD_URL_PROPERTY = "vod.upload.url";

    private final Context context;
    private ExecutorService executor;

    public VODSVideoUploadClientImpl(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    @Override
    public void uploadWithVideoAndImg(final VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        init();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                upload(info, callback);
            }
        });
    }

    private void upload(VodSessionCreateInfo info, VODSVideoUploadCallback callback) {
        String url = System.getProperty(UPLOAD_URL_PROPERTY, context.getString(com.lanravik.norrilia.R.string.server_url) + "uploadVideo/upload");
        if (url == null || url.isEmpty()) {
            callback.onUploadFailed("NoUploadAddress", "no upload URL set (" + UPLOAD_URL_PROPERTY + ")");
            return;
        }
        File video = info.getVideoPath() == null ? null : new File(info.getVideoPath());
        File image = info.getImagePath() == null ? null : new File(info.getImagePath());
        if (video == null || !video.isFile()) {
            callback.onUploadFailed("FileNotExist", info.getVideoPath());
            return;
        }
        if (image == null || !image.isFile()) {
            callback.onUploadFailed("FileNotExist", info.getImagePath());
            return;
        }
        SvideoInfo svideoInfo = info.getSvideoInfo();
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("video", video.getName(), RequestBody.create(MediaType.parse("video/mp4"), video))
                .addFormDataPart("image", image.getName(), RequestBody.create(MediaType.parse("image/jpeg"), image))
                .addFormDataPart("title", svideoInfo == null || svideoInfo.getTitle() == null ? "" : svideoInfo.getTitle())
                .addFormDataPart("desc", svideoInfo == null || svideoInfo.getDesc() == null ? "" : svideoInfo.getDesc())
                .addFormDataPart("cateId", svideoInfo == null || svideoInfo.getCateId() == null ? "" : String.valueOf(svideoInfo.getCateId()))
                .addFormDataPart("requestId", info.getRequestID() == null ? "" : info.getRequestID())
                .build();
        Request request = new Request.Builder()
                .url(url)
                .header("UploadAuth", info.getSecurityToken() == null ? "" : info.getSecurityToken())
                .post(new ProgressBody(body, callback))
                .build();

        VodHttpClientConfig config = info.getVodHttpClientConfig();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        int maxRetry = 0;
        if (config != null) {
            clientBuilder.connectTimeout(config.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(config.getSocketTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(config.getSocketTimeout(), TimeUnit.MILLISECONDS);
            maxRetry = config.getMaxRetryCount();
        }
        OkHttpClient client = clientBuilder.build();

        for (int attempt = 0; ; attempt++) {
            try (Response response = client.newCall(request).execute()) {
                String answer = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    callback.onUploadFailed("HTTP_" + response.code(), answer);
                    return;
                }
                JSONObject json;
                try {
                    json = new JSONObject(answer);
                } catch (JSONException e) {
                    callback.onUploadFailed("InvalidResponse", answer);
                    return;
                }
                String videoId = json.optString("videoId");
                if (videoId.isEmpty()) {
                    callback.onUploadFailed("InvalidResponse", answer);
                    return;
                }
                callback.onUploadSucceed(videoId, json.optString("imageUrl"));
                return;
            } catch (IOException e) {
                if (attempt >= maxRetry) {
                    callback.onUploadFailed("NetworkError", String.valueOf(e.getMessage()));
                    return;
                }
                callback.onUploadRetry("NetworkError", String.valueOf(e.getMessage()));
                callback.onUploadRetryResume();
            }
        }
    }

    /** The request body, counting the bytes as they are written (again from 0 on each write). */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final VODSVideoUploadCallback callback;

        ProgressBody(RequestBody delegate, VODSVideoUploadCallback callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final long step = Math.max(1, total / 100);
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long sent;
                private long reported;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent += byteCount;
                    if (sent - reported >= step || sent == total) {
                        reported = sent;
                        callback.onUploadProgress(sent, total);
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
