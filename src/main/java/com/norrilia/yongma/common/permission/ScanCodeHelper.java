/*
 * Launches the scanner activity through a UI-less fragment and passes the scan result to a
 * listener. startScanCode reuses the fragment found under TAG or creates and adds one, sets the
 * listener, then starts CaptureCodeActivity for a result. The fragment's onActivityResult reports
 * either the "result" extra or a cancel message. A static field holds the current fragment until
 * it is destroyed.
 */
package com.norrilia.yongma.common.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.norrilia.yongma.common.R;
import com.norrilia.yongma.common.util.ActivityUtils;
import com.norrilia.yongma.common.zxing.activity.CaptureCodeActivity;

/**
 * <pre>
 * Description    : 扫码相关操作
 * </pre>
 */
public class ScanCodeHelper {

    public static final String TAG = "ScanCodeHelper";

    /**
     * Holds the most recently found or added fragment until it is destroyed. startScanCode below
     * reads its activity through this reference.
     */
    private static ScanResultFragment fragment;

    /**
     * Repeated calls on the same activity reuse one fragment, and each call replaces its listener,
     * so only the latest listener hears the next result.
     */
    public static ScanResultFragment startScanCode(FragmentActivity mContext, ScanCodeListener listener) {
        FragmentManager manager = mContext.getSupportFragmentManager();
        fragment = (ScanResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = ScanResultFragment.newInstance();
            ActivityUtils.addNoUiFgToActivity(manager, fragment, TAG);
        }
        fragment.setScanCodeListener(listener);
        fragment.startScanCode();
        return fragment;
    }

    public static class ScanResultFragment extends Fragment {

        ScanCodeListener mListener;

        public ScanResultFragment() {
        }

        public static ScanResultFragment newInstance() {
            Bundle args = new Bundle();
            ScanResultFragment scanResultFragment = new ScanResultFragment();
            scanResultFragment.setArguments(args);
            return scanResultFragment;
        }

        public void setScanCodeListener(ScanCodeListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // The static reference is cleared only while it still points at this fragment, so
            // destroying an older fragment does not drop a newer one.
            if (fragment == this) {
                fragment = null;
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The request code is not checked, so any result delivered here is treated as the scan
            // result. Anything but RESULT_OK, including a back press, reports false with a cancel
            // message.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                if (mListener != null) {
                    mListener.onScanCodeResult(true, result);
                }
            } else {
                if (mListener != null) {
                    mListener.onScanCodeResult(false, "扫码取消");
                }
            }

        }

        public void startScanCode() {
            Intent intent = new Intent(getContext(), CaptureCodeActivity.class);
            startActivityForResult(intent, 10001);
            // Plays slide_up_in for the scanner and hold for the current screen, and only while
            // the stored fragment is attached to an activity.
            if (fragment.getActivity() != null) {
                fragment.getActivity().overridePendingTransition(R.anim.slide_up_in, R.anim.hold);
            }
        }
    }

    public static abstract class ScanCodeListener {

        /**
         * 扫码结果回调
         *
         * @param result 是否扫码成功
         * @param code   result为true时，是扫码结果 / result为false时，是取消提示
         */
        public void onScanCodeResult(boolean result, String code) {
        }
    }
}
