/*
 * Shows the credit-limit application agreement screen: a tip sentence with two tappable agreement
 * titles, and an apply button. Tapping a title opens CommonProtocolActivity with that agreement's
 * string resource and this screen's authorization number. Tapping apply submits the current
 * QR-code order id and the same number through SubmitCashProtocolViewModel. Its LiveData drives
 * the rest: loading shows a progress dialog, an error dismisses it and shows a toast, and success
 * moves on to ApplyStepActivity.
 */
package com.norrilia.yongma.ui.cash;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.common.network.observer.ApiObserver;
import com.norrilia.yongma.common.util.ToastUtil;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.cash.viewmodel.SubmitCashProtocolViewModel;
import com.norrilia.yongma.ui.protocol.CommonProtocolActivity;
import com.norrilia.yongma.ui.step.ApplyStepActivity;
import com.norrilia.yongma.util.ProtocolNumberUtil;

/**
 * 额度申请协议
 */
public class ApplyCashProtocolActivity extends ToolBarActivity implements View.OnClickListener {

    private TextView btnApply;
    private TextView tvProtocolTip;
    private SubmitCashProtocolViewModel viewModel;
    //授权编号
    private String number = ProtocolNumberUtil.getCashNumber();
    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_cash_protocol;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultBar("额度申请");
        initView();
        initViewModel();
    }

    private void initViewModel() {
        // The ViewModel is scoped to this activity, so it is kept across configuration changes.
        viewModel = ViewModelProviders.of(this).get(SubmitCashProtocolViewModel.class);
        viewModel.getSubmitCashProtocolLiveData().observe(this, new ApiObserver<Object>() {
            @Override
            public void onLoading(String msg) {
                super.onLoading(msg);
                showProgressDialog(msg);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // Both extras are read from YongMaManager at success time; finish() removes the
                // agreement screen, so pressing back from the next step does not return here.
                Intent intent =new  Intent(ApplyCashProtocolActivity.this, ApplyStepActivity.class)
                        .putExtra("qrCodeOrderId", YongMaManager.getInstance().getQrCodeOrderId())
                        .putExtra("yongMaUserId", YongMaManager.getInstance().getYongMaUserId());
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dismissProgressDialog();
                ToastUtil.showMessage(msg);
            }
        });
    }

    private void initView() {
        btnApply = (TextView) findViewById(R.id.btn_apply);
        btnApply.setOnClickListener(this);
        tvProtocolTip = (TextView) findViewById(R.id.tv_protocol_tip);
        SpannableString zhenngxin = new SpannableString("《个人征信授权书》");
        ClickableSpan personalSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonProtocolActivity.startProtocolActivity(ApplyCashProtocolActivity.this,
                        "个人征信授权书", "个人征信授权书", number,
                        getString(R.string.personal_credit_authorization), true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link style with fixed blue text and no underline.
                ds.setColor(Color.parseColor("#3478F6"));
                ds.setUnderlineText(false);
            }
        };
        zhenngxin.setSpan(personalSpan, 0, "《个人征信授权书》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableString shiyong = new SpannableString("《用嘛用户服务协议》、");
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonProtocolActivity.startProtocolActivity(ApplyCashProtocolActivity.this,
                        "用嘛用户服务协议", "用嘛用户服务协议", number, getString(R.string.personal_p4_protocol), true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3478F6"));
                ds.setUnderlineText(false);
            }
        };
        // The span ends at the title's length, so the trailing 、 is not part of it: it keeps the
        // default style and is not tappable.
        shiyong.setSpan(userAgreementSpan, 0, "《用嘛用户服务协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        Spanned content = Html.fromHtml("<font color=#555555>点击确认申请即表示您承诺有固定收入，并同意</font>");
        // TextUtils.concat keeps each piece's spans, giving the order: grey prefix, user
        // agreement, then credit authorization.
        Spanned richText = (Spanned) TextUtils.concat(content, shiyong, zhenngxin);

        tvProtocolTip.setText(richText);//设置富文本
        // LinkMovementMethod routes touches on the text to the ClickableSpan handlers; without it
        // the spans would only change colour.
        tvProtocolTip.setMovementMethod(LinkMovementMethod.getInstance());//链接跳转
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_apply) {
            // The number sent here is the same one shown on the agreement pages. The response is
            // handled by the observer registered in initViewModel.
            viewModel.submitCashProtocol(YongMaManager.getInstance().getQrCodeOrderId(), number);

        } else if (id == R.id.tv_protocol_tip) {
            CommonProtocolActivity.startProtocolActivity(this,
                    "个人征信授权书", "个人征信授权书", number,
                    getString(R.string.personal_credit_authorization), true);

        }
    }
}
