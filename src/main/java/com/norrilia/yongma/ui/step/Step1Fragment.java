/*
 * Collects the applicant's identity and bank details (real name, ID card number, bank card number,
 * bank-reserved phone and an SMS code) as step 1 of a multi-step form. initView binds the inputs
 * and then registers observers on an ApplyStep1ViewModel, so the send-SMS and save results flow
 * back here as loading, success and error callbacks. The host fills the form through paddingData,
 * checks it through validInputParam, then calls uploadStepData. The save outcome is reported to
 * the listener passed into uploadStepData.
 */
package com.norrilia.yongma.ui.step;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.norrilia.uikit.yongma.sms.SendSmsButton;
import com.norrilia.yongma.R;
import com.norrilia.yongma.base.BaseStepFragment;
import com.norrilia.yongma.common.network.observer.ApiObserver;
import com.norrilia.yongma.common.util.DialogUtil;
import com.norrilia.yongma.common.util.MatchUtil;
import com.norrilia.yongma.common.util.ToastUtil;
import com.norrilia.yongma.data.entity.TotalReqEntity;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.ui.step.viewmodel.ApplyStep1ViewModel;

public class Step1Fragment extends BaseStepFragment implements View.OnClickListener {

    private EditText etRealName;
    private EditText etIdCardNumber;
    private EditText etBankNumber;
    private EditText etBankPhone;
    private EditText etVerifyCode;
    private ImageView btnShowBankTip;
    private SendSmsButton btnSendSms;
    /**
     * Scoped to this fragment by ViewModelProviders.of(this), so it survives configuration changes
     * while the fragment lives.
     */
    private ApplyStep1ViewModel applyStep1ViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_step_1;
    }

    @Override
    public void initView(View view) {
        etRealName = view.findViewById(R.id.et_real_name);
        etIdCardNumber = view.findViewById(R.id.et_id_card_number);
        etBankNumber = view.findViewById(R.id.et_bank_number);
        etBankPhone = view.findViewById(R.id.et_bank_phone);
        etVerifyCode = view.findViewById(R.id.et_verify_code);


        btnShowBankTip = view.findViewById(R.id.btn_show_bank_tip);
        btnShowBankTip.setOnClickListener(this);
        btnSendSms = view.findViewById(R.id.btn_send_sms);
        btnSendSms.setOnClickListener(this);

        // Runs after every view is bound because the observers below touch btnSendSms.
        initViewModel();
    }

    private void initViewModel() {
        applyStep1ViewModel = ViewModelProviders.of(this).get(ApplyStep1ViewModel.class);
        // Observer for the SMS request: it shows a progress dialog while loading and closes it on
        // either outcome.
        applyStep1ViewModel.getSendSmsLiveData().observe(this, new ApiObserver<Object>() {
            @Override
            public void onLoading(String msg) {
                super.onLoading(msg);
                showProgressDialog("发送验证码中...");
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                dismissProgressDialog();
                ToastUtil.showMessage("验证码发送成功");
                // Passes 90 to initTime only after the server accepts the request; a failed send
                // leaves the button as it was.
                btnSendSms.initTime(90);

            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dismissProgressDialog();
                ToastUtil.showMessage(msg);
            }
        });

        applyStep1ViewModel.getSaveStepLiveData().observe(this, new ApiObserver<TotalResEntity.SaveStepRes>() {
            @Override
            public void onLoading(String msg) {
                super.onLoading(msg);
                showProgressDialog(msg);
            }

            @Override
            public void onSuccess(TotalResEntity.SaveStepRes saveStepRes) {
                super.onSuccess(saveStepRes);
                dismissProgressDialog();
                if (mUploadResultListener != null) {
                    // Reports the id returned by the server together with true; the listener is
                    // the one stored by the latest uploadStepData call.
                    mUploadResultListener.uploadResult(saveStepRes.id, true);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dismissProgressDialog();
                ToastUtil.showMessage(msg);
                if (mUploadResultListener != null) {
                    // Failure is signalled with id -1 and false after the error text is toasted.
                    mUploadResultListener.uploadResult(-1, false);
                }
            }
        });
    }

    @Override
    public void paddingData(TotalResEntity.UserStepInfo userStepInfo) {
        // Fields are only written while the fragment is attached; super.paddingData still runs
        // either way.
        if (isAdded()) {
            etRealName.setText(userStepInfo.realName);
            etIdCardNumber.setText(userStepInfo.identityCardNo);
            etBankNumber.setText(userStepInfo.bankCardNo);
            etBankPhone.setText(userStepInfo.phone);
        }
        super.paddingData(userStepInfo);
    }

    @Override
    public int getStep() {
        return 1;
    }

    @Override
    public boolean validInputParam() {
        if (isAdded()) {
            // Checks run in a fixed order and stop at the first failure, so only one toast appears
            // per attempt.
            if (TextUtils.isEmpty(etRealName.getText().toString())) {
                ToastUtil.showMessage("真实姓名未输入，请检查后再输入");
                return false;
            } else if (!MatchUtil.matchIdCardNumber(etIdCardNumber.getText().toString())) {
                ToastUtil.showMessage("身份证号码不合法，请检查后再输入");
                return false;
            } else if (!MatchUtil.matchBankNo(etBankNumber.getText().toString())) {
                ToastUtil.showMessage("银行卡号不正确，请检查后再输入");
                return false;
            } else if (!MatchUtil.matchPhone(etBankPhone.getText().toString())) {
                ToastUtil.showMessage("请填写真实有效的手机号");
                return false;
            } else if (etVerifyCode.length() != 6) {//验证码长度为6
                ToastUtil.showMessage("验证码长度不正确");
                return false;
            } else {
                return true;
            }
        } else {
            // A detached fragment always reports invalid input.
            return false;
        }
    }

    @Override
    public void uploadStepData(UploadResultListener uploadResultListener) {
        // Stored before the request so the save observer can answer this caller.
        mUploadResultListener = uploadResultListener;
        TotalReqEntity.SaveStep1Req saveStep1Req = new TotalReqEntity.SaveStep1Req();
        // Dereferences the inherited userStepInfo, so it must be set before this call or a
        // NullPointerException follows.
        saveStep1Req.userId = userStepInfo.userId;
        saveStep1Req.realName = etRealName.getText().toString();
        saveStep1Req.identityCardNo = etIdCardNumber.getText().toString();
        saveStep1Req.bankCardNo = etBankNumber.getText().toString();
        saveStep1Req.phone = etBankPhone.getText().toString();
        saveStep1Req.verifyCode = etVerifyCode.getText().toString();

        saveStep1Req.id = userStepInfo.id;

        //保存证件号码
        userStepInfo.identityCardNo = saveStep1Req.identityCardNo;
        userStepInfo.realName = saveStep1Req.realName;

        // The identity number and name were already copied into userStepInfo above, so they stay
        // changed even if this save later fails.
        applyStep1ViewModel.saveStepData(saveStep1Req);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_show_bank_tip) {
            // Explains what a bank-reserved phone number is; the only button just closes the
            // dialog.
            DialogUtil.showMustConfirmDialog(getContext(), "预留手机号说明", "银行预留手机号是您在办理银行业务时所填写的手机号。忘记手机号或已停用可联系发卡银行更新处理。", "我知道了", new DialogUtil.DialogClickListener() {
                @Override
                public void onClick(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        } else if (id == R.id.btn_send_sms) {
            sendSms();
        }
    }

    private void sendSms() {
        String etBankPhoneText = etBankPhone.getText().toString();
        if (MatchUtil.matchPhone(etBankPhoneText)) {
            // The request goes out only when the phone matches and the button reports it can send,
            // so repeated taps during the countdown do nothing.
            if (btnSendSms.isCanSendSms()) {
                applyStep1ViewModel.sendSms(etBankPhoneText);
            }
        } else {
            ToastUtil.showMessage("手机号格式不正确");
        }
    }
}
