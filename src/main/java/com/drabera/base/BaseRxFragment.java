package com.drabera.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.drabera.api.MrApiService;
import com.drabera.api.RetrofitManager;
import com.drabera.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base of the app's list and page fragments. onCreate hands the arguments (when there are any)
 * to initArguments; onCreateView inflates the layout from initViews, binds the ButterKnife fields
 * and then runs initData. Paged fragments share pageNum (from 1) and pageSize (10).
 */
public abstract class BaseRxFragment extends Fragment {

    public MrApiService mApiService = RetrofitManager.sApiService();
    protected Activity mActivity;
    protected int pageNum = 1;
    protected int pageSize = 10;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initArguments(getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(initViews(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * The fragment's layout id.
     */
    public abstract int initViews();

    public void initArguments(Bundle bundle) {

    }

    public void initData() {

    }

    public void toast(String msg) {
        ToastUtils.textToast(mActivity, msg);
    }

    /**
     * A date and time picker (year to minute). The chosen time goes to onTimeSelected.
     */
    protected TimePickerView getGeneralPvTime() {
        return new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                onTimeSelected(date, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLineSpacingMultiplier(IConstants.PICKER_VIEW_LINE_SPACING)
                .build();
    }

    /**
     * The time picked in getGeneralPvTime's picker, and the same time as text.
     */
    protected void onTimeSelected(Date date, String clickTime) {

    }
}
