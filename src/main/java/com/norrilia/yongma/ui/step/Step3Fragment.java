/*
 * Handles the third application step inside the BaseStepFragment flow. initView binds the inputs
 * and paddingData fills them from a saved UserStepInfo. validInputParam checks them in screen
 * order, and uploadStepData posts a SaveStep3Req and reports the outcome through the stored
 * listener. The relation radio group is mapped to the codes 1, 2 and 3 in both directions, so
 * paddingData and getParentTypes must stay consistent. The latest upload's subscription is kept so
 * onDestroy can dispose it.
 */
package com.norrilia.yongma.ui.step;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.norrilia.yongma.R;
import com.norrilia.yongma.base.BaseStepFragment;
import com.norrilia.yongma.common.network.exception.ErrorConsumer;
import com.norrilia.yongma.common.util.MatchUtil;
import com.norrilia.yongma.common.util.ToastUtil;
import com.norrilia.yongma.data.entity.TotalReqEntity;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.helper.YongMaManager;

import io.reactivex.disposables.Disposable;

/**
 * Third step: two emergency contacts, a relative (spouse, parent or child) and one other contact.
 */
public class Step3Fragment extends BaseStepFragment {

    /**
     * The input views below are bound in initView and used by every data method.
     */
    private EditText etParentName;
    private EditText etParentPhone;
    private RadioGroup rgParentTypes;
    private EditText etFriendName;
    private EditText etFriendPhone;
    /**
     * Subscription of the most recent upload, disposed in onDestroy so a late reply does not run
     * its callbacks.
     */
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_step_3;
    }

    @Override
    public void initView(View view) {
        etParentName = view.findViewById(R.id.et_parent_name);
        etParentPhone = view.findViewById(R.id.et_parent_phone);
        rgParentTypes = view.findViewById(R.id.rg_parent_types);
        etFriendName = view.findViewById(R.id.et_friend_name);
        etFriendPhone = view.findViewById(R.id.et_friend_phone);
    }

    @Override
    public void paddingData(TotalResEntity.UserStepInfo userStepInfo) {
        // Skips filling when the fragment is not added or there is no saved info, but
        // super.paddingData runs in every case.
        if (isAdded() && userStepInfo != null) {
            etParentName.setText(userStepInfo.parentName);
            etParentPhone.setText(userStepInfo.parentPhone);
            // Any other code, such as 0 for never chosen, leaves the group's selection unchanged.
            if (userStepInfo.parentTypes == 1) {
                rgParentTypes.check(R.id.rb_parent_spouse);
            } else if (userStepInfo.parentTypes == 2) {
                rgParentTypes.check(R.id.rb_parent_parents);
            } else if (userStepInfo.parentTypes == 3) {
                rgParentTypes.check(R.id.rb_parent_children);
            }
            etFriendName.setText(userStepInfo.friendName);
            etFriendPhone.setText(userStepInfo.friendPhone);
        }
        super.paddingData(userStepInfo);
    }

    /**
     * 0未选择 1配偶 2父母 3子女
     */
    private int getParentTypes() {
        // With nothing checked this is -1, which matches no button and gives 0.
        int checkedId = rgParentTypes.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_parent_spouse) {
            return 1;
        } else if (checkedId == R.id.rb_parent_parents) {
            return 2;
        } else if (checkedId == R.id.rb_parent_children) {
            return 3;
        }
        return 0;
    }

    @Override
    public int getStep() {
        return 3;
    }

    @Override
    public boolean validInputParam() {
        // Stops at the first failed check and toasts its message, checking relation, relative
        // name, relative phone, other name, then other phone. A fragment that is not added returns
        // false with no toast.
        if (isAdded()) {
            if (getParentTypes() == 0) {
                ToastUtil.showMessage("请选择直系亲属关系");
                return false;
            } else if (TextUtils.isEmpty(etParentName.getText().toString())) {
                ToastUtil.showMessage("请输入直系亲属姓名");
                return false;
            } else if (!MatchUtil.matchPhone(etParentPhone.getText().toString())) {
                ToastUtil.showMessage("请输入直系亲属有效手机号");
                return false;
            } else if (TextUtils.isEmpty(etFriendName.getText().toString())) {
                ToastUtil.showMessage("请输入其他联系人姓名");
                return false;
            } else if (!MatchUtil.matchPhone(etFriendPhone.getText().toString())) {
                ToastUtil.showMessage("请输入其他联系人有效手机号");
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void uploadStepData(UploadResultListener uploadResultListener) {
        // Stored before the call so that both the success and the error callbacks can reach it.
        mUploadResultListener = uploadResultListener;
        TotalReqEntity.SaveStep3Req req = new TotalReqEntity.SaveStep3Req();
        req.parentName = etParentName.getText().toString();
        req.parentPhone = etParentPhone.getText().toString();
        req.parentTypes = getParentTypes();
        req.friendName = etFriendName.getText().toString();
        req.friendPhone = etFriendPhone.getText().toString();
        req.friendTypes = 1;//1其他联系人
        // The step number is sent as text, "3".
        req.step = String.valueOf(getStep());
        req.id = yongMaUserId;

        // The dialog is closed in both the success and the error callbacks.
        showProgressDialog("提交中...");
        disposable = YongMaManager.getInstance().getNetworkHelper().saveStep3Data(req)
                .subscribe(saveStepRes -> {
                    dismissProgressDialog();
                    if (mUploadResultListener != null) {
                        // On success the listener gets the saved record's id and true. On error it
                        // gets -1 and false, after the server's message has been toasted.
                        mUploadResultListener.uploadResult(saveStepRes.id, true);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String errorMsg) {
                        dismissProgressDialog();
                        ToastUtil.showMessage(errorMsg);
                        if (mUploadResultListener != null) {
                            mUploadResultListener.uploadResult(-1, false);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposing ends the pending upload, so its callbacks never touch the dialog or listener
        // of a destroyed fragment.
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
