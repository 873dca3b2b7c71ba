/*
 * Screen with two buttons that switch between a doctor list and a hospital list. initView fills
 * one list of ten strings and gives it to both adapters, each shown in a vertical linear
 * RecyclerView. The button handlers swap backgrounds and text colors, showing one list and hiding
 * the other. The title bar shows a fixed heading, and its back button closes the screen.
 */
package com.drabera.ui.first;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.adapter.DoctorAdapter;
import com.drabera.adapter.HospitalAdapter;
import com.drabera.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DoctorHospitalActivity extends BaseActivity {

    @BindView(R.id.doctorBtn)
    Button mDoctorBtn;
    @BindView(R.id.hospitalBtn)
    Button mHospitalBtn;
    @BindView(R.id.Recyclervie_doctor)
    RecyclerView mRecyclervie_doctor;
    @BindView(R.id.Recyclervie_hospital)
    RecyclerView mRecyclervie_hospital;
    /**
     * One list instance backs both adapters, so a change to it shows in both lists once they are
     * notified.
     */
    private List<String> mlist;
    private DoctorAdapter doctorAdapter;
    private HospitalAdapter hospitalAdapter;
    @Override
    public int initLayoutId() {
        return R.layout.layout_doctor_hospital;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // The title views are looked up directly rather than bound. If the layout lacks
        // title_textview or title_back_btn, the setText or setOnClickListener call throws
        // NullPointerException.
        TextView textView = (TextView) findViewById(R.id.title_textview);
        textView.setText("购买信息");
        LinearLayout title_back_btn = (LinearLayout) findViewById(R.id.title_back_btn);
        title_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        //初始化数据
        initData();
        // initData runs first because both adapters take mlist; with the order reversed, they
        // would receive null.
        setDoctorList();
        setHospital();
    }

    private void setDoctorList() {
        doctorAdapter = new DoctorAdapter(this,mlist);
        mRecyclervie_doctor.setItemAnimator(new DefaultItemAnimator());//设置增加或删除条目的动画
        mRecyclervie_doctor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclervie_doctor.setAdapter(doctorAdapter);
    }
    private void setHospital() {
        hospitalAdapter = new HospitalAdapter(this,mlist);
        mRecyclervie_hospital.setItemAnimator(new DefaultItemAnimator());//设置增加或删除条目的动画
        mRecyclervie_hospital.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclervie_hospital.setAdapter(hospitalAdapter);
    }
    /**
     * Selecting doctors gives the left button the checked background and white text, returns the
     * right button to orange, and leaves only the doctor list visible. SethospitalBtn mirrors
     * this, so the two methods must be changed together.
     */
    @OnClick(R.id.doctorBtn)
    public void SetdoctorBtn() {
        mDoctorBtn.setBackgroundResource(R.drawable.switch_button_left_checked);
        mHospitalBtn.setBackgroundResource(R.drawable.switch_button_right);
        mDoctorBtn.setTextColor(getResources().getColor(R.color.white));
        mHospitalBtn.setTextColor(getResources().getColor(R.color.orange));
        mRecyclervie_doctor.setVisibility(View.VISIBLE);
        mRecyclervie_hospital.setVisibility(View.GONE);
    }
    @OnClick(R.id.hospitalBtn)
    public void SethospitalBtn() {
        mDoctorBtn.setBackgroundResource(R.drawable.switch_button_left);
        mHospitalBtn.setBackgroundResource(R.drawable.switch_button_right_checked);
        mDoctorBtn.setTextColor(getResources().getColor(R.color.orange));
        mHospitalBtn.setTextColor(getResources().getColor(R.color.white));
        mRecyclervie_doctor.setVisibility(View.GONE);
        mRecyclervie_hospital.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Each call builds a new list holding number0 through number9.
        mlist = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
                mlist.add("number" + i);
            }
    }
}
