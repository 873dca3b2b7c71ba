/*
 * Stand-in for Aliyun VOD short-video upload SDK 1.x (not served): uploads a video with its cover
 * image. See VODSVideoUploadClientImpl.
 */
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

public interface VODSVideoUploadClient {
    void init();

    void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback);
}
