/*
 * Base fragment that inflates a layout supplied by the subclass, passes it to initView, and keeps
 * its own progress dialog in the child fragment manager. BaseActivity.onBackPressed calls isShow
 * and dismissProgressDialog on the visible instance, so back first closes this dialog before
 * leaving the screen.
 */
package com.norrilia.common.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilia.uikit.yongma.dialog.ProgressDialog;

public abstract class BaseFragment extends Fragment {
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // With layout id 0, neither inflation nor initView runs, and the superclass's view is
        // returned.
        if (getLayoutId() != 0) {
            view = inflater.inflate(getLayoutId(), container, false);
            // initView runs before the view is attached, so it can only work on the inflated
            // hierarchy.
            initView(view);
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public void showProgressDialog(String detail) {
        // Does nothing unless the fragment is added to an activity, since the dialog goes into the
        // child fragment manager.
        if (isAdded()) {
            dismissProgressDialog();
            progressDialog = new ProgressDialog();
            progressDialog.setCancelable(false);
            if (!TextUtils.isEmpty(detail)) {
                progressDialog.setDetail(detail);
            }
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(progressDialog, null);
            ft.commitAllowingStateLoss();
        }
    }

    protected boolean isShow() {
        // Requires the dialog to be visible, not merely created. A dialog whose add transaction
        // hasn't run yet reports false, so back navigates normally.
        return progressDialog != null && progressDialog.isVisible();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

}
