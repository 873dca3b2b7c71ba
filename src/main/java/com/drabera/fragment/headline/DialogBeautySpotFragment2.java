/*
 * Shows a full-screen sheet with four publishing entries, and for the video entry runs a chain of
 * asynchronous steps that ends in VodActivity. Each entry reads the login flag at click time and
 * opens either its own screen or LoginActivity. The recorder result path goes to getImage, which
 * grabs a frame; compressImage writes it to a file, upload posts it and stores imageUrl,
 * uploadVideo posts the video, and getPlayInfoFromVOD opens VodActivity. The fields videoPath,
 * imageUrl and activity carry state between these steps, and one progress dialog spans the whole
 * chain. Camera, audio and storage permissions are requested when the dialog is built.
 */
package com.drabera.fragment.headline;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aliyun.apsaravideo.recorder.AliyunVideoRecorder;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.MainActivity;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.bean.BaseBean;
import com.drabera.bean.PlayInfoFromVODBean;
import com.drabera.ui.account.LoginActivity;
import com.drabera.ui.beautyspot.ArticleActivity;
import com.drabera.ui.beautyspot.DiariesPublishActivity;
import com.drabera.ui.beautyspot.QuestionActivity;
import com.drabera.ui.beautyspot.VodActivity;
import com.drabera.utils.CProgressDialogUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.PermissionUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.launcher.ActivityUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//上传视频
public class DialogBeautySpotFragment2 extends DialogFragment {

    /**
     * Local path of the recorded or cropped video. It is set in onActivityResult and read later by
     * the upload success callback and by getPlayInfoFromVOD, so it must stay unchanged until the
     * chain finishes.
     */
    private String videoPath;
    /**
     * Server value returned for the uploaded cover frame. upload sets it before uploadVideo runs,
     * and getPlayInfoFromVOD passes it to VodActivity.
     */
    String imageUrl;
    /**
     * Host activity cast to MainActivity, which supplies mApiService. It is assigned in upload and
     * uploadVideo, and getPlayInfoFromVOD reuses the value those two methods left behind.
     */
    MainActivity activity;
    /**
     * These four layouts are filled by DialogBeautySpotFragment2_ViewBinding. The click listeners
     * below look their views up on the dialog window directly.
     */
    @BindView(R.id.rl_article)
    RelativeLayout mRlArticle;
    @BindView(R.id.rl_question_answer)
    RelativeLayout mRlQuestionAnswer;
    @BindView(R.id.rl_diary)
    RelativeLayout mRlDiary;
    @BindView(R.id.rl_video)
    RelativeLayout mRlVideo;
    /**
     * Request code that onActivityResult matches to recognise the recorder's result.
     */
    int REQUEST_RECORD = 1009;
    private static final int PERMISSION_REQUEST_CODE = 1000;
    /**
     * The same array is used for the check and for the request, so adding a permission here covers
     * both.
     */
    String[] permission = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Built once and then reused, so repeated refusals show the same prompt rather than creating
     * new ones.
     */
    AlertDialog openAppDetDialog = null;

    /**
     * Builds a plain Dialog rather than inflating a fragment view. The window is stretched to
     * MATCH_PARENT in both directions so the sheet covers the screen.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_beauty_spot_dialog);
        // Touches outside the content do not dismiss the sheet; the fl_close view calls dismiss().
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogFragmentAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.FILL_VERTICAL;


        lp.width = lp.MATCH_PARENT;
        lp.height = lp.MATCH_PARENT;


        window.setAttributes(lp);


        dialog.findViewById(R.id.fl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        final ImageView mIvClose = (ImageView) dialog.findViewById(R.id.iv_close);
        // The animation is loaded with the application context and runs with a linear
        // interpolator. setAnimation attaches it so it starts when the close icon is drawn.
        final Animation animation= AnimationUtils.loadAnimation(MeiduoApp.getContext(),R.anim.beauty_spot_anim);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        mIvClose.setAnimation(animation);

        dialog.getWindow().findViewById(R.id.rl_article).setOnClickListener(new getArticleClick());
        dialog.getWindow().findViewById(R.id.rl_question_answer).setOnClickListener(new getQuestionClick());
        dialog.getWindow().findViewById(R.id.iv_diary).setOnClickListener(new getDiaryClick());
        dialog.getWindow().findViewById(R.id.iv_video).setOnClickListener(new getVideoClick());

        // Runs on every dialog creation. The request is made only when at least one permission in
        // the group is missing, and the answer arrives in onRequestPermissionsResult.
        boolean b = PermissionUtils.checkPermissionsGroup(getActivity(), permission);
        if (!b) {
            PermissionUtils.requestPermissions(getActivity(), permission, PERMISSION_REQUEST_CODE);
        }
        return dialog;
    }

    /**
     * Opens the video recorder for a logged-in user; otherwise it routes to login the same way as
     * the other entries.
     */
    class getVideoClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            boolean loginStatus = LoginSharedPreferences.getInstance().getLoginStatus();
            if (loginStatus) {
                startRecord(v);
            } else {
                // The login screen is started with an extra whose key and value are both empty
                // strings, identical in all four entries.
                ActivityUtils.from(getActivity())
                        .to(LoginActivity.class)
                        .defaultAnimate()
                        .extra("", "")
                        .go();
            }
        }
    }

    /**
     * Diary entry, bound to iv_diary: a logged-in user goes to DiariesPublishActivity, anyone else
     * to LoginActivity.
     */
    class getDiaryClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                ActivityUtils.from(getActivity())
                        .to(DiariesPublishActivity.class)
                        .defaultAnimate()
                        .go();
            } else {
                ActivityUtils.from(getActivity())
                        .to(LoginActivity.class)
                        .defaultAnimate()
                        .extra("", "")
                        .go();
            }

        }
    }

    /**
     * Question entry: a logged-in user goes to QuestionActivity, anyone else to LoginActivity.
     */
    class getQuestionClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            boolean loginStatus = LoginSharedPreferences.getInstance().getLoginStatus();
            if (loginStatus) {
                ActivityUtils.from(getActivity())
                        .to(QuestionActivity.class)
                        .defaultAnimate()
                        .go();
            } else {
                ActivityUtils.from(getActivity())
                        .to(LoginActivity.class)
                        .defaultAnimate()
                        .extra("", "")
                        .go();
            }
        }
    }


    /**
     * Article entry: a logged-in user goes to ArticleActivity, anyone else to LoginActivity.
     */
    class getArticleClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            boolean loginStatus = LoginSharedPreferences.getInstance().getLoginStatus();
            if (loginStatus) {
                ActivityUtils.from(getActivity())
                        .to(ArticleActivity.class)
                        .defaultAnimate()
                        .go();
            } else {
                ActivityUtils.from(getActivity())
                        .to(LoginActivity.class)
                        .defaultAnimate()
                        .extra("", "")
                        .go();
            }

        }
    }

    /**
     * The recorder is built with default builder settings and started for a result on this
     * fragment. Its answer therefore comes back to onActivityResult with REQUEST_RECORD. The view
     * argument is not read.
     */
    public void startRecord(View view) {
        AliyunSnapVideoParam recordParam = new AliyunSnapVideoParam.Builder().build();
        AliyunVideoRecorder.startRecordForResult(this, REQUEST_RECORD, recordParam);
    }


    /**
     * A canceled result, null data or any other result_type does nothing, and no progress dialog
     * is shown. Either accepted type shows the progress dialog before getImage, so every later
     * failure path must cancel it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_RECORD) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int type = data.getIntExtra("result_type", 0);
                // 4001: cropped video, 4002: recorded/edited video
                if (type == 4001) {
                    videoPath = data.getStringExtra("crop_path");
                    CProgressDialogUtils.showProgressDialog(getActivity());
                    getImage(videoPath);
                } else if (type == 4002) {
                    CProgressDialogUtils.showProgressDialog(getActivity());
                    videoPath = data.getStringExtra("output_path");
                    getImage(videoPath);
                }
            }

        }
    }

    /**
     * An empty grantResults array leaves isAllGranted true, so no settings prompt appears. When
     * any single result is not granted, the prompt is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                boolean isAllGranted = true;
                for (int grant : grantResults) {//grantResults为每个权限申请的结果
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }

                if (isAllGranted) {//成功

                } else {

                    showPermissionDialog();
                }

                break;

        }
    }

    /**
     * The message asks for album, camera and storage access. The positive button opens this app's
     * details page in system settings. The negative button has no handler of its own and only
     * closes the prompt. The prompt cannot be cancelled with back.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(getString(R.string.app_name) + "需要访问 \"相册\"、\"摄像头\" 和 \"外部存储器\",否则会影响绝大部分功能使用, 请到 \"应用信息 -> 权限\" 中设置！");

        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The package: URI selects the details page for this app specifically.
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setCancelable(false);
        builder.setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Only the first builder is ever turned into a dialog; later calls build a builder that is
        // not used.
        if (openAppDetDialog == null) {
            openAppDetDialog = builder.create();
        }

        // Skips show() while the prompt is already visible, so a second refusal does not stack a
        // second prompt.
        if (openAppDetDialog != null && !openAppDetDialog.isShowing()) {
            openAppDetDialog.show();
        }
    }

    /**
     * Third step of the chain. It sends the video file as multipart field file with type
     * video/mp4. A code of 1 means success, and data is then treated as the video id handed to
     * getPlayInfoFromVOD. Any other code cancels the progress dialog and toasts msg; a network
     * error cancels it with no message.
     */
    private void uploadVideo(String path) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file));
        // Requires the host activity to be a MainActivity, because mApiService is read from it.
        // This assignment is also what getPlayInfoFromVOD relies on later.
        activity = (MainActivity) getActivity();
        activity.mApiService
                .uploadStreamToVOD(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
                            getPlayInfoFromVOD(baseBean.getData().toString());
                        } else {
                            CProgressDialogUtils.cancelProgressDialog();
                            ToastUtils.textToast(activity, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CProgressDialogUtils.cancelProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * First step of the chain. A missing file or a null frame cancels the progress dialog and
     * stops here. The retriever is released on both paths before any upload begins.
     */
    private void getImage(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        File file = new File(path);
        if (file.exists()) {
            mmr.setDataSource(file.getAbsolutePath());
        } else {
            try { mmr.release(); } catch (IOException e) { e.printStackTrace(); }
            CProgressDialogUtils.cancelProgressDialog();
            return;
        }
        // With no time argument, the retriever picks a representative frame itself. The result can
        // be null, and the next check handles that case.
        Bitmap bitmap = mmr.getFrameAtTime();
        try { mmr.release(); } catch (IOException e) { e.printStackTrace(); }
        if (bitmap != null) {
            File file1 = compressImage(bitmap);
            if (file1 != null) {
                upload(file1);
            } else {
                CProgressDialogUtils.cancelProgressDialog();
            }
        } else {
            CProgressDialogUtils.cancelProgressDialog();
        }

    }

    /**
     * Last step of the chain. The base map from NetWorkUtils gets videoId set to the id returned
     * by uploadVideo. On success it closes the progress dialog and opens VodActivity with the play
     * info, the cover imageUrl and the local videoPath.
     */
    private void getPlayInfoFromVOD(String path) {
        Log.e("_______________", "getPlayInfoFromVOD");
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("videoId", path);
        activity.mApiService
                .getPlayInfoFromVOD(map)
                .compose(new RxSimpleTransformer<PlayInfoFromVODBean>())
                .subscribe(new SimpleObserver<PlayInfoFromVODBean>(activity) {
                    @Override
                    public void onNext(PlayInfoFromVODBean bean) {
                        Log.e("_______________", bean.getMp4Url());

                        CProgressDialogUtils.cancelProgressDialog();
                        ActivityUtils.from(getActivity())
                                .to(VodActivity.class)
                                .defaultAnimate()
                                .extra("mBean", bean)
                                .extra("image", imageUrl)
                                .extra("videoPath", videoPath)
                                .go();
                    }
                });

    }

    /**
     * Encodes the bitmap as JPEG, lowering the quality until the size fits, then writes the bytes
     * to external storage. It returns the file, or null if opening or writing fails.
     */
    public File compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
        int options = 100;

        // The integer division truncates, so any size under 501 KB stops the loop. For example, a
        // 1300 KB encode at quality 100 is redone at 90, then at 80, and so on until it fits.
        while (baos.toByteArray().length / 1024 > 500) { // 循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            long length = baos.toByteArray().length;

        }
        // 保存图片
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = sDateFormat.format(date);
        // The name is the current time to the second. Two calls within the same second resolve to
        // the same file, and the later write replaces the earlier one.
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        // Write failures are printed and null is returned.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        Log.d("_______________", "compressImage: " + file);
        return file;
    }

    /**
     * Second step of the chain. It posts the cover frame as multipart field file with type
     * image/jpg. On code 1 it stores data as imageUrl and starts uploadVideo with the saved
     * videoPath. Otherwise, or on a network error, it cancels the progress dialog, and only a
     * non-1 code shows msg.
     */
    private void upload(File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        activity = (MainActivity) getActivity();
        activity.mApiService
                .upload(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
                            imageUrl = baseBean.getData().toString();
                            // imageUrl must be set before this call, because getPlayInfoFromVOD
                            // reads it at the end of the chain.
                            uploadVideo(videoPath);
                        } else {
                            CProgressDialogUtils.cancelProgressDialog();
                            ToastUtils.textToast(activity, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CProgressDialogUtils.cancelProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
