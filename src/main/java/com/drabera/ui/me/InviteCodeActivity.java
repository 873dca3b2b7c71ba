/*
 * Screen for entering an invite code. initView sets the title and the status-bar spacer height.
 * onViewClicked reads the code field on every click, prompts when the confirm button is pressed
 * with an empty field, and closes on the back button. regDoyenSave posts the customer id, name and
 * mobile number and closes the screen when the response code is 1.
 */
package com.drabera.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 输入邀请码
 */
public class InviteCodeActivity extends BaseActivity {
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.et_invite_code)
    EditText mEtInviteCode;
    @BindView(R.id.btn_friends_read)
    Button mBtnFriendsRead;

    @Override
    public int initLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("邀请码");
        // The cast needs the spacer to sit in a LinearLayout; its height becomes the status bar
        // height so the title bar clears the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.btn_friends_read, R.id.title_back_btn})
    public void onViewClicked(View view) {
        // Read before the switch, so the field is read even when only the back button was pressed.
        String code = mEtInviteCode.getText().toString();
        switch (view.getId()) {
            case R.id.btn_friends_read:
                // An empty field shows a prompt, and the click goes no further.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.textToast(mActivity, "请输入邀请码！");
                }
                break;
            case R.id.title_back_btn:
                finish();
                break;
        }
    }

    /**
     * Only custId, credentialsName and commonMobile are put into the request; the alipay and
     * livingPlace arguments are not sent.
     */
    private void regDoyenSave(String credentialsName, String commonMobile, String alipay, String livingPlace) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("credentialsName", credentialsName);
        map.put("commonMobile", commonMobile);
        // The request runs on the io scheduler and results come back on the main thread, so onNext
        // can safely show a toast or finish the activity.
        mApiService.regDoyenSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Code 1 counts as success and closes the screen. Any other code shows the
                        // server's msg, and a failed request reaches the empty onError and shows
                        // nothing.
                        if (baseBean.getCode() == 1) {
                            finish();
                        } else {
                            ToastUtils.textToast(mActivity, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
