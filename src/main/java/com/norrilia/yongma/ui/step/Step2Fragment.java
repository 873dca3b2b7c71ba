/*
 * Collects the applicant's residence, employer and email details as step 2 of the same multi-step
 * form, with an emailed verification code. Taps on the two area labels open a province–city–county
 * picker that is filled from data loaded by an AddressPickTask, and the picked names are written
 * into the tapped label. The send-code and save requests go through an ApplyStep2ViewModel whose
 * LiveData results come back to observers registered in initView. The host calls paddingData,
 * validInputParam and uploadStepData in turn, and the save result reaches the listener given to
 * uploadStepData.
 */
package com.norrilia.yongma.ui.step;

import android.arch.lifecycle.ViewModelProviders;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrilia.uikit.yongma.pickerview.common.LineConfig;
import com.norrilia.uikit.yongma.pickerview.entity.CityData;
import com.norrilia.uikit.yongma.pickerview.listeners.OnLinkageListener;
import com.norrilia.uikit.yongma.pickerview.picker.AddressPicker;
import com.norrilia.uikit.yongma.pickerview.util.AddressPickTask;
import com.norrilia.uikit.yongma.sms.SendSmsButton;
import com.norrilia.yongma.R;
import com.norrilia.yongma.base.BaseStepFragment;
import com.norrilia.yongma.common.network.observer.ApiObserver;
import com.norrilia.yongma.common.util.MatchUtil;
import com.norrilia.yongma.common.util.ToastUtil;
import com.norrilia.yongma.data.entity.TotalReqEntity;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.ui.step.viewmodel.ApplyStep2ViewModel;

import java.util.List;

/**
 * Both area fields are TextViews filled only by the picker, while the detailed addresses, company
 * name and email are typed.
 */
public class Step2Fragment extends BaseStepFragment implements View.OnClickListener {

    private TextView tvNowLiveAddress;
    private EditText etNowLiveAddressInfo;
    private EditText etCompanyName;
    private TextView tvCompanyAddress;
    private EditText etCompanyAddressInfo;
    private EditText etEmail;
    private EditText etVerifyCode;
    private SendSmsButton btnSendSms;
    private ApplyStep2ViewModel viewModel;
    private View view;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_step_2;
    }

    @Override
    public void initView(View view) {
        tvNowLiveAddress = view.findViewById(R.id.tv_now_live_address);
        tvNowLiveAddress.setOnClickListener(this);
        etNowLiveAddressInfo = view.findViewById(R.id.et_now_live_address_info);
        etCompanyName = view.findViewById(R.id.et_company_name);
        tvCompanyAddress = view.findViewById(R.id.tv_company_address);
        tvCompanyAddress.setOnClickListener(this);
        etCompanyAddressInfo = view.findViewById(R.id.et_company_address_info);
        etEmail = view.findViewById(R.id.et_email);
        etVerifyCode = view.findViewById(R.id.et_verify_code);
        btnSendSms = view.findViewById(R.id.btn_send_sms);
        btnSendSms.setOnClickListener(this);

        // Called after btnSendSms is bound because its observer calls initTime on it.
        initViewModel();
    }


    @Override
    public void paddingData(TotalResEntity.UserStepInfo userStepInfo) {
        // Views are only written when attached; super.paddingData is always called with the same
        // object.
        if (isAdded()) {
            tvNowLiveAddress.setText(userStepInfo.area);
            etNowLiveAddressInfo.setText(userStepInfo.address);
            etCompanyName.setText(userStepInfo.jobName);
            tvCompanyAddress.setText(userStepInfo.jobArea);
            etCompanyAddressInfo.setText(userStepInfo.jobAddress);
            etEmail.setText(userStepInfo.email);
        }
        super.paddingData(userStepInfo);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ApplyStep2ViewModel.class);
        // Despite the getSendSmsLiveData name, this observer follows the email-code request
        // started in onClick.
        viewModel.getSendSmsLiveData().observe(this, new ApiObserver<Object>() {
            @Override
            public void onLoading(String msg) {
                super.onLoading(msg);
                // Unlike a fixed text, the progress dialog shows whatever loading message the
                // observer receives.
                showProgressDialog(msg);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                dismissProgressDialog();
                // Passes 90 to initTime only after a successful send, then toasts that the email
                // code was sent.
                btnSendSms.initTime(90);
                ToastUtil.showMessage("邮箱验证码发送成功");

            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dismissProgressDialog();
                ToastUtil.showMessage(msg);
            }
        });


        viewModel.getSaveStepLiveData().observe(this, new ApiObserver<TotalResEntity.SaveStepRes>() {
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
                    // Passes the server-assigned id and true to the listener stored by the latest
                    // uploadStepData call.
                    mUploadResultListener.uploadResult(saveStepRes.id, true);

                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dismissProgressDialog();
                ToastUtil.showMessage(msg);
                if (mUploadResultListener != null) {
                    // Errors are toasted and then reported with id -1 and false.
                    mUploadResultListener.uploadResult(-1, false);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_now_live_address) {//现居住地址
            // The same picker routine serves both labels; the TextView passed in is the one that
            // receives the result.
            showAddressPicker(tvNowLiveAddress);
        } else if (id == R.id.tv_company_address) {//公司地址
            showAddressPicker(tvCompanyAddress);
        } else if (id == R.id.btn_send_sms) {
            String emailText = etEmail.getText().toString();
            // The code request needs a matching email and a button that reports it can send; an
            // invalid email only shows a toast.
            if (MatchUtil.matchEmail(emailText)) {
                if (btnSendSms.isCanSendSms()) {
                    viewModel.sendEmailSms(emailText);
                }
            } else {
                ToastUtil.showMessage("邮箱格式不正确");
            }
        }
    }

    @Override
    public int getStep() {
        return 2;
    }

    @Override
    public boolean validInputParam() {
        if (isAdded()) {
            // Only the residence area, residence detail, email and code length are checked, in
            // that order; company name and company addresses may be submitted empty.
            if (TextUtils.isEmpty(tvNowLiveAddress.getText().toString())) {
                ToastUtil.showMessage("请选择现居住地区");
                return false;
            } else if (TextUtils.isEmpty(etNowLiveAddressInfo.getText().toString())) {
                ToastUtil.showMessage("请输入现居住详细地址");
                return false;
            } else if (!MatchUtil.matchEmail(etEmail.getText().toString())) {
                ToastUtil.showMessage("请输入有效邮箱");
                return false;
            } else if (etVerifyCode.length() != 6) {//验证码长度为6
                ToastUtil.showMessage("验证码长度不正确");
                return false;
            } else {
                return true;
            }
        }
        // Reached only when the fragment is not attached.
        return false;
    }

    @Override
    public void uploadStepData(UploadResultListener uploadResultListener) {
        // Kept so the save observer can report back to this caller.
        mUploadResultListener = uploadResultListener;
        TotalReqEntity.SaveStep2Req saveStep2Req = new TotalReqEntity.SaveStep2Req();
        // The area strings are sent exactly as the picker joined them, with no separator between
        // the parts.
        saveStep2Req.area = tvNowLiveAddress.getText().toString();
        saveStep2Req.address = etNowLiveAddressInfo.getText().toString();
        saveStep2Req.jobName = etCompanyName.getText().toString();
        saveStep2Req.jobArea = tvCompanyAddress.getText().toString();
        saveStep2Req.jobAddress = etCompanyAddressInfo.getText().toString();
        saveStep2Req.email = etEmail.getText().toString();
        saveStep2Req.verifyCode = etVerifyCode.getText().toString();
        // The record id comes from the inherited yongMaUserId; no separate user id is set on this
        // request.
        saveStep2Req.id = yongMaUserId;

        viewModel.saveStepData(saveStep2Req);
    }

    private void showAddressPicker(TextView textView) {
        // The city data is loaded by execute() below, and the picker is only built inside the
        // success callback.
        AddressPickTask addressPickTask = new AddressPickTask(getActivity());
        AddressPickTask.Callback callback = new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
            }

            @Override
            public void onAddressInitSuccess(List<CityData> data) {
                // A new picker is created on each tap, so no selection is carried over between
                // opens.
                AddressPicker picker = new AddressPicker(getActivity(), data);
                picker.setCanLoop(false);//不开启循环滚动
                picker.setHideProvince(false);
                picker.setHideCounty(false);
                picker.setWheelModeEnable(false);
                picker.setSelectedTextColor(getResources().getColor(R.color.color_333333));
                picker.setUnSelectedTextColor(getResources().getColor(R.color.color_cccccc));
                picker.setTextSize(20);
                picker.setBackgroundColor(getResources().getColor(R.color.white));
                picker.setTopBackgroundColor(getResources().getColor(R.color.color_F5F5F5));
                picker.setLineConfig(new LineConfig().setColor(getResources().getColor(R.color.color_cccccc)).setThick(2));
                picker.setTopLineHeight(0.5F);
                picker.setCancelTextColor(getResources().getColor(R.color.color_333333));
                picker.setCancelTextSize(16);
                picker.setSubmitTextColor(getResources().getColor(R.color.color_333333));
                picker.setSubmitTextSize(16);
                // The province and city columns get one third and two thirds of the width.
                picker.setColumnWeight(1 / 3F, 2 / 3F);//省级、地级级联比例
                // Each opening starts with Hubei Province and Wuhan preselected, whatever the
                // label currently holds.
                picker.setSelectedItem("湖北省", "武汉市");
                picker.setOnLinkageListener(new OnLinkageListener() {
                    @Override
                    public void onAddressPicked(String province, String city, String county) {
                        // The three parts are concatenated: "湖北省" + "武汉市" + "洪山区" becomes
                        // "湖北省武汉市洪山区".
                        textView.setText(province + city + county);
                    }
                });
                picker.show();

            }
        };
        addressPickTask.setCallback(callback);
        // Starts the loading task; the callback was attached on the line above so the result has
        // somewhere to go.
        addressPickTask.execute();
    }
}
