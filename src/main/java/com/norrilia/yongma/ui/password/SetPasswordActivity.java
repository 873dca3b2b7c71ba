/*
 * Lets the user set a six-digit pay password by typing it twice on an on-screen digit pad, and
 * submits it once both entries match. Pad taps in onClick feed digits to the InputVerifyView,
 * which calls complete when an entry is finished. complete compares the two entries using step and
 * lastPwd; on a match it asks SetPasswordViewModel to send the password with the current user id.
 * The view model's LiveData, observed in initViewModel, then drives the progress dialog, the
 * toasts and, on success, the result returned to the caller.
 */
package com.norrilia.yongma.ui.password;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilia.uikit.yongma.edit.InputVerifyView;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.common.network.observer.ApiObserver;
import com.norrilia.yongma.common.util.ToastUtil;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.password.viewmodel.SetPasswordViewModel;

/**
 * @describe 设置支付密码
 */

public class SetPasswordActivity extends ToolBarActivity implements View.OnClickListener, InputVerifyView.InputCompleteListener {

    private TextView tvLogo;
    private TextView tvSetTitle;
    private TextView tvSetContent;
    private TextView tvSetTip;

    private InputVerifyView inputPassword;

    private TextView btn1;
    private TextView btn2;
    private TextView btn3;
    private TextView btn4;
    private TextView btn5;
    private TextView btn6;
    private TextView btn7;
    private TextView btn8;
    private TextView btn9;
    private TextView btnSpace;
    private TextView btn0;
    private ImageView btnDelete;

    /**
     * 1 while waiting for the first entry, 2 while waiting for the confirmation; complete resets
     * it to 1 after a mismatch.
     */
    private int step = 1;
    /**
     * First entry, kept for comparison and later returned to the caller in the result intent.
     */
    private String lastPwd;

    private SetPasswordViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultBar("设置支付密码");
        initView();
        initViewModel();
    }

    /**
     * Observes the set-password LiveData tied to this activity's lifecycle, so callbacks arrive
     * only while it is started and stop when it is destroyed; ViewModelProviders keeps the view
     * model instance across configuration changes.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(SetPasswordViewModel.class);
        viewModel.getSetPasswordLiveData().observe(this, new ApiObserver<Object>() {
            @Override
            public void onLoading(String message) {
                super.onLoading(message);
                showProgressDialog(message);
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                dismissProgressDialog();
                ToastUtil.showMessage("设置成功");
                // Returns the confirmed password to the caller under the "password" key with
                // RESULT_OK; lastPwd equals the submitted text because the request is sent only
                // after both entries match.
                Intent intent = new Intent();
                intent.putExtra("password", lastPwd);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                // step stays 2 and lastPwd is kept, so a later confirmation entry equal to lastPwd
                // sends the request again.
                dismissProgressDialog();
                ToastUtil.showMessage(errorMsg);
            }
        });
    }

    public void initView() {
        tvLogo = (TextView) findViewById(R.id.tv_logo);
        tvSetTitle = (TextView) findViewById(R.id.tv_set_title);
        tvSetContent = (TextView) findViewById(R.id.tv_set_content);
        tvSetTip = (TextView) findViewById(R.id.tv_set_tip);

        inputPassword = findViewById(R.id.input_password);
        inputPassword.setInputCompleteListener(this);

        btn1 = findViewById(R.id.btn_1);
        btn1.setOnClickListener(this);

        btn2 = findViewById(R.id.btn_2);
        btn2.setOnClickListener(this);

        btn3 = findViewById(R.id.btn_3);
        btn3.setOnClickListener(this);

        btn4 = findViewById(R.id.btn_4);
        btn4.setOnClickListener(this);

        btn5 = findViewById(R.id.btn_5);
        btn5.setOnClickListener(this);

        btn6 = findViewById(R.id.btn_6);
        btn6.setOnClickListener(this);

        btn7 = findViewById(R.id.btn_7);
        btn7.setOnClickListener(this);

        btn8 = findViewById(R.id.btn_8);
        btn8.setOnClickListener(this);

        btn9 = findViewById(R.id.btn_9);
        btn9.setOnClickListener(this);

        btnSpace = findViewById(R.id.btn_space);

        btn0 = findViewById(R.id.btn_0);
        btn0.setOnClickListener(this);

        btnDelete = findViewById(R.id.btn_delete);
        btnDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Same digit-pad dispatch: a known key id appends a digit or deletes one, and any other id
        // does nothing.
        int btnId = v.getId();
        if (btnId == R.id.btn_1) {
            inputPassword.addCodeText("1");
        } else if (btnId == R.id.btn_2) {
            inputPassword.addCodeText("2");
        } else if (btnId == R.id.btn_3) {
            inputPassword.addCodeText("3");
        } else if (btnId == R.id.btn_4) {
            inputPassword.addCodeText("4");
        } else if (btnId == R.id.btn_5) {
            inputPassword.addCodeText("5");
        } else if (btnId == R.id.btn_6) {
            inputPassword.addCodeText("6");
        } else if (btnId == R.id.btn_7) {
            inputPassword.addCodeText("7");
        } else if (btnId == R.id.btn_8) {
            inputPassword.addCodeText("8");
        } else if (btnId == R.id.btn_9) {
            inputPassword.addCodeText("9");
        } else if (btnId == R.id.btn_0) {
            inputPassword.addCodeText("0");
        } else if (btnId == R.id.btn_delete) {
            inputPassword.delete();
        }
    }

    @Override
    public void complete(String text) {
        // The first completion stores the entry and switches to confirmation; the input is cleared
        // so the same view takes the second entry.
        if (step == 1) {
            step++;
            tvSetTitle.setText("请再次输入6位支付密码");
            lastPwd = text;
            inputPassword.setText("");
        } else {
            // TextUtils.equals compares the two strings by content, so the request goes out only
            // when the confirmation exactly matches lastPwd.
            if (TextUtils.equals(text, lastPwd)) {
                /*设置用嘛支付密码*/
                viewModel.setYongMaPayPassword(YongMaManager.getInstance().getYongMaUserId(), text);
            } else {
                ToastUtil.showMessage("两次输入密码输入不一致，请重新输入");
                // A mismatch restarts from the first entry, e.g. 123456 then 123465 returns to
                // step 1, and the next entry replaces lastPwd.
                step = 1;
                tvSetTitle.setText("请设置6位支付密码");
                inputPassword.setText("");
            }
        }
    }
}
