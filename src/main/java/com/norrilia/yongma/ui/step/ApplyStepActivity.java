/*
 * Runs a four-step application wizard, with one fragment per step in a non-swipeable pager. On
 * start it loads the user's saved step. For a step from -1 to 4 it gives every fragment the same
 * arguments and jumps to that page; any other step opens ApplyResultActivity instead. The confirm
 * button validates and uploads the current fragment, passes the returned user id to all fragments,
 * and advances; after the last page it opens the result screen. Back and the toolbar move one page
 * back, and on the first page they ask before quitting. Steps are numbered from 1 while pager
 * positions start at 0, so switchCurrentStep is always called with the position plus one.
 */
package com.norrilia.yongma.ui.step;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norrilia.uikit.yongma.statelayout.StateLayout;
import com.norrilia.uikit.yongma.viewpager.NoScrollViewPager;
import com.norrilia.yongma.R;
import com.norrilia.yongma.base.BaseStepFragment;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.common.network.observer.ApiObserver;
import com.norrilia.yongma.common.util.ActivityStack;
import com.norrilia.yongma.common.util.DialogUtil;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.repayment.LoanRecordActivity;
import com.norrilia.yongma.ui.step.viewmodel.InputStepInfoViewModel;

import java.util.ArrayList;
import java.util.List;

public class ApplyStepActivity extends ToolBarActivity implements View.OnClickListener, StateLayout.OnRefreshListener {

    /**
     * Equals the number of fragments added in initViewPager; used both as the last-page bound and
     * as the offscreen limit.
     */
    private static final int MAX_PAGE = 4;
    private TextView tvNum1;
    private TextView tvNum2;
    private TextView tvNum3;
    private TextView tvNum4;
    private TextView tvStepLabel1;
    private TextView tvStepLabel3;
    private TextView tvStepLabel4;
    private TextView tvStepLabel2;
    private View lineRight1;
    private View lineRight2;
    private View lineRight3;
    private View lineLeft2;
    private View lineLeft3;
    private View lineLeft4;
    private TextView tvTip;
    private NoScrollViewPager viewPager;
    /**
     * Position in this list is the pager position, which is the step number minus one.
     */
    private List<BaseStepFragment> mFragments = new ArrayList<>();
    private Button btnConfirm;
    private InputStepInfoViewModel viewModel;
    private StateLayout stateLayout;

    private TotalResEntity.UserStepInfo currentUser;
    /**
     * Optional intent extra, passed to every fragment; the value "record" changes where the wizard
     * goes after the last step.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_step;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redStyle();
        // The toolbar navigation does the same as onBackPressed: go back one page, or confirm
        // quitting from the first page.
        setDefaultBar("额度申请", v -> {
            int currentItem = viewPager.getCurrentItem();
            int page = currentItem - 1;
            if (page >= 0) {
                btnConfirm.setText("下一步");//去除最后一步的“确认并提交”字样，换回原来的字样
                viewPager.setCurrentItem(page);
                // The pager page is 0-based and the indicator step is 1-based, hence page + 1.
                switchCurrentStep(page + 1);
            } else {
                showNoSaveDialog();
            }
        });
        setLeftItemImg(R.mipmap.ic_toolbar_closed_white);
        setLeftItemOnClickListener(v -> {
            showNoSaveDialog();
        });
        type = getIntent().getStringExtra("type");
        initView();
        initViewPager();
        initViewModel();
        viewModel.getStepData(YongMaManager.getInstance().getUserId());
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(InputStepInfoViewModel.class);
        viewModel.getQueryUserInfoLiveData().observe(this, new ApiObserver<TotalResEntity.UserStepInfo>(stateLayout) {
            @Override
            public void onSuccess(TotalResEntity.UserStepInfo userStepInfo) {
                super.onSuccess(userStepInfo);


                // Steps outside -1..4 are not shown in the wizard and send the user to the result
                // screen instead.
                if (userStepInfo.step >= -1 && userStepInfo.step <= 4) {
                    currentUser = userStepInfo;
                    for (BaseStepFragment mFragment : mFragments) {
                        Bundle bundle = new Bundle();
                        // A user without an id gets no "yongMaUserId" key rather than a
                        // placeholder value.
                        if (currentUser.id != null) {
                            bundle.putLong("yongMaUserId", currentUser.id);
                        }
                        bundle.putParcelable("user", currentUser);
                        bundle.putString("type", type);
                        mFragment.setArguments(bundle);
                    }
                    // The adapter is created only after every fragment has its arguments, so each
                    // fragment has them when it is first attached.
                    viewPager.setAdapter(new StepPagerAdapter(getSupportFragmentManager()));
                    switchCurrentStep(userStepInfo.step);
                    // For example, step 3 selects indicators 1 to 3 and shows pager position 2.
                    viewPager.setCurrentItem(userStepInfo.step - 1);
                } else {
                    startActivity(new Intent(ApplyStepActivity.this, ApplyResultActivity.class));
                    finish();
                }
            }
        });
    }

    private void initView() {
        stateLayout = findViewById(R.id.state_layout);
        stateLayout.setRefreshListener(this);

        tvNum1 = findViewById(R.id.tv_num_1);
        tvNum2 = findViewById(R.id.tv_num_2);
        tvNum3 = findViewById(R.id.tv_num_3);
        tvNum4 = findViewById(R.id.tv_num_4);

        tvStepLabel1 = findViewById(R.id.tv_step_label_1);
        tvStepLabel2 = findViewById(R.id.tv_step_label_2);
        tvStepLabel3 = findViewById(R.id.tv_step_label_3);
        tvStepLabel4 = findViewById(R.id.tv_step_label_4);

        lineRight1 = findViewById(R.id.line_right_1);
        lineLeft2 = findViewById(R.id.line_left_2);

        lineRight2 = findViewById(R.id.line_right_2);
        lineLeft3 = findViewById(R.id.line_left_3);

        lineRight3 = findViewById(R.id.line_right_3);
        lineLeft4 = findViewById(R.id.line_left_4);

        tvTip = findViewById(R.id.tv_tip);
        viewPager = findViewById(R.id.view_pager);

        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
    }

    private void switchCurrentStep(int step) {

        tvNum1.setSelected(step >= 1);
        tvNum2.setSelected(step >= 2);
        tvNum3.setSelected(step >= 3);
        tvNum4.setSelected(step >= 4);

        tvStepLabel1.setSelected(step >= 1);
        tvStepLabel2.setSelected(step >= 2);
        tvStepLabel3.setSelected(step >= 3);
        tvStepLabel4.setSelected(step >= 4);

        lineRight1.setSelected(step > 1);
        lineRight2.setSelected(step > 2);
        lineRight3.setSelected(step > 3);

        lineLeft2.setSelected(step > 1);
        lineLeft3.setSelected(step > 2);
        lineLeft4.setSelected(step > 3);

        if (step == 1 || step == 2) {
            btnConfirm.setVisibility(View.VISIBLE);
            tvTip.setText("温馨提示：虚假信息将会被拒单，请如实填写");
        } else if (step == 3) {
            btnConfirm.setVisibility(View.VISIBLE);
            tvTip.setText("温馨提示：仅用于确认信息，不会骚扰紧急联系人");
        } else if (step == 4) {
            btnConfirm.setVisibility(View.GONE);
            tvTip.setText("温馨提示：请使用手机拍摄头像，并保持五官清晰");
        }
    }

    private void initViewPager() {
        mFragments.add(new Step1Fragment());
        mFragments.add(new Step2Fragment());
        mFragments.add(new Step3Fragment());
        mFragments.add(new Step4Fragment());
        // With a limit of 4 and 4 pages, every step fragment stays alive, so input on earlier
        // steps survives moving between pages.
        viewPager.setOffscreenPageLimit(MAX_PAGE);
    }

    @Override
    public void refreshClick() {
        viewModel.getStepData(YongMaManager.getInstance().getUserId());
    }

    private class StepPagerAdapter extends FragmentPagerAdapter {

        public StepPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {//下一步
            int currentItem = viewPager.getCurrentItem();
            // Nothing is uploaded unless the current fragment's own validation passes.
            BaseStepFragment fragment = mFragments.get(currentItem);
            if (fragment.validInputParam()) {
                mFragments.get(currentItem).uploadStepData((id, success) -> {
                    if (success) {
                        // The id returned by the upload is stored and pushed to every fragment, so
                        // later steps upload against the same user.
                        currentUser.id = id;
                        for (BaseStepFragment mFragment : mFragments) {
                            mFragment.setYongMaUserId(currentUser.id);
                        }
                        int page = currentItem + 1;
                        // For example, position 2 gives page 3, which is shown as step 4 with the
                        // submit label; position 3 gives page 4, which is not below MAX_PAGE and
                        // ends the wizard.
                        if (page < MAX_PAGE) {
                            viewPager.setCurrentItem(page);
                            switchCurrentStep(page + 1);
                            if (page == MAX_PAGE - 1) {
                                btnConfirm.setText("确认并提交");
                            }
                        } else {
                            // For "record", any open LoanRecordActivity is closed and started
                            // again, and the result screen is opened on top of it without extras,
                            // so that screen falls back to the stored user id and the server
                            // status.
                            if ("record".equals(type)) {
                                ActivityStack.getInstance().finishActivity(LoanRecordActivity.class);
                                LoanRecordActivity.start(this, YongMaManager.getInstance().getUserId());
                                startActivity(new Intent(this, ApplyResultActivity.class));
                            } else {
                                ApplyResultActivity.startWaiting(this, YongMaManager.getInstance().getYongMaUserId(),
                                        YongMaManager.getInstance().getQrCodeOrderId());
                            }
                            finish();
                        }
                    }
                });
            }
        }
    }

    private void showNoSaveDialog() {
        // Only confirming the dialog closes the screen; cancelling keeps the entered data.
        DialogUtil.showOKCancelDialog(this, "温馨提示", "你的申请还没有提交，退出界面后需要重新填写信息，确定要退出吗？", dialog -> {
            dialog.dismiss();
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Moving back restores the "next" label, because only the last page shows the submit
        // label.
        int currentItem = viewPager.getCurrentItem();
        int page = currentItem - 1;
        if (page >= 0) {
            btnConfirm.setText("下一步");//去除最后一步的“确认并提交”字样，换回原来的字样
            viewPager.setCurrentItem(page);
            switchCurrentStep(page + 1);
        } else {
            showNoSaveDialog();
        }
    }
}
