/*
 * A city picker opened for a result: it lists every city in a RecyclerView with three header views
 * above it (a trading-area panel, the current city and a fixed grid of popular cities), a letter
 * side bar that scrolls the list, and a search box that refetches. Each pick writes cityName,
 * districtName and districtId into SPUtils and finishes with a result code: REQUEST_POPULAR plus a
 * cityName extra for a whole city, REQUEST_CITY_ID for a trading area or the current city.
 * initRequest loads the city list, filtered by the search text, and the areas under
 * AppUtils.getCityId(), handing them to mCityAdapter and mAreaAdapter. Both adapters are created
 * in initData, so it must run before initRequest.
 */
package com.drabera.activity.headline;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.adapter.headline.AllCityAdapter;
import com.drabera.adapter.headline.LocationAreaAdapter;
import com.drabera.adapter.headline.PopularCityAdapter;
import com.drabera.api.simple.RxListTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.headline.AllCityBean;
import com.drabera.bean.headline.AreaListBean;
import com.drabera.bean.headline.PopularCityBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc: 切换地区选择城市页面
 */
public class LocationActivity extends BaseActivity {
    @BindView(R.id.rv_all_city)
    RecyclerView mRvAllCity;
    @BindView(R.id.side_bar)
    SideBar mSideBar;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_city_pinyin)
    EditText mEtCityPinyin;

    /**
     * Holds the city rows shown below the three headers; its data positions exclude the headers.
     */
    private AllCityAdapter mCityAdapter;
    private List<AllCityBean> mCityBeanList;
    /**
     * Created inside addAreaView, not initData directly, and filled by getAreaTree.
     */
    private LocationAreaAdapter mAreaAdapter;

    /**
     * Used as a result code, not a request code: sent back with a cityName extra when a whole city
     * is chosen, from a list row or the popular grid.
     */
    private static final int REQUEST_POPULAR = 101;
    /**
     * Result code for a trading-area pick or a tap on the current city; the caller gets the choice
     * from SPUtils or the cityName and cityId extras.
     */
    private static final int REQUEST_CITY_ID = 102;

    private List<PopularCityBean> mPopularList;
    /**
     * Copied into the text of two header views when they are built, so it must be read before
     * addHeaderView runs; it is null if the activity is started without the extra.
     */
    private String mLatelyCityName;

    @Override
    public int initLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initView() {
        // The cast needs the title bar's parent to be a LinearLayout; the spacer is sized to the
        // status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        visible(mIvBack);
    }

    @Override
    public void initData() {
        mCityBeanList = new ArrayList<>();
        // Filled below with a fixed list of nine cities; addPopularCityView hands this list to its
        // adapter, so it must be complete before that header is added.
        mPopularList = new ArrayList<>();

        mLatelyCityName = getIntent().getStringExtra("latelyCityName");
        //热门城市
        mPopularList.add(new PopularCityBean( "北京市"));
        mPopularList.add(new PopularCityBean( "上海市"));
        mPopularList.add(new PopularCityBean( "广州市"));
        mPopularList.add(new PopularCityBean( "深圳市"));
        mPopularList.add(new PopularCityBean( "杭州市"));
        mPopularList.add(new PopularCityBean( "石家庄市"));
        mPopularList.add(new PopularCityBean( "武汉市"));
        mPopularList.add(new PopularCityBean( "南阳市"));
        mPopularList.add(new PopularCityBean( "成都市"));

        //全部地区
        mRvAllCity.setLayoutManager(new LinearLayoutManager(mActivity));
        mCityAdapter = new AllCityAdapter();
        mRvAllCity.setAdapter(mCityAdapter);

        // Only taps on tv_city react; position indexes getData() directly.
        mCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AllCityBean cityBean = mCityAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_city:
                        Intent intent = new Intent();
                        intent.putExtra("cityName", cityBean.getAreaName());
                        // The district keys are blanked so that an area chosen earlier is not kept
                        // with the new city.
                        SPUtils.getInstance().put("cityName",cityBean.getAreaName());
                        SPUtils.getInstance().put("districtName","");
                        SPUtils.getInstance().put("districtId","");
                        // Same code and extra as a popular-city pick, so the caller treats both as
                        // a whole-city choice.
                        setResult(REQUEST_POPULAR, intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        //右侧字母索引的筛选条件
        mSideBar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // getPositionForSection gives a data index or -1. The header count is added
                // because RecyclerView positions include the headers: with three headers, data
                // index 5 scrolls to position 8. On -1 the list goes back to the top.
                int position = mCityAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    mRvAllCity.scrollToPosition(position + mCityAdapter.getHeaderLayoutCount());
                } else {
                    mRvAllCity.scrollToPosition(0);
                }
            }
        });
        // Headers show in the order they are added: area panel, current city, popular grid.
        // addAreaView also creates mAreaAdapter here.
        mCityAdapter.addHeaderView(addAreaView());
        mCityAdapter.addHeaderView(addLatelyCityView());
        mCityAdapter.addHeaderView(addPopularCityView());

        //模糊匹配
        mEtCityPinyin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action refetches. Returning false leaves the event
                // unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    initRequest();
                }
                return false;
            }
        });
    }

    /**
     * 交易区
     *
     * @return
     */
    private View addAreaView() {
        getLayoutInflater();
        //获取布局
        View view = LayoutInflater.from(mActivity).inflate(R.layout.location_switch_area_item, null);
        final RecyclerView rvArea = view.findViewById(R.id.rv_area);
        final TextView tvSwitchArea = view.findViewById(R.id.tv_switch_area);
        TextView tvCurrentCity = view.findViewById(R.id.tv_current_city);
        // The panel shows the current city name passed in by the caller.
        tvCurrentCity.setText(mLatelyCityName);
        tvSwitchArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShowArea flips on each tap. The open state shows the retract arrow and makes
                // rvArea visible; the closed state shows the more arrow and hides rvArea with
                // gone.
                if (!isShowArea) {
                    isShowArea = true;
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_gray_retract);
                    //方法内部会自动为这三张图片添加其目标大小
                    tvSwitchArea.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    visible(rvArea);
                } else {
                    isShowArea = false;
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_gray_more);
                    //方法内部会自动为这三张图片添加其目标大小
                    tvSwitchArea.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    gone(rvArea);
                }
            }
        });


        // Areas are shown in three columns.
        rvArea.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mAreaAdapter = new LocationAreaAdapter();
        rvArea.setAdapter(mAreaAdapter);
        mAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AreaListBean bean = mAreaAdapter.getData().get(position);
                Intent intent = new Intent();
                // An area pick stores its title as both cityName and districtName and its id as
                // districtId. The result intent carries no extras, so the caller has to read the
                // choice from SPUtils.
                SPUtils.getInstance().put("cityName",bean.getTitle());
                SPUtils.getInstance().put("districtName",bean.getTitle());
                SPUtils.getInstance().put("districtId",String.valueOf(bean.getId()));
                setResult(REQUEST_CITY_ID, intent);
                finish();
            }
        });
        return view;

    }

    /**
     * Expanded state of the area panel; it starts false and only the tvSwitchArea listener changes
     * it.
     */
    private boolean isShowArea = false;

    /**
     * 热门城市
     *
     * @return
     */
    private View addPopularCityView() {
        getLayoutInflater();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_popular_city_item, null);
        RecyclerView rvPopularCity = view.findViewById(R.id.rv_popular_city);
        // Popular cities are shown in three columns, taken from the prefilled mPopularList.
        rvPopularCity.setLayoutManager(new GridLayoutManager(mActivity, 3));
        final PopularCityAdapter adapter = new PopularCityAdapter();
        rvPopularCity.setAdapter(adapter);
        adapter.setNewData(mPopularList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's adapter parameter is raw, so the item is cast back to
                // PopularCityBean.
                PopularCityBean bean = (PopularCityBean) adapter.getData().get(position);
                Intent intent = new Intent();
                // The district keys are cleared, like a list-row pick, so no earlier area stays
                // attached to this city.
                SPUtils.getInstance().put("cityName",bean.getPopularCityName());
                SPUtils.getInstance().put("districtName","");
                SPUtils.getInstance().put("districtId","");
                intent.putExtra("cityName", bean.getPopularCityName());
                setResult(REQUEST_POPULAR, intent);
                finish();
            }
        });
        return view;
    }


    /**
     * 最近访问城市，搜索结果，当前城市
     *
     * @return
     */
    private View addLatelyCityView() {
        getLayoutInflater();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_lately_city_item, null);
        final TextView tvLatelyCity = view.findViewById(R.id.tv_current_city);
        // This tv_current_city lives in its own inflated header, so it does not clash with the
        // same id in the area panel.
        tvLatelyCity.setText(mLatelyCityName);
        tvLatelyCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击当前城市查看所选城市的交易区
                Intent intent = new Intent();
                // Returns the shown name and the cityId already stored in SPUtils. Nothing is
                // written to SPUtils, so the stored choice stays as it is.
                intent.putExtra("cityName", tvLatelyCity.getText().toString());
                intent.putExtra("cityId", SPUtils.getInstance().getString("cityId"));
                setResult(REQUEST_CITY_ID, intent);
                finish();
            }
        });
        return view;
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initRequest() {
        // secret is computed over the map after areaName is added, so it must be put last. An
        // empty search box sends an empty areaName.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("areaName", mEtCityPinyin.getText().toString());
        map.put("secret", NetWorkUtils.getSecret(map));
        // RxListTransformer gets mCityAdapter, so the result goes to the city list rows, not to
        // the headers.
        mApiService.getCityList(map)
                .compose(new RxListTransformer<>(mCityAdapter, null))
                .subscribe(new SimpleObserver(mActivity));

        // The trading areas are refetched on every search as well.
        getAreaTree();
    }

    /**
     * 获取交易区
     */
    private void getAreaTree() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // The parent id is the city id from AppUtils, not the city typed in the search box.
        map.put("pId", AppUtils.getCityId());
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.getAreaTree(map)
                .compose(new RxListTransformer<>(mAreaAdapter, null))
                .subscribe(new SimpleObserver(mActivity));
    }

    /**
     * The caller picks the request code; the result code will be REQUEST_POPULAR or
     * REQUEST_CITY_ID.
     */
    public static void start(Activity activity, String latelyCityName, int requestCode) {
        Intent intent = new Intent(activity, LocationActivity.class);
        intent.putExtra("latelyCityName",latelyCityName);
        activity.startActivityForResult(intent, requestCode);
    }

}
