/*
 * Stand-in for the Aliyun short-video recorder module (not served): the recorder is a camera screen
 * that this machine cannot have. In its place this screen opens the system picker (ACTION_GET_CONTENT,
 * video/*) and gives back the video the user picks as a recorded one: RESULT_OK with result_type
 * 4002 and its file in output_path (a content Uri is copied into the app's cache first). Leaving
 * the picker without a video gives no RESULT_OK result, as leaving the recorder does.
 */
package com.aliyun.apsaravideo.recorder;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AliyunVideoRecorder extends Activity {

    private static final int REQUEST_PICK = 1;

    public static void startRecordForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
        activity.startActivityForResult(new Intent(activity, AliyunVideoRecorder.class), requestCode);
    }

    public static void startRecordForResult(Fragment fragment, int requestCode, AliyunSnapVideoParam param) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), AliyunVideoRecorder.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("video/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = resultCode == RESULT_OK && data != null && data.getData() != null ? toPath(data.getData()) : null;
        if (path != null) {
            setResult(RESULT_OK, new Intent().putExtra("result_type", 4002).putExtra("output_path", path));
        }
        finish();
    }

    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(getCacheDir(), "recorded_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
