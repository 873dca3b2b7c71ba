/*
 * Shows the user's verified real name and ID number under fixed labels. If the Intent carries
 * either "CredentialsName" or "CredentialsNumber", both labels are filled from the extras and no
 * request is made. Only when both are empty does startAli query the server by the stored user id
 * and fill the same two views from the reply. Errors and non-success codes end in a toast, leaving
 * the layout's text in the views.
 */
package com.drabera.activity.headline;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.RetrofitManager;
import com.drabera.base.BaseActivity;
import com.drabera.bean.QueryRealNameByCustIdBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 功能描述：身份认证成功界面
 */

public class IdentityAuthenticationActivitySuccess extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_02)
    TextView tv_02;
    @BindView(R.id.tv_03)
    TextView tv_03;


    @Override
    public int initLayoutId() {
        return R.layout.activity_identity_authentication_success;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack);
        mTvTitleName.setText("身份认证");

        // Both extras are read as plain strings, and getStringExtra returns null when the key is
        // absent.
        String CredentialsName = getIntent().getStringExtra("CredentialsName");
        String CredentialsNumber = getIntent().getStringExtra("CredentialsNumber");

        // The server is queried only when both extras are empty; if at least one is present, both
        // views are set from the extras directly.
        if (TextUtils.isEmpty(CredentialsName) && TextUtils.isEmpty(CredentialsNumber)) {
            startAli();
        } else {
            tv_02.setText("认证姓名：" + CredentialsName);
            tv_03.setText("身份证号：" + CredentialsNumber);
        }


    }

    @Override
    public void initData() {

    }

    /**
     * Both buttons only finish, so unlike the error screen no result code is set here.
     */
    @OnClick({R.id.iv_back, R.id.bt_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_button:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Initializes RPSDK with the application context, then sends the shared request parameter map
     * with the stored user id added as "custId".
     */
    private void startAli() {
        RPSDK.initialize(MeiduoApp.getContext());
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        // The request runs on the io scheduler and its callbacks on the main thread, which is what
        // lets onNext and onError update the TextViews and show toasts.
        RetrofitManager.sApiService().queryRealNameByCustId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryRealNameByCustIdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QueryRealNameByCustIdBean bean) {
                        // Code 1 marks success and fills both labels from the response data. Any
                        // other code toasts the server's msg and leaves the labels as they were.
                        if (bean.getCode() == 1) {
                            tv_02.setText("认证姓名：" + bean.getData().getCredentialsName());
                            tv_03.setText("身份证号：" + bean.getData().getCredentialsNumber());
                        } else {
                            ToastUtils.textToast(MeiduoApp.getContext(), bean.getMsg());
                        }

                    }

                    // On failure the views keep their layout text and a toast tells the user.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.textToast(MeiduoApp.getContext(), "获取认证信息失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


}
