/*
 * Shows the user's cash account: two tabbed fragments (earnings detail and withdrawal records) in
 * a view pager, with figures loaded by initRequest into text views and kept in mBean. A tap on the
 * withdraw button checks the stored bind flag and the amount in account. If WeChat is bound and
 * the amount is positive, it opens CarryPresentDetailsActivity. If not bound, a dialog starts
 * UMeng WeChat authorization, and customerSave posts the returned openid and unionid, then on
 * success marks the account bound and opens withdrawal. onActivityResult forwards results to
 * UMShareAPI so the authorization callback can arrive.
 */
package com.drabera.activity.headline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.Constant;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.BaseBean;
import com.drabera.bean.headline.AccountInformationBean;
import com.drabera.fragment.headline.CarryPresentRecordFragment;
import com.drabera.fragment.headline.ObtainIntegralFragment;
import com.drabera.ui.me.RuleExplainActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.WXUtils;
import com.drabera.views.MyDialog;
import com.drabera.views.MyPageAdapter;
import com.drabera.widget.MyViewPager;
import com.tencent.mm.opensdk.utils.Log;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 我的现金账户
 */
public class MyInvitationActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_available_money)
    TextView mTvAvailableMoney;
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStlTab;
    @BindView(R.id.vp_integral)
    MyViewPager mVpIntegral;
    @BindView(R.id.tv_recommend_number)
    TextView mTvRecommendNumber;
    @BindView(R.id.tv_cash_withdrawal)
    TextView mTvCashWithdrawal;
    @BindView(R.id.tv_cumulative_arrival_account)
    TextView mTvCumulativeArrivalAccount;
    @BindView(R.id.tv_account_balance)
    TextView mTvAccountBalance;
    @BindView(R.id.tv_rule_explain)
    TextView mTvRuleExplain;
    /**
     * Set only when the account request succeeds; both withdrawal paths read getTxAccount from it.
     */
    private AccountInformationBean mBean;

    private List<BaseRxFragment> mFragments;
    /**
     * Tab titles pair by index with mFragments, in the same order.
     */
    private String[] mTitles = new String[]{"获取明细", "提现记录"};

    /**
     * Withdrawable amount as text, parsed with Double.parseDouble on withdraw taps. It comes from
     * the "account" extra, or from txAccount after loading when no extra was given.
     */
    private String account;

    @Override
    public int initLayoutId() {
        return R.layout.activity_my_invitation;
    }

    @Override
    public void initView() {
        // start() puts no "account" extra, so this is null when launched that way.
        account = getIntent().getStringExtra("account");

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        visible(mIvBack);
        mTvTitleName.setText("现金账户");
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(new ObtainIntegralFragment());
        mFragments.add(new CarryPresentRecordFragment());//提现记录
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mVpIntegral.setAdapter(adapter);
        mStlTab.setViewPager(mVpIntegral);
        // With two fragments the limit is 1, so both pages stay alive when switching tabs.
        mVpIntegral.setOffscreenPageLimit(mFragments.size() - 1);

    }

    @Override
    protected void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // secret must be computed after id is added so it covers it.
        map.put("id", AppGetSp.getUserId());
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.getShareAccountInfoById(map)
                .compose(new RxSimpleTransformer<AccountInformationBean>())
                .subscribe(new SimpleObserver<AccountInformationBean>(mActivity) {
                    @Override
                    public void onNext(AccountInformationBean bean) {
                        super.onNext(bean);
                        mBean = bean;
                        // Concatenating with an empty string turns txAccount into text for
                        // setText.
                        mTvAvailableMoney.setText("" + mBean.getTxAccount());
                        //账户余额
                        mTvAccountBalance.setText(mBean.getYsAccount());
                        //累计到账
                        mTvCumulativeArrivalAccount.setText(mBean.getAccumulatedAccount());
                        //推荐人数
                        mTvRecommendNumber.setText(mBean.getRecommendedUserNum() + "人");
                        // A value passed in the extra takes precedence; the loaded txAccount only
                        // fills account when none was given.
                        if (account == null) {
                            account = String.valueOf(mBean.getTxAccount());
                        }

                    }
                });
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyInvitationActivity.class);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_cash_withdrawal, R.id.tv_rule_explain, R.id.ll_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_recommend:
                MyRecommendPersonnelActivity.start(mActivity);
                break;
            case R.id.tv_cash_withdrawal:
                //提现
                if (AppGetSp.getisBind().equals("1")) {
                    if (account != null && Double.parseDouble(account) > 0) {
                        // The amount passed on comes from mBean, not from account.
                        CarryPresentDetailsActivity.start(mActivity, String.valueOf(mBean.getTxAccount()));
                    } else {
                        ToastUtils.showShort("您当前的账户余额不能提现,请再分享...");
                    }
                } else if (AppGetSp.getisBind().equals("0")) {
                    if (account != null && Double.parseDouble(account) > 0) {
                        // Offers to bind WeChat before any withdrawal.
                        dialog("温馨提示\n是否立即绑定微信");
                    } else {
                        ToastUtils.showShort("您当前的账户余额不能提现,请再分享...");
                    }
                }

                break;
            //规则说明
            case R.id.tv_rule_explain:
                RuleExplainActivity.start(mActivity, Constant.rule_explain_url);
                break;
            default:
                break;
        }
    }

    /**
     * The right button starts authorization only when WeChat is installed, and the dialog stays
     * open otherwise; the left button just dismisses.
     */
    public void dialog(String title) {
        MyDialog myDialog = new MyDialog(mActivity, R.style.MyDialo, title, "取消", "打开",
                new MyDialog.DialogClickListener() {
                    @Override
                    public void onRightBtnClick(Dialog dialog) {
                        if (!WXUtils.isWXAppInstalled(mActivity)) {
                            com.drabera.utils.ToastUtils.textToast(mActivity, "您还未安装微信客户端");
                        } else {
                            authorization(SHARE_MEDIA.WEIXIN);
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onLeftBtnClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
        myDialog.show();
    }

    /*授权*/
    private void authorization(SHARE_MEDIA share_media) {
        // Only onComplete carries on to binding; start, error and cancel are just logged.
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, share_media, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("authorization", "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.d("authorization", "onComplete 授权完成");

                String uid = data.get("uid");
                openid = data.get("openid");//微信平台用户id
                unionid = data.get("unionid");
                String access_token = data.get("access_token");
                String refresh_token = data.get("refresh_token");
                String expires_in = data.get("expires_in");
                name = data.get("name");//用户昵称
                gender = data.get("gender");//用户性别
                iconurl = data.get("iconurl");//用户头像
                // The binding request uses openid and unionid from WeChat, but customerSave takes
                // nickname, icon and sex from the profile stored in AppGetSp.
                customerSave(unionid, openid);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable t) {
                Log.d("authorization", "onError 授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                Log.d("authorization", "onCancel 授权取消");
            }

        });
    }

    /**
     * Written by the authorization callback.
     */
    private String openid;
    private String unionid;
    private String name;
    private String gender;
    private String iconurl;

    private void customerSave(String unionid, String openid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", AppGetSp.getUserCustId());//用户id
        params.put("isBind", "1");//是否绑定
        params.put("unionId", unionid);//用户唯一标识
        params.put("nickName", AppGetSp.getUsername());//昵称
        params.put("icon", AppGetSp.getUserPhoto());
        params.put("sex", AppGetSp.getUserSex());//性别
        params.put("openId", openid);//微信平台用户id
        params.put("clientType", "安卓");//客户端类型
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // toasts and the activity start in onNext touch the UI safely.
        RetrofitManager.sApiService().customerSave(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Code 1 stores isBind as "1" and goes straight to withdrawal; code 2
                        // means this WeChat account is already bound; any other code shows the
                        // server's message.
                        if (bean.getCode() == 1) {
                            com.drabera.utils.ToastUtils.textToast(mActivity, "绑定成功！");
                            SPUtils.getInstance().put("isBind", "1");
                            CarryPresentDetailsActivity.start(mActivity, String.valueOf(mBean.getTxAccount()));
                        } else if (bean.getCode() == 2) {
                            com.drabera.utils.ToastUtils.textToast(mActivity, "此微信号已被绑定！");
                        } else {
                            com.drabera.utils.ToastUtils.textToast(mActivity, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures only show a retry toast; nothing is stored.
                        com.drabera.utils.ToastUtils.textToast(mActivity, "绑定失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result to UMShareAPI lets the SDK finish WeChat authorization and call the
        // UMAuthListener.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }


}
