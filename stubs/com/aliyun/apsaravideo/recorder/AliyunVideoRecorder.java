/*
 * Stand-in for the Aliyun short-video recorder module (not served): the recorder is a camera screen
 * that this machine cannot have, so no video is ever recorded. Starting it gives what the recorder
 * gives when the user leaves it without a video: no RESULT_OK result, so the callers'
 * onActivityResult handling of a recorded video (result_type 4001/4002) never runs.
 */
package com.aliyun.apsaravideo.recorder;

import android.app.Activity;
import android.app.Fragment;

import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;

public class AliyunVideoRecorder {
    public static void startRecordForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
    }

    public static void startRecordForResult(Fragment fragment, int requestCode, AliyunSnapVideoParam param) {
    }
}
