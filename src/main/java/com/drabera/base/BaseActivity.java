package com.drabera.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.drabera.api.MrApiService;
import com.drabera.api.RetrofitManager;
import com.drabera.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base of the app's screens. onCreate sets the layout from initLayoutId, binds the ButterKnife
 * fields, then runs initTitle, initView, initData and initRequest in that order. Paged screens
 * share pageNum (from 1) and pageSize (10).
 */
public abstract class BaseActivity extends AppCompatActivity {

    public MrApiService mApiService = RetrofitManager.sApiService();
    protected BaseActivity mActivity;
    protected int pageNum = 1;
    protected int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(initLayoutId());
        ButterKnife.bind(this);
        initTitle();
        initView();
        initData();
        initRequest();
    }

    public abstract int initLayoutId();

    public void initTitle() {

    }

    public void initView() {

    }

    public void initData() {

    }

    /**
     * The screen's first request; screens call it again to reload or fetch the next page.
     */
    protected void initRequest() {

    }

    public void visible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void gone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void toast(String msg) {
        ToastUtils.textToast(mActivity, msg);
    }

    /**
     * True once the activity is finishing or destroyed, when no dialog may be shown over it.
     */
    public boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * A date and time picker (year to minute). The chosen time goes to onTimeSelected.
     */
    public TimePickerView getGeneralPvTime() {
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
    public void onTimeSelected(Date date, String clickTime) {

    }
}
