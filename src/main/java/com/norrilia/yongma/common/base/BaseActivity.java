/*
 * Sets the content view from getLayoutId, adds the activity to ActivityStack in onCreate and
 * removes it in onDestroy. Tracks at most one progress dialog, shown as a fragment. Routes the
 * back key so an open dialog is dismissed before the screen is left. The launch helpers pair each
 * start call with a fixed enter and exit animation.
 */
package com.norrilia.yongma.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.norrilia.uikit.yongma.dialog.ProgressDialog;
import com.norrilia.yongma.common.R;
import com.norrilia.yongma.common.util.ActivityStack;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    // 加载自定义progleressbar
    public ProgressDialog progressDialog;

    // 点击返回按钮，是否显示动画效果
    private boolean finishAnim = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips setContentView, so the subclass must set its own view.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Must match the pop in onDestroy so the stack holds only live activities.
        ActivityStack.getInstance().pushActivity(this);
    }

    public abstract int getLayoutId();

    /**
     * The last visible fragment in the manager's list decides. If it is a BaseFragment whose
     * dialog is showing, back is consumed and that fragment's dialog is dismissed. Otherwise, while
     * this activity's dialog field is non-null, back only dismisses it instead of leaving.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = null;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f != null && f.isVisible()) {
                    fragment = f;
                }
            }
        }
        // When a visible BaseFragment exists, only its dialog is checked. The activity's own
        // dialog field matters only when no visible BaseFragment is found.
        if (null != fragment && fragment instanceof BaseFragment) {
            if (((BaseFragment) fragment).isShow()) {
                ((BaseFragment) fragment).dismissProgressDialog();
            } else {
                super.onBackPressed();
            }
        } else {
            if (progressDialog != null) {
                dismissProgressDialog();
            } else {
                super.onBackPressed();
            }
        }

    }

    //========= start ProgressDialog处理===============================================================

    public void showProgressDialog(String detail) {
        // Defaults to the bottom detail mode.
        showProgressDialog(detail, true);
    }

    /**
     * Skipped while finishing. Any earlier dialog is dismissed first, so the field tracks only the
     * newest one.
     */
    public void showProgressDialog(String detail, boolean bottomMode) {
        if (!isFinishing()) {
            dismissProgressDialog();
            progressDialog = new ProgressDialog();
            // Not cancelable, so the user cannot dismiss it from the dialog itself.
            progressDialog.setCancelable(false);
            // A null or empty detail keeps the dialog's own default text.
            if (!TextUtils.isEmpty(detail)) {
                progressDialog.setDetail(detail);
            }
            if (bottomMode) {
                progressDialog.setBottomDetailMode();
            } else {
                progressDialog.setTopDetailMode();
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(progressDialog, null);
            // Allowing state loss lets this run after onSaveInstanceState without throwing, though
            // the dialog may not come back on restore.
            ft.commitAllowingStateLoss();
        }
    }

    public void dismissProgressDialog() {
        if (null != progressDialog) {

            // Nulling the field makes repeated calls no-ops.
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }
    //========= end ===============================================================




    // start================= 左右滑动切换效果的封装===============================

    /**
     * 原理先隐藏，再显示
     *
     * @param c 跳转的activity
     */
    public void launchByHideToShowAnim(Class c) {
        startActivity(new Intent(this, c));
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    public void launchByHideToShowAnim(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    /**
     * The parameter named resultCode is passed as the request code.
     */
    public void launchByHideToShowAnimByResult(Intent intent, int resultCode) {
        startActivityForResult(intent, resultCode);
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    public void launchByRightToLeftAnim(Class c) {
        startActivity(new Intent(this, c));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void launchByRightToLeftAnim(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void launchByRightToLeftAnimByResult(Intent intent, int resultCode) {
        startActivityForResult(intent, resultCode);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void launchByRightToLeftAnimByResult(Class clazz, int resultCode) {
        startActivityForResult(new Intent(this, clazz), resultCode);
        // Unlike the Intent overload, the old screen holds in place instead of sliding out left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
    }

    public void launchByBottomToTopAnim(Class c) {
        startActivity(new Intent(this, c));
        overridePendingTransition(R.anim.slide_up_in, R.anim.hold);
    }

    public void launchByBottomToTopAnim(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up_in, R.anim.hold);
    }
    // end========================================================================================


    // 是否显示退出动画效果
    public boolean isFinishAnim() {
        // Defaults to true and is only read and written through these accessors in this class.
        return finishAnim;
    }

    public void setFinishAnim(boolean finishAnim) {
        this.finishAnim = finishAnim;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this instance from the stack it joined in onCreate.
        ActivityStack.getInstance().popActivity(this);
    }
}
