/*
 * Shows a withdrawal amount passed in through start and submits it as a withdrawal application.
 * initView sizes a spacer to the status bar and sets the title, initData shows the amount, and
 * tapping apply calls carryPresentSave. That method posts the request off the main thread and
 * closes the screen only when the server reports success.
 */
package com.drabera.activity.headline;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CarryPresentDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    /**
     * Extra key shared by start and initData.
     */
    private static final String CASH_WITHDRAWAL_PRICE = "CASH_WITHDRAWAL_PRICE";
    @BindView(R.id.tv_carry_present_money)
    TextView mTvCarryPresentMoney;
    @BindView(R.id.tv_apply_cash_withdrawal)
    TextView mTvApplyCashWithdrawal;

    private String mCarryPrice;

    @Override
    public int initLayoutId() {
        return R.layout.activity_carry_present_details;
    }

    @Override
    public void initView() {
        // The cast requires the spacer's parent to be a LinearLayout; giving it the status bar
        // height pushes the title below the status bar.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());// 控件的高设成状态栏高度
        mVTitleBar.setLayoutParams(linearParams); //使设置好的布局参数生效
        visible(mIvBack);
        mTvTitleName.setText("提现申请");
    }

    @Override
    public void initData() {
        // The amount is kept as the string received, both for display and as the submitted value,
        // and is null if the extra is missing.
        mCarryPrice = getIntent().getStringExtra(CASH_WITHDRAWAL_PRICE);
        mTvCarryPresentMoney.setText(mCarryPrice);
    }

    public static void start(Activity activity, String carryPrice) {
        Intent intent = new Intent(activity, CarryPresentDetailsActivity.class);
        intent.putExtra(CASH_WITHDRAWAL_PRICE, carryPrice);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_apply_cash_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_apply_cash_withdrawal:
                carryPresentSave();
                break;
            default:
                break;
        }
    }

    private void carryPresentSave() {
        // secret is computed from the map after every other entry is added, so a parameter put in
        // after it would be left out of that computation.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("proposer", AppGetSp.getUserId());
        // The applicant type is sent as the string "2".
        map.put("proposerType", String.valueOf(2));
        map.put("withdrawAmount", mCarryPrice);
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.carryPresentSave(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Code 1 means success, so the server message is shown and the screen
                        // closes; any other code shows the message and leaves the screen open for
                        // another try.
                        if (baseBean.getCode() == 1) {
                            toast(baseBean.getMsg());
                            finish();
                        } else {
                            toast(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("提现申请失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
