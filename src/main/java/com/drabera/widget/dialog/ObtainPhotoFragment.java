/*
 * Shows a bottom sheet with three choices: close, take a photo, or pick from the album. Callers
 * set the OnPhotoClickListener and the optional button texts before the dialog is created, because
 * onCreateDialog reads them once while building the views. One shared click listener dispatches by
 * view id, forwards the choice to the listener if one is set, and then dismisses.
 */
package com.drabera.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanravik.norrilia.R;

/**
 * @desc    获取图片
 */

public class ObtainPhotoFragment extends DialogFragment {

	/**
	 * Replacement labels for the photograph and album buttons. A null or empty value keeps the
	 * layout's own text.
	 */
	private String mLeft;
	private String mRight;
	private TextView mTvClose;
	private TextView mTvPhotograph;
	private TextView mTvSelectPhotos;
	public OnPhotoClickListener mListener;
	/**
	 * Each choice dismisses even when no listener is set, so the sheet still closes.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.tv_close:
					dismiss();
					break;

				case R.id.tv_photograph:
					if (null != mListener) {
						mListener.onPhotograph();
					}
					dismiss();
					break;

				case R.id.tv_select_photos:
					if (null != mListener) {
						mListener.onAlbum();
					}
					dismiss();
					break;
				default:
					break;
			}
		}
	};

	public void setPhotoClickListener(OnPhotoClickListener listener) {
		this.mListener = listener;
	}
	/**
	 * Takes effect only if called before onCreateDialog; later calls leave the shown labels
	 * unchanged.
	 */
	public void setAboutText(String left, String right) {
		this.mLeft = left;
		this.mRight = right;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_user_image_updata);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.ProjectAnimation);
		WindowManager.LayoutParams wlp = window.getAttributes();
		// Pinned to the bottom edge, full width, and only as tall as its content.
		wlp.gravity = Gravity.BOTTOM;
		wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(wlp);

		/*动态改写布局中的内容*/
		mTvClose = (TextView) dialog.findViewById(R.id.tv_close);
		mTvPhotograph = (TextView) dialog.findViewById(R.id.tv_photograph);
		mTvSelectPhotos = (TextView) dialog.findViewById(R.id.tv_select_photos);

		if (!TextUtils.isEmpty(mLeft)) {
			mTvPhotograph.setText(mLeft);
		}
		if (!TextUtils.isEmpty(mRight)) {
			mTvSelectPhotos.setText(mRight);
		}
		/*监听事件*/
		mTvClose.setOnClickListener(listener);
		mTvPhotograph.setOnClickListener(listener);
		mTvSelectPhotos.setOnClickListener(listener);

		return dialog;
	}

	/**
	 * Callback for the two actions; close has no callback.
	 */
	public interface OnPhotoClickListener {
		void onPhotograph();
		void onAlbum();
	}

}
