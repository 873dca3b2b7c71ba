/*
 * An update prompt created through newInstance with the version bean. Confirming dismisses and
 * passes the bean's download URL to the listener; cancelling dismisses and reports onDismissClick.
 * downloadApk is a separate static helper that queues a URL with the system DownloadManager.
 */
package com.drabera.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;

import com.drabera.bean.AppVersionBean;
import com.lanravik.norrilia.R;

/**
 * 发现新版本的弹框：更新下载 apk，关闭回调 onDismissClick
 */
public class ShowUpdateApkDialog extends DialogFragment {

    private AppVersionBean appVersionBean;
    private OnClickListener onClickListener;

    public static ShowUpdateApkDialog newInstance(AppVersionBean appVersionBean) {
        ShowUpdateApkDialog dialog = new ShowUpdateApkDialog();
        // Kept in a field, not in the arguments bundle.
        dialog.appVersionBean = appVersionBean;
        return dialog;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 用系统下载管理器下载 apk
     */
    public static void downloadApk(Activity activity, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Saves to the public Downloads folder under the package name plus .apk; a package a.b
        // gives a.b.apk.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, activity.getPackageName() + ".apk");
        // The notification shows while the download runs and stays after it completes. The id that
        // enqueue returns is not kept.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialo);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_apk);
        dialog.findViewById(R.id.tv_update_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses, then hands the URL to the listener, which decides how to download it,
                // for example with downloadApk.
                dismiss();
                // Bean and listener are not restored when the system recreates the dialog.
                if (onClickListener != null) {
                    onClickListener.onVersionClick(appVersionBean.getDownloadUrl());
                }
            }
        });
        dialog.findViewById(R.id.tv_update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onDismissClick();
                }
            }
        });
        return dialog;
    }

    public interface OnClickListener {
        void onVersionClick(String url);

        void onDismissClick();
    }
}
