/*
 * Inflates getLayoutId into the container without attaching it and hands the view to initView.
 * When the id is 0, it falls back to Fragment's default view and initView is not called. It keeps
 * one progress dialog in the child fragment manager. isShow lets BaseActivity decide whether the
 * back key only closes that dialog.
 */
package com.norrilia.yongma.common.base;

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
        View view = null;
        if (getLayoutId() != 0) {
            // attachToRoot is false because the fragment manager adds the returned view itself.
            view = inflater.inflate(getLayoutId(), container, false);
            initView(view);
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }
    public abstract int getLayoutId();

    public abstract void initView(View v);

    //========= start ProgressDialog处理===============================================================

    public void showProgressDialog(String detail) {
        // getChildFragmentManager throws when the fragment is not attached, so showing is skipped
        // then.
        if(isAdded()){
            dismissProgressDialog();
            progressDialog = new ProgressDialog();

            progressDialog.setCancelable(false);
            if(!TextUtils.isEmpty(detail)){
                progressDialog.setDetail(detail);
            }
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(progressDialog, null);
            ft.commitAllowingStateLoss();
        }
    }

    protected boolean isShow() {
        // False until the add transaction has run. A check right after showProgressDialog can
        // still return false.
        return progressDialog != null && progressDialog.isVisible();
    }

    public void dismissProgressDialog(){
        if(null != progressDialog){

            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }
    //========= end ===============================================================

}
