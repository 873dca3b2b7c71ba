/*
 * Lists the current user's coupons in a two-column grid that is fetched page by page. initRequest
 * sends the user id, two fixed filter values, the paging fields and a secret built from them. It
 * passes the adapter and pageNum to RxPageTransformer, so its own onNext only toggles the
 * empty-state text. Scrolling to the end increments pageNum and requests again. Item buttons
 * either open NoCashCouponActivity for that coupon with issave false or show a QR dialog directly.
 * The history button opens MyCardTicketActivity.
 */
package com.drabera.activity.union;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.MyCouponAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.PagesBean;
import com.drabera.bean.headline.MyCouponBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.EncodingUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.GridSpacingItemDecoration;
import com.drabera.widget.dialog.CouponQRCodeDialogFragment;

import java.util.HashMap;
import java.util.List;

/**
 * 我的优惠券
 */
public class UnionMyCouponActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * Holds every coupon received so far, across pages; item clicks index into its data by adapter
     * position.
     */
    private MyCouponAdapter mAdapter;

    @Override
    public int initLayoutId() {
        return R.layout.activity_union_my_coupon;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack);
        mTvTitleName.setText("我的优惠券");
    }

    @Override
    public void initData() {
        mRvCoupon.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Column count matches the layout manager's 2; the 15dp spacing is converted to pixels for
        // the current screen.
        mRvCoupon.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dip2px(mActivity, 15), false));
        mAdapter = new MyCouponAdapter();
        mRvCoupon.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyCouponBean couponBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.check:
                        // Passing false means the details screen shows the QR code on tv_receive
                        // rather than claiming the coupon again.
                        NoCashCouponActivity.start(mActivity, couponBean, false);
                        break;
                    case R.id.tv_use:

                        // Same 220 by 220 QR dialog as on the details screen, built from this
                        // item's couponCode.
                        Bitmap bitmap = EncodingUtils.createQRCode(couponBean.getCouponCode(), 220, 220, null);
                        CouponQRCodeDialogFragment couponQRCodeDialogFragment = new CouponQRCodeDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("IvCouponQrCode", bitmap);
                        bundle.putString("QrCode", couponBean.getCouponCode());
                        couponQRCodeDialogFragment.setArguments(bundle);
                        couponQRCodeDialogFragment.show(getFragmentManager(), "couponQRCodeDialogFragment");
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request, so, for example, page 1 is followed by a request
                // with pageNum 2.
                pageNum++;
                initRequest();
            }
        });
    }

    @Override
    protected void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        // Fixed filter values sent unchanged on every page.
        map.put("state", String.valueOf(0));
        map.put("couponState", String.valueOf(1));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The secret is computed from the map as filled at this point, so any parameter added
        // after this line is not part of it.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.getCouponList4Page(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum))
                .subscribe(new SimpleObserver<PagesBean<MyCouponBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<MyCouponBean> result) {
                        List<MyCouponBean> mList = result.getData();
                        // Shown only when the page just received and the listed coupons are both empty.
                        if (mList.size() == 0 && mAdapter.getData().isEmpty()) {
                            mTvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mTvEmpty.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Plain start with no extras; the list is loaded from the saved user id.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UnionMyCouponActivity.class);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_history:
                // Leaves this screen open underneath; only iv_back finishes it.
                MyCardTicketActivity.start(mActivity);
                break;
        }
    }
}
