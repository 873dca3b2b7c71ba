/*
 * Shows the user's saved addresses as a paged list. initRequest asks for the current page, and
 * RxPageTransformer routes the result to the adapter and state layout. Scrolling to the end loads
 * the next page. Refreshing from the state layout starts again at page 1. The add button opens
 * MyAdressActivity.
 */
package com.drabera.ui.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.adapter.AddressManagerAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.ManageAddressBean;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressManagerActivity extends BaseActivity {
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclervie;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private AddressManagerAdapter addressManagerAdapter;
    private List<ManageAddressBean> list = new ArrayList<>();
    @Override
    public int initLayoutId() {
        return R.layout.layout_address_manager;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("地址管理");
        addressManagerAdapter = new AddressManagerAdapter(mActivity);
        mRecyclervie.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclervie.setAdapter(addressManagerAdapter);
        // Loading more increments the inherited pageNum before the request, so the call asks for
        // the next page. Example: the first load asks for page 1, and the first scroll to the end
        // asks for page 2.
        addressManagerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initRequest();
            }
        }, mRecyclervie);
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // A refresh from the state layout resets the page to 1, so the list is fetched
                // again from the start.
                pageNum = 1;
                initRequest();
            }

            // Left empty; this screen does nothing on the state layout's login action.
            @Override
            public void loginClick() {
            }
        });
        // The first page is requested only after both listeners are registered.
        initRequest();
    }

    @OnClick({R.id.title_back_btn, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.tv_add_address:
                // Opens the address editor with the default transition; this class does not reload
                // the list itself when the user returns.
                ActivityUtils.from(this).to(MyAdressActivity.class)
                        .defaultAnimate().go();
                break;
        }
    }
    @Override
    protected void initRequest() {
        // pageNum and pageSize come from BaseActivity; the secret is computed from the map after
        // both are put.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", NetWorkUtils.getSecret(map));
        // The transformer gets the adapter, the page number for this request, and the state
        // layout; SimpleObserver subscribes with the same state layout.
        mApiService.addressList4Page(map).compose(new RxPageTransformer<>(addressManagerAdapter, pageNum, mStateLayout)).subscribe(new SimpleObserver(mActivity, mStateLayout));

    }
}
