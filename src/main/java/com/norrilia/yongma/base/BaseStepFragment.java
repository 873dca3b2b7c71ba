/*
 * Reads the user id, step details and type from the fragment arguments before the layout is built,
 * then passes the step details to paddingData once the view exists. Subclasses report which step
 * they start on, check their own input and upload the step with a result callback, so a host can
 * drive several steps through this one type.
 */
package com.norrilia.yongma.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilia.yongma.common.base.BaseFragment;
import com.norrilia.yongma.data.entity.TotalResEntity;

/**
 * @Description : 申请步骤基类
 */
public abstract class BaseStepFragment extends BaseFragment {

    //用户ID
    public Long yongMaUserId;

    //步骤详情数据
    public TotalResEntity.UserStepInfo userStepInfo;

    public UploadResultListener mUploadResultListener;

    //类型
    public String type;

    /**
     * Callback for uploadStepData that receives a user id and a success flag.
     */
    public interface UploadResultListener {
        void uploadResult(long yongMaId, boolean isSuccess);
    }

    public interface StepInputListener{
        void inputComplete(boolean isAllInputComplete);
    }

    //获取当前刚进入时的步骤
    public abstract int getStep();

    /*
    校验输入参数
     */
    public abstract boolean validInputParam();

    /*
    上传步骤数据
     */
    public abstract void uploadStepData(UploadResultListener uploadResultListener);

    /**
     * Called from onCreateView after the layout and initView have run, so overrides can fill
     * views. An override that skips super leaves the field as initData set it.
     */
    public void paddingData(TotalResEntity.UserStepInfo userStepInfo){
        this.userStepInfo = userStepInfo;
    }

    /**
     * Returns this for chaining. initData overwrites the field from the arguments when the view is
     * created, so a value set here before that is replaced.
     */
    public BaseStepFragment setYongMaUserId(Long yongMaId) {
        this.yongMaUserId = yongMaId;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData must run before super, because BaseFragment.onCreateView calls initView, which
        // may read these fields. paddingData runs last so the views already exist.
        initData();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        paddingData(userStepInfo);
        return view;
    }

    private void initData() {
        Bundle bundle = getArguments();
        // getArguments must be non-null here. A missing "yongMaUserId" key gives 0, and a missing
        // "user" key gives null step info.
        yongMaUserId = bundle.getLong("yongMaUserId");
        userStepInfo = bundle.getParcelable("user");
        type = bundle.getString("type");
    }
}
