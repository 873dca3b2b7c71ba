/*
 * Runs the fourth application step, where the user completes a face liveness check. Tapping the
 * face image first shows a one-time tip dialog, then asks for camera and storage permissions. Once
 * they are granted, the view model fetches a liveness token, RPSDK runs the check with it, and a
 * pass or in-audit outcome is reported back through notifyFaceResult. The status in that response
 * decides whether to open the waiting screen and close the activity, or to show a failure message.
 * Separately, uploadStepData saves the face file through the view model, and onActivityResult
 * previews a returned photo.
 */
package com.norrilia.yongma.ui.step;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.security.rp.RPSDK;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norrilia.yongma.R;
import com.norrilia.yongma.base.BaseStepFragment;
import com.norrilia.yongma.common.network.observer.ApiObserver;
import com.norrilia.yongma.common.permission.PermissionHelper;
import com.norrilia.yongma.common.util.DialogUtil;
import com.norrilia.yongma.common.util.ToastUtil;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.step.viewmodel.ApplyStep4ViewModel;
import com.norrilia.yongma.util.GlideRoundTransform;

import java.io.File;
import java.util.List;

/**
 * @filename: Step4Fragment
 * @introduction: 申请第四步
 */
public class Step4Fragment extends BaseStepFragment implements View.OnClickListener {

  /**
   * Request code checked in onActivityResult; a RESULT_OK with this code marks the face photo as
   * taken.
   */
  private static final int PICK_FACE_REQUEST_CODE = 10009;
  private static final int REQUEST_STORAGE_CODE = 10010;

  private ImageView ivPickFace;
  /**
   * Fixed location of the face photo in the external cache dir, set in initView, so initView must
   * run before uploadStepData or onActivityResult use it.
   */
  private File faceFile;
  /**
   * Set only after a successful photo result; while it is empty, validInputParam rejects the step.
   */
  private String facePath;
  /**
   * True until the user confirms the tip dialog once; after that, taps go straight to the
   * permission request.
   */
  private boolean firstPickFace = true;

  private ApplyStep4ViewModel viewModel;

  @Override public int getStep() {
    return 4;
  }

  @Override public boolean validInputParam() {
    // The check only applies while the fragment is attached, so a detached fragment passes
    // validation even with no photo.
    if (isAdded() && TextUtils.isEmpty(facePath)) {
      ToastUtil.showMessage("请拍摄人脸照片");
      return false;
    }
    return true;
  }

  @Override public void uploadStepData(UploadResultListener listener) {
    // The listener is kept so the save observer in initViewModel can report the result
    // asynchronously; a later call replaces it.
    mUploadResultListener = listener;
    viewModel.saveStepData(yongMaUserId, faceFile);
  }

  @Override public void paddingData(TotalResEntity.UserStepInfo userStepInfo) {
    super.paddingData(userStepInfo);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_step_4;
  }

  @Override public void initView(View contentView) {
    faceFile = new File(getContext().getExternalCacheDir(), "face.jpg");
    ivPickFace = contentView.findViewById(R.id.iv_pick_face);
    ivPickFace.setOnClickListener(this);
    initViewModel();
  }

  private void initViewModel() {
    // Scoped to this fragment, so the view model and its LiveData survive this fragment's
    // configuration changes.
    viewModel = ViewModelProviders.of(this).get(ApplyStep4ViewModel.class);
    viewModel.getSaveStepLiveData()
        .observe(this, new ApiObserver<Object>() {
          @Override public void onLoading(String msg) {
            super.onLoading(msg);
            showProgressDialog(msg);
          }

          @Override public void onSuccess(Object result) {
            super.onSuccess(result);
            dismissProgressDialog();
            if (mUploadResultListener != null) {
              // Success passes the current user id forward; the error path below passes -1L and
              // false instead.
              mUploadResultListener.uploadResult(yongMaUserId, true);
            }
          }

          @Override public void onError(String msg) {
            super.onError(msg);
            dismissProgressDialog();
            ToastUtil.showMessage(msg);
            if (mUploadResultListener != null) {
              mUploadResultListener.uploadResult(-1L, false);
            }
          }
        });
    viewModel.getLivenessFaceTokenLiveData()
        .observe(this, new ApiObserver<TotalResEntity.LivenessFaceRes>() {
          @Override public void onLoading(String msg) {
            super.onLoading(msg);
            showProgressDialog(msg);
          }

          @Override public void onSuccess(TotalResEntity.LivenessFaceRes livenessFaceRes) {
            super.onSuccess(livenessFaceRes);
            // The progress dialog stays open during the RPSDK check and is closed only in its
            // callback.
            RPSDK.start(livenessFaceRes.token, getContext(),
                (audit, code, message) -> {
                  dismissProgressDialog();
                  // An in-audit result is treated like a pass, so the server's notify response
                  // makes the final decision.
                  if (audit == RPSDK.AUDIT.AUDIT_PASS || audit == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                    viewModel.notifyFaceResult(userStepInfo.id, livenessFaceRes.ticketId,
                        userStepInfo.realName, userStepInfo.identityCardNo);
                  } else {
                    ToastUtil.showMessage("人脸验证不通过，请重试");
                  }
                });
          }

          @Override public void onError(String msg) {
            super.onError(msg);
            dismissProgressDialog();
            ToastUtil.showMessage(msg);
          }
        });

    viewModel.getNotifyFaceResultLiveData()
        .observe(this, new ApiObserver<TotalResEntity.NotifyLivenessFaceRes>() {
          @Override public void onLoading(String msg) {
            super.onLoading(msg);
            showProgressDialog(msg);
          }

          @Override public void onSuccess(TotalResEntity.NotifyLivenessFaceRes res) {
            super.onSuccess(res);
            dismissProgressDialog();
            // The user id is stored globally before the status is checked, so it is saved even
            // when verification failed.
            YongMaManager.getInstance().setYongMaUserId(userStepInfo.id);
            // Status 1 opens the waiting screen, 3 reports an identity mismatch, and 2 or any
            // other value shows the generic failure message.
            if (res.status == 1) {
              ToastUtil.showMessage("信息已提交，请耐心等待审核结果");
              ApplyResultActivity.startWaiting(getContext(),
                  YongMaManager.getInstance().getYongMaUserId(),
                  YongMaManager.getInstance().getQrCodeOrderId());
              // The host activity is closed only after the waiting screen has been started.
              getActivity().finish();
            } else if (res.status == 2) {
              ToastUtil.showMessage("人脸验证不通过，请重试");
            } else if (res.status == 3) {
              ToastUtil.showMessage("用户身份信息同实人信息不一致，请重试");
            } else {
              ToastUtil.showMessage("人脸验证不通过，请重试");
            }
          }

          @Override public void onError(String msg) {
            super.onError(msg);
            dismissProgressDialog();
            ToastUtil.showMessage("人脸验证不通过，请重试");
          }
        });
  }

  @Override public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.iv_pick_face) {
      if (firstPickFace) {
        // On the first tap, the confirm handler clears the flag and re-clicks the same view, which
        // then takes the permission branch.
        DialogUtil.showImgMustConfirmDialog(getContext(),
            "请将头部置于取景框内，并按提示操作", R.mipmap.img_face_tip,
            "我知道了", dialog -> {
              dialog.dismiss();
              firstPickFace = false;
              v.performClick();
            });
      } else {
        PermissionHelper.init(getActivity())
            .permissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE})
            .rationale("拍摄人脸存储文件需要用到相机和读写存储权限")
            .requestCode(2)
            .permissionListener(new PermissionHelper.PermissionListener() {
              // The token request starts the chain handled by the liveness and notify observers
              // registered in initViewModel.
              @Override public void onPermissionsGranted(int requestCode, List<String> perms) {
                // 请求live face token
                viewModel.getLivenessFaceToken(userStepInfo.realName, userStepInfo.identityCardNo);
              }

              @Override public void onPermissionsDenied(int requestCode, List<String> perms) {
                ToastUtil.showMessage("您拒绝了用嘛的相机和读写手机存储权限，无法拍照");
              }
            })
            .build()
            .request();
      }
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == PICK_FACE_REQUEST_CODE) {
        // facePath is what validInputParam checks; the image itself is read from faceFile.
        facePath = faceFile.getPath();
        // Caching is disabled because the same file name is reused for every capture, so a cached
        // copy could show an older photo.
        RequestOptions options = new RequestOptions()
            .transform(new GlideRoundTransform(getContext()))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true);
        Glide.with(this).load(faceFile).apply(options).into(ivPickFace);
      }
    }
  }

}
