/*
 * Stand-in for Aliyun VOD short-video upload SDK 1.x (not served): the upload's outcome. Called on
 * the client's background thread, as the SDK does. See VODSVideoUploadClientImpl.
 */
package com.alibaba.sdk.android.vod.upload;

public interface VODSVideoUploadCallback {
    void onUploadSucceed(String videoId, String imageUrl);

    void onUploadFailed(String code, String message);

    void onUploadProgress(long uploadedSize, long totalSize);

    void onSTSTokenExpried();

    void onUploadRetry(String code, String message);

    void onUploadRetryResume();
}
