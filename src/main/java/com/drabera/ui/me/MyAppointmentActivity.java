/*
 * Lets the user book a project appointment at an organisation. The intent supplies an
 * AppointmentBean that fills the organisation and project fields, while the name and mobile come
 * from AppGetSp. Tapping the time row clears any chosen time and opens the base class's time
 * picker; the picked date comes back through onTimeSelected and is stored in mdate. Submit refuses
 * to send until mdate is set, then posts the organisation, user, time and project ids on an io
 * thread and shows a success or failure dialog on the main thread. From that dialog the user
 * either moves on to OldAppointmentActivity or retries.
 */
package com.drabera.ui.me;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.beautyshop.ProjectDetailBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class MyAppointmentActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.mechanism_edt)
    TextView mechanism_edt;
    @BindView(R.id.name_edt)
    TextView name_edt;
    @BindView(R.id.mobile_edt)
    TextView mobile_edt;
    @BindView(R.id.appointment_subject)
    TextView appointment_subject;
    @BindView(R.id.appointment_time)
    TextView appointment_time;
    /**
     * The selected appointment time; null means none is chosen, and submit checks for that before
     * sending.
     */
    Date mdate = null;

    /**
     * Read from the "AppointmentBean" intent extra; submit takes its organisation and project ids
     * from it.
     */
    ProjectDetailBean.AppointmentBean appointmentBean;

    @Override
    public int initLayoutId() {
        return R.layout.layout_my_appointment;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("项目预约");

        // Sizes the title spacer to the status bar height; the cast requires the spacer's layout
        // params to be LinearLayout ones.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);

        appointmentBean = (ProjectDetailBean.AppointmentBean) getIntent().getSerializableExtra("AppointmentBean");
        // When the extra is missing, these labels keep the text from the layout.
        if (appointmentBean != null) {
            mechanism_edt.setText(appointmentBean.getOrganName());
            name_edt.setText(AppGetSp.getUsername());
            mobile_edt.setText(AppGetSp.getMobile());
            appointment_subject.setText(appointmentBean.getProjectName());
        }
    }

    @OnClick({R.id.title_back_btn, R.id.rl_time, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.rl_time:
                // Clearing mdate before the picker opens means that closing the picker without a
                // choice leaves no time selected, so submit stops at its check.
                mdate = null;
                appointment_time.setText("请选择");
                showTimeView();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    private void showTimeView() {
        TimePickerView pvTime = getGeneralPvTime();
        pvTime.show();
    }

    @Override
    public void onTimeSelected(Date date, String clickTime) {
        super.onTimeSelected(date, clickTime);
        appointment_time.setText(date2String(date));
        mdate = date;
    }

    private void submit() {
        // Without a chosen time, a toast is shown and no request is made.
        if (mdate == null) {
            ToastUtils.showToast(MyAppointmentActivity.this, "请选择预约时间");
            return;
        }
        // Uses the same formatting as the label, so the server receives exactly the text the user
        // saw.
        String dateStr = date2String(mdate);
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("organId", String.valueOf(appointmentBean.getOrganId()));
        map.put("peopleId", AppGetSp.getUserCustId());
        map.put("appointmentTimeBegin", dateStr);
        map.put("appointmentProjectId", String.valueOf(appointmentBean.getProjectId()));

        // The request runs on the io scheduler, and its result is observed on the main thread so
        // onNext and onError can build a dialog.
        mApiService.preregistrationSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only code 1 counts as success; any other code shows the failure image.
                        if (baseBean.getCode() == 1) {
                            showDialogWindows(1);
                        } else {
                            showDialogWindows(-1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors show the same failure dialog as a response
                        // whose code is not 1.
                        showDialogWindows(-1);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private String date2String(Date date) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe; the
        // pattern uses a 24-hour clock with seconds, for example year-month-day followed by
        // hour:minute:second.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
    /**
     * A status of 1 shows the success image and any other value shows the failure image; each
     * image also acts as the dialog's button, and touching outside does not close the dialog.
     */
    private void showDialogWindows( int status ) {
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = View.inflate(this, R.layout.my_appointment_dialog_layout, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        if( status == 1 ) {
            dialog.findViewById(R.id.iv_success_appointment).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.iv_faild_appointment).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.iv_success_appointment).setVisibility(View.GONE);
            dialog.findViewById(R.id.iv_faild_appointment).setVisibility(View.VISIBLE);
        }

        dialog.findViewById(R.id.iv_success_appointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAppointmentActivity.this, OldAppointmentActivity.class));
                // The dialog is dismissed before finish so its window is not left attached to a
                // finishing activity.
                dialog.dismiss();
                finish();
            }
        });
        dialog.findViewById(R.id.iv_faild_appointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry sends the same mdate again; this dialog closes right away, and the new
                // response opens a fresh one.
                submit();
                dialog.dismiss();
            }
        });
    }
}
