/*
 * Base activity that sets its content from a layout id supplied by the subclass, tints the status
 * bar, and keeps at most one progress dialog. The dialog lives in a single field that
 * showProgressDialog replaces and dismissProgressDialog clears. onBackPressed checks that field,
 * or the visible BaseFragment's own dialog, before it lets back leave the screen.
 */
package com.norrilia.common.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.jaeger.library.StatusBarUtil;
import com.norrilia.common.R;
import com.norrilia.uikit.yongma.dialog.ProgressDialog;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips setContentView entirely, so the subclass must set its content
        // itself.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        setStatusBar();
    }

    protected void setStatusBar() {
        // Up to API 19 nothing is tinted. On 21 and 22 a fixed color is used without light mode,
        // and every other level above 19 gets the status_color resource with alpha 0 plus light
        // mode.
        if (Build.VERSION.SDK_INT > 19) {
            if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
                StatusBarUtil.setColor(this, 0xffcccccc);
            } else {
                StatusBarUtil.setColor(this, getResources().getColor(R.color.status_color), 0);
                StatusBarUtil.setLightMode(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = null;
        // When several fragments are visible, the last one in the manager's list wins, because
        // later matches overwrite earlier ones.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment frag : fragments) {
                if (frag != null && frag.isVisible()) {
                    fragment = frag;
                }
            }
        }
        // While a BaseFragment's progress dialog is showing, back only dismisses that dialog and
        // does not leave the screen.
        if (fragment != null && fragment instanceof BaseFragment) {
            if (((BaseFragment) fragment).isShow()) {
                ((BaseFragment) fragment).dismissProgressDialog();
            } else {
                super.onBackPressed();
            }
        } else {
            // Without a visible BaseFragment, a non-null dialog field means the first back press
            // only dismisses the activity's own dialog.
            if (progressDialog != null) {
                dismissProgressDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    public abstract int getLayoutId();

    public void showProgressDialog(String detail) {
        // A finishing activity gets no dialog, so no transaction is started on a closing host.
        if (isFinishing()) {
            return;
        }
        // Dismissing first keeps only the newest dialog tracked; an older one would otherwise be
        // left on screen with no reference to close it.
        dismissProgressDialog();
        progressDialog = new ProgressDialog();
        progressDialog.setCancelable(false);
        if (!TextUtils.isEmpty(detail)) {
            progressDialog.setDetail(detail);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(progressDialog, null);
        // Allowing state loss lets the dialog be added after onSaveInstanceState, where a plain
        // commit would throw.
        ft.commitAllowingStateLoss();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            // Clearing the field is what makes the next back press navigate instead of dismissing
            // again.
            progressDialog = null;
        }
    }
}
