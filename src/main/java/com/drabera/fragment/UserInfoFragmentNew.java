/*
 * Renders the signed-in user's "me" tab: static grids are built once in initView, and each
 * onResume re-reads login state and profile values from shared preferences and then starts
 * asynchronous requests whose Rx observers write counts, balances and a banner into the bound
 * views on the main thread. mInforBean is the one piece of shared state: queryOneByCondition fills
 * it and the click handlers read it to pass points and balance to the next screen. Nearly every
 * tap first checks LoginSharedPreferences and sends logged-out users to LoginActivity instead.
 * WeChat binding runs as dialog, then authorization through the UMeng SDK, then customerSave, and
 * EventBus delivers BindingWeChatEvent between onCreate and onDestroy to start the same chain.
 */
package com.drabera.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.headline.AlreadyExchangeActivity;
import com.drabera.activity.headline.EarnIntegralActivity;
import com.drabera.activity.headline.IntegralShopMallActivity;
import com.drabera.activity.headline.MyInvitationActivity;
import com.drabera.activity.union.UnionMyCouponActivity;
import com.drabera.adapter.CommonGridAdapter;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.bean.BaseBean;
import com.drabera.bean.MyLogoBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.headline.AdvertisingPositionBean;
import com.drabera.bean.headline.CustomerInforBean;
import com.drabera.bean.headline.SignInInItBean;
import com.drabera.bean.me.JsonRootBean;
import com.drabera.bean.me.JsonRootBeanOrder;
import com.drabera.event.BindingWeChatEvent;
import com.drabera.ui.account.LoginActivity;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.ui.me.AppraiseActivity;
import com.drabera.ui.me.CashierActivity;
import com.drabera.ui.me.CompanyQueryActivity;
import com.drabera.ui.me.DoctorQueryActivity;
import com.drabera.ui.me.GetMoneyActivity;
import com.drabera.ui.me.MyAttentionFansActivity;
import com.drabera.ui.me.MyCollectionActivity;
import com.drabera.ui.me.OldAppointmentActivity;
import com.drabera.ui.me.QrCAodeaActivity;
import com.drabera.ui.me.ShopHasActivity;
import com.drabera.ui.me.SiginWebViewActivity;
import com.drabera.ui.me.SignedConfirmActivity;
import com.drabera.ui.me.order.MyOrderActivity;
import com.drabera.ui.me.setting.SettingActivity;
import com.drabera.activity.shopcart.ShopCartActivity;
import com.drabera.utils.CProgressDialogUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.WXUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.views.MyDialog;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoFragmentNew extends BaseFragment {
    /**
     * adapter backs the six-item grid built in setMyGrid and adapterOrder the four-item order grid
     * built in setOrder; each is created anew whenever initView runs.
     */
    private CommonGridAdapter adapter, adapterOrder, adapterService;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.user_name)
    TextView mTvUserName;
    @BindView(R.id.rl_Order)
    RelativeLayout mOrder;
    @BindView(R.id.ll_sprouts)
    LinearLayout mSprouts;
    @BindView(R.id.ll_sigin)
    LinearLayout mSigin;
    @BindView(R.id.ll_service)
    LinearLayout mService;
    @BindView(R.id.ll_coupons)
    LinearLayout mCoupons;
    @BindView(R.id.ll_account)
    LinearLayout mAccount;
    @BindView(R.id.order_grid)
    RecyclerView mOrderGrid;
    @BindView(R.id.grid)
    RecyclerView mGrid;
    @BindView(R.id.user_isbind)
    TextView mUserIsbind;
    @BindView(R.id.ic_code)
    TextView mUserCode;
    /**
     * authorization's onComplete writes all five of these from the WeChat profile map, but only
     * openid and unionid are passed on; customerSave takes nickname, icon and sex from AppGetSp
     * instead.
     */
    private String name, iconurl, openid, unionid, gender;
    @BindView(R.id.tv_cash_account)
    TextView mTvCashAccount;
    @BindView(R.id.tv_coupon_number)
    TextView mTvCouponNumber;
    @BindView(R.id.tv_bean_sprouts_numbers)
    TextView mTvBeanSproutsNumbers;
    /**
     * Stays null until queryOneByCondition receives a response with code 1, and the logged-out
     * branch of onResume does not reset it.
     */
    private CustomerInforBean mInforBean;
    @BindView(R.id.ll_appointment)
    LinearLayout mAppointment;
    @BindView(R.id.ic_setting)
    TextView mIcSetting;
    @BindView(R.id.iv_sigin)
    ImageView mIvSigin;
    @BindView(R.id.btn_exchange)
    Button mBtnExchange;
    /**
     * Badge with the signature count; getSigin makes it visible only when the server reports a
     * total above zero, and the logged-out branch hides it.
     */
    @BindView(R.id.siginNum)
    TextView siginNum;
    /**
     * Badge with the order count, made visible by getOrder only when the reported total is above
     * zero.
     */
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.rl_integralShop)
    RelativeLayout rl_integralShop;
    @BindView(R.id.iv_top)
    ImageView iv_top;

    private String[] serviceTitle = {"我的预约", "手签确认", "深度参评", "我的卡券"};
    private Integer[] serviceImages = {
            R.drawable.wodeyuyue_my, R.drawable.shouqianqueren_my,
            R.drawable.wodeyaoqing_my, R.drawable.wodekaquan_my};
    /**
     * Paired by index: setOrder loops over orderTitle.length and reads orderImages[i] for each
     * title, so the image array must be at least as long as the title array.
     */
    private String[] orderTitle = {"待付款", "待使用", "待评价", "退款"};
    private Integer[] orderImages = {R.drawable.daifukuan_my, R.drawable.daishiyong_my,
            R.drawable.daipingjia_my, R.drawable.tuikuan_my};

    /**
     * Paired by index in setMyGrid, and each title's index is also the position tested in that
     * grid's click switch, so reordering this array changes which screen an item opens.
     */
    private String[] myTitle = {"去过的店", "我的收藏", "我的关注", "用户确认", "全民领钱", "关于我们"};
    private Integer[] myImages = {
            R.drawable.huiyuanzhongxin_my, R.drawable.collection_my,
            R.drawable.attention_my,
            R.drawable.shouyinqueren_my,
            R.drawable.getmoney_my, R.drawable.about_my};

    /**
     * Request code passed with GetMoneyActivity in setMyGrid, so that screen's result comes back
     * to this fragment tagged with this value.
     */
    final int GETMONEYACTIVITY_RQUEST_CONSUMER_CORD = 1011;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_me_new;
    }

    @Override
    protected void initView(View v) {
        // Grids are built here, once per view, rather than in onResume, so their items and
        // listeners stay fixed while each resume only changes text, images and badges.
        setOrder();
        setMyGrid();
        mIcSetting.setOnClickListener(onclick);
        mGrid.setNestedScrollingEnabled(false);
        mIvPhoto.setOnClickListener(onclick);
    }

    /**
     * Runs on every return to this tab, so login, name, photo and bind-flag changes made on
     * another screen are shown without rebuilding the view.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Account counts below need both this flag and AppGetSp.isLogin; when only this one holds,
        // the name, photo, badges and bind label update but the three counters keep their previous
        // text.
        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
            mTvUserName.setText(AppGetSp.getUsername());
            // An empty stored photo path falls back to the default icon as a background; any other
            // path is loaded through Glide.
            if (!AppGetSp.getUserPhoto().equals("")) {
                // With the disk cache off and the memory cache skipped, each resume fetches the
                // photo again, so a picture changed on the account screen shows up instead of a
                // cached copy; on load failure icon_my is drawn.
                RequestOptions mRequestOptions = RequestOptions
                        .circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.icon_my)
                        .skipMemoryCache(true);
                Glide.with(getActivity())
                        .load(AppGetSp.getUserPhoto())
                        .apply(mRequestOptions)
                        .into(mIvPhoto);
            } else {
                mIvPhoto.setBackgroundResource(R.drawable.icon_my);
            }
            // A disabled view dispatches no clicks, so the login listener that the logged-out
            // branch attached to the name stops firing once the user is signed in.
            mTvUserName.setEnabled(false);
            mUserIsbind.setVisibility(View.VISIBLE);
            // Stored flag "1" shows the bound text and disables the label; "0" shows the prompt,
            // enables it and attaches a listener that opens dialogIsBand; any other value leaves
            // the label's earlier text and state as they were.
            if (AppGetSp.getisBind().equals("1")) {
                mUserIsbind.setText("已绑定微信账号");
                mUserIsbind.setEnabled(false);
            } else if (AppGetSp.getisBind().equals("0")) {
                mUserIsbind.setText("绑定微信账号>");
                mUserIsbind.setEnabled(true);
                mUserIsbind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogIsBand("温馨提示\n是否立即绑定微信");
                    }
                });
            }
            // Both requests run on every resume and answer independently, so either badge may
            // update first.
            getSigin();
            getOrder();


            if (AppGetSp.isLogin(getContext())) {
                queryOneByCondition();
            }

        } else {
            mTvUserName.setText("登录/注册");
            mTvUserName.setEnabled(true);
            mTvUserName.setOnClickListener(onclick);
            GlideUtils.loadAllRoundImage("", mIvPhoto, 100);
            mIvPhoto.setBackgroundResource(R.drawable.icon_my);
            mUserIsbind.setVisibility(View.GONE);
            // Counters are reset to zero text here because queryOneByCondition, the only code that
            // fills them, runs only in the logged-in branch.
            mTvCashAccount.setText("0.00");
            mTvCouponNumber.setText("0");
            mTvBeanSproutsNumbers.setText("0");
            siginNum.setVisibility(View.GONE);
        }

        // The banner request runs whether or not anyone is signed in.
        getAdvertRecord();

    }

    /**
     * Shared handler for the settings icon, the name and the photo, dispatched by view id; an id
     * with no case is ignored.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ic_setting:
                    if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                        ActivityUtils.from(getActivity()).to(SettingActivity.class).defaultAnimate().go();
                    } else {
                        ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                    }
                    break;
                // Only acts when logged out; for a signed-in user the name is disabled in onResume
                // and this case does nothing.
                case R.id.user_name:
                    if (!LoginSharedPreferences.getInstance().getLoginStatus()) {
                        ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                    }
                    break;
                case R.id.iv_photo:
                    if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                        // Passes the stored user id under the key "id" to the account screen.
                        ActivityUtils.from(getActivity()).to(AccountInfoActivity.class).defaultAnimate().extra("id", AppGetSp.getUserId()).go();
                    } else {
                        ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                    }
                    break;
            }
        }
    };

    /**
     * ButterKnife binds these eleven ids to one handler; every case except rl_integralShop checks
     * login status first and sends a logged-out user to LoginActivity.
     */
    @OnClick({R.id.ll_sprouts, R.id.iv_sigin, R.id.ic_code, R.id.ll_sigin, R.id.ll_account, R.id.btn_exchange, R.id.rl_Order, R.id.ll_appointment, R.id.ll_coupons, R.id.ll_service, R.id.rl_integralShop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sprouts:
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    // mInforBean is assigned only by a successful queryOneByCondition response.
                    // The point value passed here is the one from the last such response; before
                    // one, none is passed and EarnIntegralActivity queries the points itself.
                    EarnIntegralActivity.start(getActivity() , mInforBean == null ? null : String.valueOf(mInforBean.getPoint()));
                } else {
                    ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                }
                break;
            // Same destination and same extra as ll_sprouts, so the sign-in icon and the points
            // row open the same screen.
            case R.id.iv_sigin:
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    EarnIntegralActivity.start(getActivity() , mInforBean == null ? null : String.valueOf(mInforBean.getPoint()));
                } else {
                    ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                }
                break;
            // Opens QrCAodeaActivity for a signed-in user with the same empty extra used for the
            // login screen.
            case R.id.ic_code:
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    ActivityUtils.from(getActivity()).to(QrCAodeaActivity.class).defaultAnimate().extra("", "").go();
                } else {
                    ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                }
                break;
            // The integral shop opens with no login check, unlike every other target in this
            // handler.
            case R.id.rl_integralShop:
                IntegralShopMallActivity.start(getActivity());
                break;
            case R.id.ll_sigin:
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    ActivityUtils.from(getActivity()).to(SignedConfirmActivity.class).defaultAnimate().extra("", "").go();
                } else {
                    ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                }
                break;
            case R.id.ll_account:
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    // Passes the cash account string from the last account query, or none before
                    // one, and MyInvitationActivity then takes the balance it loads itself.
                    ActivityUtils.from(getActivity()).to(MyInvitationActivity.class).defaultAnimate().extra("account", mInforBean == null ? null : mInforBean.getAccount()).go();
                } else {
                    ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                }
                break;
            case R.id.btn_exchange:
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    AlreadyExchangeActivity.start(getActivity());
                } else {
                    ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                }
                break;
            // Opens the order list with position "0", one below the lowest value the order grid
            // items pass.
            case R.id.rl_Order:
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    ActivityUtils.from(getActivity()).to(MyOrderActivity.class).defaultAnimate().extra("position", "0").go();
                } else {
                    ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                }
                break;
            case R.id.ll_appointment:
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    ActivityUtils.from(getActivity()).to(OldAppointmentActivity.class).defaultAnimate().extra("", "").go();
                } else {
                    ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                }
                break;
            case R.id.ll_coupons:
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    UnionMyCouponActivity.start(getActivity());
                } else {
                    ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                }
                break;
            case R.id.ll_service:
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    ActivityUtils.from(getActivity()).to(AppraiseActivity.class).defaultAnimate().extra("", "").go();
                } else {
                    ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                }
                break;
        }
    }

    /**
     * Builds the four order items, one per orderTitle entry, and maps a tap at grid position p to
     * MyOrderActivity with the extra "position" set to p + 1 as a string; for example the third
     * item, position 2, passes "3".
     */
    private void setOrder() {
        List<MyLogoBean> beans = new ArrayList<>();
        for (int i = 0; i < orderTitle.length; i++) {
            beans.add(new MyLogoBean(orderImages[i], orderTitle[i]));
        }
        // Four columns with four items lay the order grid out as a single row.
        mOrderGrid.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapterOrder = new CommonGridAdapter();
        adapterOrder.setNewData(beans);
        mOrderGrid.setAdapter(adapterOrder);
        // Nested scrolling is off so the grid does not scroll on its own inside the surrounding
        // layout.
        mOrderGrid.setNestedScrollingEnabled(false);
        adapterOrder.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                            ActivityUtils.from(getActivity()).to(MyOrderActivity.class).defaultAnimate().extra("position", "1").go();
                        } else {
                            ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                        }
                        break;

                    case 1:
                        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                            ActivityUtils.from(getActivity()).to(MyOrderActivity.class).defaultAnimate().extra("position", "2").go();
                        } else {
                            ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                        }
                        break;
                    case 2:
                        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                            ActivityUtils.from(getActivity()).to(MyOrderActivity.class).defaultAnimate().extra("position", "3").go();
                        } else {
                            ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                        }
                        break;
                    case 3:
                        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                            ActivityUtils.from(getActivity()).to(MyOrderActivity.class).defaultAnimate().extra("position", "4").go();
                        } else {
                            ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds one item per myTitle entry; with six titles and four columns the grid shows a row of
     * four and a row of two, and positions 0 to 5 are the reachable cases of the click switch.
     */
    private void setMyGrid() {
        List<MyLogoBean> beans = new ArrayList<>();
        for (int i = 0; i < myTitle.length; i++) {
            beans.add(new MyLogoBean(myImages[i], myTitle[i]));
        }
        mGrid.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new CommonGridAdapter();
        adapter.setNewData(beans);
        mGrid.setAdapter(adapter);
        mGrid.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 through 4 require a login; position 5, the about page, opens for
                // anyone.
                switch (position) {
                    case 0:
                        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                            ActivityUtils.from(getActivity()).to(ShopHasActivity.class).defaultAnimate().extra("", "").go();
                        } else {
                            ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                        }
                        break;
                    case 1:
                        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                            ActivityUtils.from(getActivity()).to(MyCollectionActivity.class).defaultAnimate().go();
                        } else {
                            ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                        }
                        break;
                    case 2:
                        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                            // Passes type "0" to MyAttentionFansActivity.
                            ActivityUtils.from(getActivity()).to(MyAttentionFansActivity.class).defaultAnimate().extra("type", "0").go();
                        } else {
                            ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                        }
                        break;
                    case 3:
                        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                            ActivityUtils.from(getActivity()).to(CashierActivity.class).defaultAnimate().extra("", "").go();
                        } else {
                            ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                        }
                        break;
                    case 4:
                        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                            // Uses Fragment.startActivityForResult instead of ActivityUtils so
                            // that the result is delivered back to this fragment with
                            // GETMONEYACTIVITY_RQUEST_CONSUMER_CORD.
                            startActivityForResult(new Intent(getActivity(), GetMoneyActivity.class), GETMONEYACTIVITY_RQUEST_CONSUMER_CORD);
                        } else {
                            ActivityUtils.from(getActivity()).to(LoginActivity.class).defaultAnimate().extra("", "").go();
                        }
                        break;
                    case 5:
                        // Opens the about page inside SiginWebViewActivity, passing the page
                        // address and the title as extras.
                        ActivityUtils.from(getActivity()).to(SiginWebViewActivity.class).defaultAnimate().extra("url", "http://img.shop.example/h5/index.html#/aboutUs").extra("title", "关于").go();
                        break;
                    case 6:
                        ActivityUtils.from(getActivity()).to(ShopCartActivity.class).defaultAnimate().extra("", "").go();
                        break;
                    case 8:
                        ActivityUtils.from(getActivity()).to(CompanyQueryActivity.class).defaultAnimate().extra("", "").go();
                        break;
                    case 9:
                        ActivityUtils.from(getActivity()).to(DoctorQueryActivity.class).defaultAnimate().extra("", "").go();
                        break;
                }
            }
        });
    }

    /**
     * Confirmation dialog shown when a BindingWeChatEvent arrives; the right button begins WeChat
     * authorization and the left one only closes the dialog.
     */
    public void dialog(String title) {
        new MyDialog(getActivity(), R.style.MyDialo, title, "取消", "打开", new MyDialog.DialogClickListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                // Without WeChat installed, only a toast is shown and the dialog stays open so the
                // user can cancel.
                if (!WXUtils.isWXAppInstalled(getActivity())) {
                    ToastUtils.textToast(getActivity(), "您还未安装微信客户端");
                } else {
                    // The progress dialog opened here is closed by whichever of authorization's
                    // onComplete, onError or onCancel runs.
                    CProgressDialogUtils.showProgressDialog(getActivity());
                    authorization(SHARE_MEDIA.WEIXIN);
                    dialog.dismiss();
                }
            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Asks the UMeng SDK for the user's WeChat profile. Only onComplete continues the flow, by
     * calling customerSave. onError and onCancel log and close the progress dialog.
     */
    private void authorization(SHARE_MEDIA share_media) {
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("authorization", "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.d("authorization", "onComplete 授权完成");
                //这些可以获取
                String uid = data.get("uid");
                // Only openid and unionid travel on to customerSave; uid and the token values stay
                // local to this callback.
                openid = data.get("openid");
                unionid = data.get("unionid");//微信unionid
                String access_token = data.get("access_token");
                String refresh_token = data.get("refresh_token");
                String expires_in = data.get("expires_in");
                name = data.get("name");
                gender = data.get("gender");//性别
                iconurl = data.get("iconurl");//头像地址
                // The progress dialog is closed before customerSave is sent, so no spinner is
                // visible while the server request is pending.
                CProgressDialogUtils.cancelProgressDialog();
                customerSave(unionid, openid);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Log.d("authorization", "onError 授权失败");
                CProgressDialogUtils.cancelProgressDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.d("authorization", "onCancel 授权取消");
                CProgressDialogUtils.cancelProgressDialog();
            }
        });
    }

    /**
     * Sends a bind request to customerSave, marking the customer id from AppGetSp as bound to the
     * given unionId and openId together with the stored nickname, photo and sex; code 1 means
     * bound, code 2 means this WeChat account is already bound, and any other code shows the
     * server's message.
     */
    private void customerSave(String unionid, String openId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", AppGetSp.getUserCustId());
        map.put("isBind", "1");
        map.put("unionId", unionid);
        map.put("nickName", AppGetSp.getUsername());
        map.put("icon", AppGetSp.getUserPhoto());
        map.put("sex", AppGetSp.getUserSex());
        map.put("openId", openId);
        map.put("clientType", "安卓");
        RetrofitManager.sApiService().customerSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // On success the label text changes right away and the "isBind" key is set
                        // to "1" in SPUtils' default store; onResume sets the label's text and
                        // enabled state again from AppGetSp.getisBind on the next resume.
                        if (bean.getCode() == 1) {
                            ToastUtils.textToast(getActivity(), "绑定成功！");
                            mUserIsbind.setText("已绑定");
                            SPUtils.getInstance().put("isBind", "1");
                        } else if (bean.getCode() == 2) {
                            ToastUtils.textToast(getActivity(), "此微信号已被绑定！");
                        } else {
                            ToastUtils.textToast(getActivity(), bean.getMsg());
                        }

                    }

                    // A failed request ends here and leaves the screen unchanged, with no toast.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Registration spans onCreate to onDestroy, the fragment's whole life, so a BindingWeChatEvent
     * posted while another screen is in front still reaches onEventBindingWeChat.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);   //订阅事件
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);  //取消订阅事件
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which dialog needs because it builds
     * and shows a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBindingWeChat(BindingWeChatEvent event) {
        dialog("“胚豆”想要打开“微信”");
    }

    /**
     * Loads the account summary that fills the cash, coupon and points counters and mInforBean.
     */
    private void queryOneByCondition() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", AppGetSp.getUserId());
        // The secret is computed over the map as it stands, so it has to be the last entry added;
        // anything put in afterwards would not be covered by it.
        map.put("secret", NetWorkUtils.getSecret(map));
        RetrofitManager.sApiService().queryOneByCondition(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<CustomerInforBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<CustomerInforBean> bean) {
                        // Only code 1 updates anything; any other code leaves mInforBean and the
                        // three counters as they were.
                        if (bean.getCode() == 1) {

                            // Replaces the shared value that onViewClicked reads when opening the
                            // points and invitation screens.
                            mInforBean = bean.getData();

                            // A null or empty account string shows "0.00"; any other value is
                            // shown as received, with no reformatting.
                            if (!TextUtils.isEmpty(mInforBean.getAccount())) {
                                mTvCashAccount.setText("" + mInforBean.getAccount());
                            } else {
                                mTvCashAccount.setText("0.00");
                            }
                            mTvCouponNumber.setText("" + mInforBean.getCouponNum());
                            mTvBeanSproutsNumbers.setText("" + mInforBean.getPoint());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Prompt opened by the bind label in onResume; unlike dialog, its right button neither checks
     * that WeChat is installed nor shows a progress dialog before calling authorization.
     */
    private void dialogIsBand(String title) {
        new MyDialog(getActivity(), R.style.MyDialo, title, "暂不绑定", "立即绑定", new MyDialog.DialogClickListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                authorization(SHARE_MEDIA.WEIXIN);
                dialog.dismiss();
            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Counts signatures for the customer id with a single page of up to 1000 items and isSignature
     * "1", and only the total from the response is used.
     */
    private void getSigin() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        map.put("isSignature", "1");
        map.put("peopleId", AppGetSp.getUserCustId());
        String organId = AppGetSp.getOrganId();
        // The stored organ id can be the literal text "null", so it is sent only when it is
        // neither a null reference nor that text.
        if (organId != null && !organId.equals("null")) {
            map.put("organId", AppGetSp.getOrganId());
        }
        RetrofitManager.sApiService().getSignListNum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonRootBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonRootBean bean) {
                        // A total of, say, 3 makes the badge visible with "3"; a total of 0 or a
                        // missing data block leaves the badge's visibility and text as they were.
                        if (bean.getData() != null && bean.getData().getTotal() > 0) {
                            siginNum.setVisibility(View.VISIBLE);
                            Log.i("siginNum", "" + bean.getData().getTotal());
                            if (bean.getData() != null) {
                                siginNum.setText("" + bean.getData().getTotal());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one page of up to 1000 orders for the user id with osId "1" and empty filter values,
     * and only the total count from the response is used.
     */
    private void getOrder() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("orderNo", "");
        map.put("osId", "1");
        map.put("mobile", "");
        map.put("organName", "");
        map.put("commodityName", "");
        map.put("custId", AppGetSp.getUserId());
        map.put("isToday", "");
        map.put("isShare", "");
        map.put("pageNum", String.valueOf(1));
        map.put("pageSize", String.valueOf(1000));
        // Added last because getSecret is computed over every entry already in the map.
        map.put("secret", NetWorkUtils.getSecret(map));

        RetrofitManager.sApiService().orderlist4PageNo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonRootBeanOrder>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonRootBeanOrder bean) {
                        // A total of 5 shows the badge with "5"; a total of 0 or missing data
                        // leaves it untouched.
                        if (bean.getData() != null && bean.getData().getTotal() > 0) {
                            orderNo.setVisibility(View.VISIBLE);
                            if (bean.getData() != null) {
                                orderNo.setText("" + bean.getData().getTotal());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the banner for the fixed place value through RxSimpleTransformer and SimpleObserver,
     * unlike the other requests here, which subscribe with plain Observers.
     */
    private void getAdvertRecord() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("place", "1545033676009");
        map.put("secret", NetWorkUtils.getSecret(map));

        RetrofitManager.sApiService().getAdvertRecord(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<PagesBean<AdvertisingPositionBean>>(getActivity()) {
                    @Override
                    public void onNext(PagesBean<AdvertisingPositionBean> beanPagesBean) {
                        // SimpleObserver's own onNext runs before the list is examined.
                        super.onNext(beanPagesBean);
                        // A null or empty list returns early and leaves iv_top unchanged;
                        // otherwise only the first entry's picture is loaded and any later entries
                        // are ignored.
                        if (beanPagesBean.getData() == null || beanPagesBean.getData().size() == 0) {
                            return;
                        }

                        GlideUtils.loadImageViewLoading(beanPagesBean.getData().get(0).getPictureUrl(), iv_top);
                    }
                });
    }

    /**
     * Sends the user id and secret to customerSignList; onNext only hands the response to
     * SimpleObserver, and nothing here reads it.
     */
    private void SignList() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("secret", NetWorkUtils.getSecret(map));
        RetrofitManager.sApiService().customerSignList(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<SignInInItBean>(getActivity()) {
                    @Override
                    public void onNext(SignInInItBean bean) {
                        super.onNext(bean);
                    }
                });
    }
}
