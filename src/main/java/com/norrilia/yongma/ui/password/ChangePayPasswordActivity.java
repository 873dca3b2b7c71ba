/*
 * Walks the user through changing a six-digit pay password with an on-screen digit pad. Each pad
 * tap in onClick appends a digit to the InputVerifyView or deletes one, and the view calls
 * complete once an entry is finished. complete works as a small state machine driven by step,
 * moving from old password to new password to confirmation. The same input view is cleared and
 * reused for every stage, and only the title texts change.
 */
package com.norrilia.yongma.ui.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norrilia.uikit.yongma.edit.InputVerifyView;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.common.util.ToastUtil;

/**
 * @describe 修改支付密码：先输入原密码，再两次输入新密码
 */

public class ChangePayPasswordActivity extends ToolBarActivity implements View.OnClickListener, InputVerifyView.InputCompleteListener {

    private TextView tvSetTitle;
    private TextView tvSetContent;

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
    private TextView btn0;
    private TextView btnDelete;

    /**
     * Stage counter read by complete: 1 collects the old password, 2 the new one, 3 the
     * confirmation. It is raised once at the end of every complete call, so each branch must leave
     * it one below the stage it wants next.
     */
    private int step = 1;
    private String oldPassword;
    private String newPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultBar("设置支付密码");
        initView();
    }

    /**
     * Binds the title texts and the input view, and registers this activity as the listener for
     * the input's completion and for all eleven pad buttons.
     */
    public void initView() {
        tvSetTitle = (TextView) findViewById(R.id.tv_set_title);
        tvSetContent = (TextView) findViewById(R.id.tv_set_content);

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

        btn0 = findViewById(R.id.btn_0);
        btn0.setOnClickListener(this);

        btnDelete = findViewById(R.id.btn_delete);
        btnDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Maps the tapped key's id to a digit for the input view; an id matching none of the
        // branches is ignored.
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
        if (step == 1) {
            oldPassword = text;
            // Clearing the input lets the same view capture the next stage's entry.
            inputPassword.setText("");
            tvSetTitle.setText("请输入6位新支付密码");
            tvSetContent.setText("请输入新的支付密码，修改成功以后用于用嘛\n分期消费、付款、存钱等后续服务");
        } else if (step == 2) {
            newPassword = text;
            inputPassword.setText("");
            tvSetTitle.setText("请再次输入6位新支付密码");
        } else if (step == 3) {
            if (TextUtils.equals(newPassword, text)) {
                ToastUtil.showMessage("修改密码成功");
                finish();
            } else {
                // On a mismatch, dropping step by 2 and letting the increment below raise it again
                // sends the user back to entering the new password, not the old one: step 3
                // becomes 1, then 2.
                step -= 2;
                ToastUtil.showMessage("两次输入密码不一致，请重新输入新密码");
                inputPassword.setText("");
                tvSetTitle.setText("请输入6位新支付密码");
            }
        }
        // Runs after every branch, including the success branch, where the activity is already
        // finishing.
        step++;
    }
}
