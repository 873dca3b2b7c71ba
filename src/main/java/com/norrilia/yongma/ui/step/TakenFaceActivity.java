/*
 * Captures a face photo with CameraView, mirrors it horizontally, checks it for a face and saves
 * it as a compressed JPEG at the path its caller passed in. Callers launch it for a result through
 * startTakenFace, and a RESULT_OK finish means the file at facePath has been written. The preview
 * starts and stops with resume and pause. A capture stops the preview until detection either
 * succeeds and finishes the activity, or fails and restarts the preview.
 */
package com.norrilia.yongma.ui.step;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.norrilia.uikit.yongma.util.StatusBarUtil;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.BaseActivity;
import com.norrilia.yongma.common.util.DetectFaceUtil;
import com.norrilia.yongma.common.util.ToastUtil;
import com.yanzhenjie.sofia.Sofia;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * @filename: TakenFaceActivity
 * @introduction: 拍摄人脸照片并且检测
 */
public class TakenFaceActivity extends BaseActivity implements View.OnClickListener {

  private LinearLayout llToolbar;
  private LinearLayout llCamera;
  private CameraView mCameraView;
  private ImageButton ibLeft;
  private Button btnTakenPicture;

  private String facePath;

  /**
   * Both overloads put the target path in the facePath extra read by onCreate; the Fragment
   * overload routes the result to that fragment's onActivityResult.
   */
  public static void startTakenFace(Activity context, String facePath, int requestCode) {
    Intent intent = new Intent(context, TakenFaceActivity.class);
    intent.putExtra("facePath", facePath);
    context.startActivityForResult(intent, requestCode);
  }

  public static void startTakenFace(Fragment context, String facePath, int requestCode) {
    Intent intent = new Intent(context.getContext(), TakenFaceActivity.class);
    intent.putExtra("facePath", facePath);
    context.startActivityForResult(intent, requestCode);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_taken_face;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Configured before super.onCreate; initView then pads the toolbar by the status bar height
    // because content draws under the transparent bar.
    Sofia.with(this)
        .invasionStatusBar()
        .statusBarBackgroundAlpha(0)
        .statusBarLightFont();
    super.onCreate(savedInstanceState);
    initView();
    // Reading the extra after initView is fine, because facePath is only used once a picture has
    // been taken.
    facePath = getIntent().getStringExtra("facePath");
  }

  public void initView() {
    llToolbar = findViewById(R.id.ll_toolbar);
    llToolbar.setPadding(0, StatusBarUtil.getStatusHeight(this), 0, 0);
    llCamera = findViewById(R.id.ll_camera);
    mCameraView = findViewById(R.id.camera_view);
    ibLeft = findViewById(R.id.ib_left);
    ibLeft.setOnClickListener(this);
    mCameraView.addCameraListener(new CameraListener() {
      @Override public void onPictureTaken(byte[] jpeg) {
        super.onPictureTaken(jpeg);
        // Stopping the preview prevents further frames while the background thread checks this
        // shot.
        mCameraView.stop();
        // 人脸检测和压缩在子线程中进行
        new Thread(() -> {
          // The JPEG is mirrored first, so detection and the saved file both use the mirrored
          // image.
          Bitmap bitmap = DetectFaceUtil.byteToBitmap(rotateImage(jpeg));
          boolean detect = DetectFaceUtil.faceDetect(bitmap);
          if (detect) {
            dismissProgressDialog();
            DetectFaceUtil.compressBitmap(bitmap, facePath, 200.0F, Bitmap.CompressFormat.JPEG);
            setResult(RESULT_OK);
            finish();
          } else {
            dismissProgressDialog();
            ToastUtil.showMessage("未检测到人脸，请重试");
            // The camera is restarted on the UI thread so the user can try again.
            runOnUiThread(() -> mCameraView.start());
          }
        }).start();
      }
    });
    btnTakenPicture = findViewById(R.id.btn_taken_picture);
    btnTakenPicture.setOnClickListener(this);

    // Posted so it runs after layout, when llCamera has a measured height to copy onto the camera
    // view.
    llCamera.post(new Runnable() {
      @Override public void run() {
        ViewGroup.LayoutParams layoutParams = mCameraView.getLayoutParams();
        layoutParams.height = llCamera.getMeasuredHeight();
        mCameraView.setLayoutParams(layoutParams);
      }
    });
  }

  /**
   * 水平镜像翻转 JPEG 图片
   */
  public static byte[] rotateImage(byte[] source) {
    Bitmap bmp = BitmapFactory.decodeByteArray(source, 0, source.length);
    Matrix matrix = new Matrix();
    // A negative x scale flips columns, so in a 640-pixel-wide image the pixel at x=0 ends up at
    // x=639.
    matrix.preScale(-1, 1);
    Bitmap bm = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // Re-encoded at quality 100 to keep the loss added by this extra encode as small as possible.
    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    byte[] mByteArray = baos.toByteArray();
    try {
      baos.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return mByteArray;
  }

  @Override protected void onResume() {
    super.onResume();
    // The preview runs only while the activity is resumed; onPause stops it and onDestroy releases
    // the camera.
    mCameraView.start();
  }

  @Override protected void onPause() {
    super.onPause();
    mCameraView.stop();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    mCameraView.destroy();
  }

  @Override public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.ib_left) {
      finish();

    } else if (i == R.id.btn_taken_picture) {
      // The dialog stays open until the background detection thread dismisses it.
      showProgressDialog("检测人脸中...");
      mCameraView.capturePicture();
    }
  }

}
