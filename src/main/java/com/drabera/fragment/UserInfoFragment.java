/*
 * Builds a profile screen from three four-column icon grids and a header of clickable views, each
 * tap opening another activity through the ActivityUtils builder. initView fills the service,
 * order and main grids from parallel title and drawable arrays and hooks the header views to the
 * shared onclick listener, which routes by view id. Grid taps are routed by item position instead.
 * onResume refreshes the user-name label on every resume from the stored login status, and the
 * order button and the order grid only navigate when AppGetSp.isLoginToLogin returns true.
 */
package com.drabera.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.headline.MyInvitationActivity;
import com.drabera.activity.union.UnionMyCouponActivity;
import com.drabera.adapter.CommonGridAdapter;
import com.drabera.bean.MyLogoBean;
import com.drabera.ui.account.LoginActivity;
import com.drabera.ui.first.DoctorHospitalActivity;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.ui.me.AppraiseActivity;
import com.drabera.ui.me.CashierActivity;
import com.drabera.ui.me.CompanyQueryActivity;
import com.drabera.ui.me.DoctorQueryActivity;
import com.drabera.ui.me.MyAdressActivity;
import com.drabera.ui.me.MyAttentionFansActivity;
import com.drabera.ui.me.MyCollectionActivity;
import com.drabera.ui.me.OldAppointmentActivity;
import com.drabera.ui.me.ShopHasActivity;
import com.drabera.ui.me.SignedConfirmActivity;
import com.drabera.ui.me.order.MyOrderActivity;
import com.drabera.ui.me.setting.SettingActivity;
import com.drabera.activity.shopcart.ShopCartActivity;
import com.drabera.utils.launcher.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInfoFragment extends BaseFragment {
    @BindView(R.id.grid)
    RecyclerView mGrid;
    @BindView(R.id.service_grid)
    RecyclerView mServiceGrid;
    @BindView(R.id.order_grid)
    RecyclerView mOrderGrid;
    @BindView(R.id.ic_setting)
    TextView mIcSetting;
    @BindView(R.id.collection)
    RelativeLayout mCollection;
    @BindView(R.id.attention)
    RelativeLayout mAttention;
    @BindView(R.id.fans)
    RelativeLayout mFans;
    @BindView(R.id.user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;

    /**
     * One adapter per grid: adapter feeds mGrid, adapterOrder feeds mOrderGrid and adapterService
     * feeds mServiceGrid.
     */
    private CommonGridAdapter adapter, adapterOrder, adapterService;
    /**
     * Parallel with serviceImages: item i pairs serviceTitle[i] with serviceImages[i], and
     * setService loops over the title count, so both arrays must keep the same length, four here.
     */
    private String[] serviceTitle = {"我的预约", "手签确认", "深度参评", "我的卡券"};
    private Integer[] serviceImages = {R.drawable.wodeyuyue_my, R.drawable.shouqianqueren_my,
            R.drawable.wodeyaoqing_my, R.drawable.wodekaquan_my};
    /**
     * Parallel with orderImages in the same way; the four entries fill a single row of the
     * four-column order grid.
     */
    private String[] orderTitle = {"待付款", "待使用", "待评价", "退款"};
    private Integer[] orderImages = {R.drawable.daifukuan_my, R.drawable.daishiyong_my,
            R.drawable.daipingjia_my, R.drawable.tuikuan_my};
    /**
     * Parallel with myImages, ten entries each; in four columns they form three rows of 4, 4 and
     * 2, and the click handler in setMyGrid matches positions 0 to 9 against this order.
     */
    private String[] myTitle = {"去过的店", "收银确认", "服务评价", "我的消息", "我的积分", "我的共享", "药品验真", "安心保障", "企业查询", "医生查询"};
    private Integer[] myImages = {R.drawable.huiyuanzhongxin_my, R.drawable.shouyinqueren_my,
            R.drawable.fuwupingjia_my, R.drawable.wodexiaoxi_my, R.drawable.wodejifen_my,
            R.drawable.wodegongxiang_my, R.drawable.yaopinyanzhen_my, R.drawable.anxinbaozhang_my,
            R.drawable.qiyechaxun_my, R.drawable.yishengchaxun_my};

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_me;
    }

    @Override
    protected void initView(View v) {
        setService();
        setOrder();
        setMyGrid();
        // The user-name label is not given the listener here; onResume attaches it only while
        // logged out.
        mIcSetting.setOnClickListener(onclick);
        mCollection.setOnClickListener(onclick);
        mAttention.setOnClickListener(onclick);
        mFans.setOnClickListener(onclick);
        mIvPhoto.setOnClickListener(onclick);
    }

    /**
     * Butter Knife attaches this handler to my_order at bind time. It opens the order screen with
     * position passed as the string "0", and only if the login check passes.
     */
    @OnClick({R.id.my_order})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.my_order:
                if (AppGetSp.isLoginToLogin(getContext())) {
                    ActivityUtils.from(getActivity()).to(MyOrderActivity.class)
                            .defaultAnimate()
                            .extra("position", "0")
                            .go();
                }
                break;
        }
    }

    /**
     * Field initializer, so the listener exists as soon as the fragment is constructed, before
     * initView and onResume attach it. A click from a view whose id has no case is ignored.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ic_setting:
                    ActivityUtils.from(getActivity()).to(SettingActivity.class)
                            .defaultAnimate().go();
                    break;
                case R.id.collection:
                    ActivityUtils.from(getActivity()).to(MyCollectionActivity.class)
                            .defaultAnimate().go();
                    break;
                // Attention and fans open the same activity and differ only in the type extra, "0"
                // for attention and "1" for fans.
                case R.id.attention:
                    ActivityUtils.from(getActivity()).to(MyAttentionFansActivity.class)
                            .defaultAnimate()
                            .extra("type", "0")
                            .go();
                    break;
                case R.id.fans:
                    ActivityUtils.from(getActivity()).to(MyAttentionFansActivity.class)
                            .defaultAnimate()
                            .extra("type", "1")
                            .go();
                    break;
                // The avatar opens the account screen keyed by the stored user id.
                case R.id.iv_photo:
                    ActivityUtils.from(getActivity()).to(AccountInfoActivity.class)
                            .defaultAnimate()
                            .extra("id", AppGetSp.getUserId())
                            .go();
                    break;
                // Reached only while logged out, since that is the only time onResume gives the
                // label this listener.
                case R.id.user_name:
                    ActivityUtils.from(getActivity()).to(LoginActivity.class)
                            .defaultAnimate().extra("", "")
                            .go();
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the login screen updates the label. When
        // logged in, the label is disabled, so the listener attached during an earlier logged-out
        // resume no longer fires; when logged out it shows the login prompt and is clickable.
        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
            mTvUserName.setText(AppGetSp.getUsername());
            mTvUserName.setEnabled(false);
        } else {
            mTvUserName.setText("登录/注册");
            mTvUserName.setEnabled(true);
            mTvUserName.setOnClickListener(onclick);
        }
    }

    private void setService() {
        List<MyLogoBean> beans = new ArrayList<>();
        // One item per title, taking the image at the same index.
        for (int i = 0; i < serviceTitle.length; i++) {
            beans.add(new MyLogoBean(serviceImages[i], serviceTitle[i]));
        }
        // Four columns, so the four service items take exactly one row.
        mServiceGrid.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapterService = new CommonGridAdapter();
        adapterService.setNewData(beans);
        mServiceGrid.setAdapter(adapterService);
        // With nested scrolling off, the grid does not take part in scroll gestures of an
        // enclosing nested-scrolling parent, leaving that parent to scroll the whole page.
        mServiceGrid.setNestedScrollingEnabled(false);
        adapterService.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow serviceTitle: 0 and 1 go through the ActivityUtils builder,
                // while 2 and 3 call each activity's own static start method.
                switch (position) {
                    case 0:
                        ActivityUtils.from(getActivity()).to(OldAppointmentActivity.class)
                                .defaultAnimate().extra("", "")
                                .go();
                        break;
                    case 1:
                        ActivityUtils.from(getActivity()).to(SignedConfirmActivity.class)
                                .defaultAnimate().extra("", "")
                                .go();

                        break;
                    case 2:
                        MyInvitationActivity.start(getActivity());
                        break;
                    case 3:
                        UnionMyCouponActivity.start(getActivity());
                        break;
                }
            }
        });
    }

    private void setOrder() {
        List<MyLogoBean> beans = new ArrayList<>();
        for (int i = 0; i < orderTitle.length; i++) {
            beans.add(new MyLogoBean(orderImages[i], orderTitle[i]));
        }
        // Same setup as setService: four columns, one row, nested scrolling off.
        mOrderGrid.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapterOrder = new CommonGridAdapter();
        adapterOrder.setNewData(beans);
        mOrderGrid.setAdapter(adapterOrder);
        mOrderGrid.setNestedScrollingEnabled(false);
        adapterOrder.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The login check wraps every tap. Positions 0 to 2 all open MyOrderActivity with
                // identical extras, and position 3 has no case, so tapping it does nothing.
                if (AppGetSp.isLoginToLogin(getContext())) {
                    switch (position) {
                        case 0:
                            ActivityUtils.from(getActivity()).to(MyOrderActivity.class)
                                    .defaultAnimate().extra("", "")
                                    .go();
                            break;
                        case 1:
                            ActivityUtils.from(getActivity()).to(MyOrderActivity.class)
                                    .defaultAnimate().extra("", "")
                                    .go();
                            break;
                        case 2:
                            ActivityUtils.from(getActivity()).to(MyOrderActivity.class)
                                    .defaultAnimate().extra("", "")
                                    .go();
                            break;
                    }
                }
            }
        });
    }

    private void setMyGrid() {
        List<MyLogoBean> beans = new ArrayList<>();
        for (int i = 0; i < myTitle.length; i++) {
            beans.add(new MyLogoBean(myImages[i], myTitle[i]));
        }
        // Ten items in four columns give three rows; nested scrolling is turned off as in the
        // other grids.
        mGrid.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new CommonGridAdapter();
        adapter.setNewData(beans);
        mGrid.setAdapter(adapter);
        mGrid.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the myTitle order; 3 and 7 have no case, so those tiles do
                // nothing. Reordering myTitle or myImages changes which tile opens which screen,
                // since this switch is keyed on position only.
                switch (position) {
                    case 0:
                        ActivityUtils.from(getActivity()).to(ShopHasActivity.class)
                                .defaultAnimate().extra("", "")
                                .go();
                        break;
                    case 1:
                        ActivityUtils.from(getActivity()).to(CashierActivity.class)
                                .defaultAnimate().extra("", "")
                                .go();
                        break;
                    case 2:
                        ActivityUtils.from(getActivity()).to(AppraiseActivity.class)
                                .defaultAnimate().extra("", "")
                                .go();
                        break;
                    case 4:
                        ActivityUtils.from(getActivity()).to(MyAdressActivity.class)
                                .defaultAnimate().extra("", "")
                                .go();
                        break;
                    case 5:
                        ActivityUtils.from(getActivity()).to(DoctorHospitalActivity.class)
                                .defaultAnimate().extra("", "")
                                .go();
                        break;
                    case 6:
                        ActivityUtils.from(getActivity()).to(ShopCartActivity.class)
                                .defaultAnimate().extra("", "")
                                .go();
                        break;
                    case 8:
                        ActivityUtils.from(getActivity()).to(CompanyQueryActivity.class)
                                .defaultAnimate().extra("", "")
                                .go();
                        break;
                    case 9:
                        ActivityUtils.from(getActivity()).to(DoctorQueryActivity.class)
                                .defaultAnimate().extra("", "")
                                .go();
                        break;
                }
            }
        });
    }
}
