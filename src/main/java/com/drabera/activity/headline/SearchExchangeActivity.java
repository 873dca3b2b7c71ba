/*
 * Searches exchangeable commodities by name and lists them in a paged RecyclerView. The caller
 * passes the user's own sprout balance through start(), which initData reads into
 * mBeanSproutsPrice and hands to the adapter. Pressing the keyboard search action resets the
 * inherited pageNum to 1 and calls queryAll, while the adapter's load-more callback increments
 * pageNum before calling it, so queryAll sends whatever page the shared counter holds. Item
 * buttons either open the earn-points screen or show an exchange dialog for the tapped commodity.
 */
package com.drabera.activity.headline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.adapter.headline.CityExchangeAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.headline.ExchangeCommodityBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.dialog.ImmediatelyExchangeFragment;

import java.util.HashMap;

public class SearchExchangeActivity extends BaseActivity {
    @BindView(R.id.iv_back)      ImageView     mIvBack;
    @BindView(R.id.et_search)    EditText      mEtSearch;
    @BindView(R.id.tv_cancel)    TextView      mTvCancel;
    @BindView(R.id.v_title_bar)  View          mVTitleBar;
    @BindView(R.id.rv_exchange)  RecyclerView  mRvExchange;
    /**
     * Intent extra key used by both start() and initData(); the two must match for the balance to
     * arrive here.
     */
    private static final String SPROUTS_PRICE = "SPROUTS_PRICE";
    private CityExchangeAdapter mAdapter;
    private String mBeanSproutsPrice;

    @Override
    public int initLayoutId() {
        return R.layout.activity_search_exchange;
    }

    @Override
    public void initView() {
        // Sizes the placeholder view to the status bar height so the title content sits below it;
        // the cast requires the view's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        //我的萌豆芽
        mBeanSproutsPrice = getIntent().getStringExtra(SPROUTS_PRICE);
        mRvExchange.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter gets the user's balance, which is null if the activity was started without
        // the extra.
        mAdapter = new CityExchangeAdapter(mBeanSproutsPrice);
        mRvExchange.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before querying, so queryAll requests the next page with the
                // same search text still in the field.
                pageNum += 1;
                queryAll();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is looked up by position before the switch, so both buttons act
                // on the tapped commodity.
                ExchangeCommodityBean commodityBean = (ExchangeCommodityBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_bean_sprouts:
                        EarnIntegralActivity.start(mActivity, mBeanSproutsPrice);
                        break;
                    case R.id.tv_exchange:
                        ImmediatelyExchangeFragment exchangeFragment = new ImmediatelyExchangeFragment();
                        Bundle bundle = new Bundle();
                        // The dialog receives the commodity's sprout price converted to a string,
                        // plus the whole bean as a parcelable.
                        bundle.putString("BEAN_SPROUTS" , String.valueOf(commodityBean.getSproutPrice()));
                        bundle.putParcelable("EXCHANGE_DATA",commodityBean);
                        exchangeFragment.setArguments(bundle);
                        exchangeFragment.show(mActivity.getFragmentManager(), "");
                        break;
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action triggers a query, and empty text shows a prompt toast
                // instead. Returning false leaves the event unconsumed, so the editor's default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                        // A new search starts again from the first page.
                        pageNum = 1;
                        queryAll();
                    }
                    else toast("请输入搜索内容");
                }
                return false;
            }
        });

    }

    public static void start(Activity activity, String sproutsPrice) {
        Intent intent = new Intent(activity, SearchExchangeActivity.class);
        intent.putExtra(SPROUTS_PRICE, sproutsPrice);
        activity.startActivity(intent);
    }


    private void queryAll() {
        // Each request carries the current search text, the stored location and the paging values.
        // The secret is computed last from the map, so it is derived from all the entries already
        // put.
        HashMap<String, String> params = NetWorkUtils.getMap();
        params.put("isLimitTime",String.valueOf(0));
        params.put("commName",mEtSearch.getText().toString());
        params.put("longitude", AppUtils.getLongitude());
        params.put("latitude", AppUtils.getLatitude());
        params.put("pageNum",String.valueOf(pageNum));
        params.put("pageSize",String.valueOf(pageSize));
        params.put("secret", NetWorkUtils.getSecret(params));
        mApiService.queryAll(params).compose(new RxPageTransformer<>(mAdapter, pageNum)).subscribe(new SimpleObserver(mActivity));
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel:
                // Cancel only clears the text and resets the hint; the list already shown is not
                // reloaded or cleared.
                mEtSearch.setText("");
                mEtSearch.setHint("请输入您想搜索的内容");
                break;
        }
    }
}
