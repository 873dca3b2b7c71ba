/*
 * Shows the verification-code screen layout, where the only handled click is the SMS code button.
 * That click shows a send-confirmation toast and passes the button and 5 to CountDown.getTime. No
 * network request is made here.
 */
package com.drabera.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;
import com.drabera.utils.ToastUtils;
import com.drabera.views.CountDown;

public class ForgotPasswordActivity extends BaseActivity {

    private String respMesCode;
    @BindView(R.id.smsCodeBt)
    Button smsCodeBt;
    @BindView(R.id.smsCodeEt)
    EditText smsCodeEt;

    @Override
    public int initLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @OnClick({R.id.smsCodeBt, R.id.layout_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.smsCodeBt:
                ToastUtils.textToast(this, "验证码已发送至" + "15500001111");
                new CountDown().getTime(smsCodeBt, 5);
                break;
        }
    }
}
