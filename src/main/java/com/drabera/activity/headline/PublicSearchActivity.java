/*
 * Search screen that first shows grids of recent and popular keywords. Once a keyword is chosen,
 * it hides them and shows five tabbed result pages. initData sizes the title-bar spacer, listens
 * for the keyboard's search action and sets up both grids. initRequest fetches the recent keywords
 * for the stored user id and ten popular ones. A keyword from the keyboard or from a tap on either
 * grid goes through initFragment, which builds the five pages on the first search only and then
 * gives the keyword to every page and starts each page's search.
 */
package com.drabera.activity.headline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.headline.LatelySearchAdapter;
import com.drabera.adapter.headline.PopularSearchAdapter;
import com.drabera.api.simple.RxListTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.headline.LatelySearchBean;
import com.drabera.bean.headline.PopularSearchBean;
import com.drabera.fragment.headline.DiaryFragment;
import com.drabera.fragment.headline.SearchAskAnswerFragment;
import com.drabera.fragment.headline.SearchDoctorFragment;
import com.drabera.fragment.headline.SearchHospitalFragment;
import com.drabera.fragment.headline.SearchProjectFragment;
import com.drabera.utils.AppUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.views.MyPageAdapter;
import com.drabera.widget.GridSpacingItemDecoration;
import com.drabera.widget.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublicSearchActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.stl_search_tab)
    SlidingTabLayout mStlSearchTab;
    @BindView(R.id.vp_search)
    MyViewPager mVpSearch;
    @BindView(R.id.rv_lately)
    RecyclerView mRvLately;
    @BindView(R.id.rv_popular)
    RecyclerView mRvPopular;
    @BindView(R.id.ll_search_list)
    LinearLayout mLlSearchList;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_lately_popular)
    LinearLayout mLlLatelyPopular;

    /**
     * Tab titles, passed to MyPageAdapter together with the five pages added in initFragment, in
     * the same order and count.
     */
    private String mTitles[] = {"机构", "项目", "日记", "问答", "服务者"};
    private List<BaseRxFragment> mFragments;
    private SearchHospitalFragment mHospitalFragment;
    private SearchProjectFragment mProjectFragment;
    private DiaryFragment mDiaryFragment;
    private SearchAskAnswerFragment mAskAnswerFragment;
    private SearchDoctorFragment mDoctorFragment;
    private LatelySearchAdapter mLatelySearchAdapter;
    private PopularSearchAdapter mPopularSearchAdapter;
    /**
     * Both flags start true and are only ever set to false, always together after a search, so
     * they jointly mean that no search has run yet.
     */
    private boolean isInit = true;
    private boolean isInput = true;

    @Override
    public int initLayoutId() {
        return R.layout.activity_public_search;
    }

    @Override
    public void initData() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);

        //点击键盘搜索
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled. Returning true consumes the action once a search
                // starts, and false leaves other actions and an empty query to default handling.
                // Only zero-length text is rejected; a text of spaces still starts a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                        initFragment(mEtSearch.getText().toString());
                        // The flags are cleared after initFragment returns, so that first call
                        // still sees them true and creates the pages.
                        isInput = false;
                        isInit = false;
                        return true;
                    } else {
                        toast("请输入搜素关键字");
                        return false;
                    }
                }
                return false;
            }
        });
        initAdapter();
    }

    private void initFragment(String Keyword) {
        // The panels are swapped first, so the results area appears even when the pages are reused
        // from an earlier search.
        gone(mLlLatelyPopular);
        visible(mLlSearchList);
        if (isInit || isInput) {
            mFragments = new ArrayList<>();
            mHospitalFragment = new SearchHospitalFragment();
            mFragments.add(mHospitalFragment);
            mProjectFragment = new SearchProjectFragment();
            mFragments.add(mProjectFragment);
            mDiaryFragment = new DiaryFragment();
            mFragments.add(mDiaryFragment);
            mAskAnswerFragment = new SearchAskAnswerFragment();
            mFragments.add(mAskAnswerFragment);
            mDoctorFragment = new SearchDoctorFragment();
            mFragments.add(mDoctorFragment);
            MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(), mFragments, mTitles);
            mVpSearch.setAdapter(adapter);
            mStlSearchTab.setViewPager(mVpSearch);
            // With five pages, a limit of 4 keeps every other page alive from any position. For
            // example, from the first tab, pages two to five all stay loaded, so each page is
            // still there when the next keyword arrives.
            mVpSearch.setOffscreenPageLimit(4);
        }
        // One Bundle holding the keyword under "Keyword" is shared by all five pages, and every
        // page receives it before any searchKeywordList call below.
        Bundle bundle = new Bundle();
        bundle.putString("Keyword", Keyword);
        mProjectFragment.setArguments(bundle);
        mDoctorFragment.setArguments(bundle);
        mDiaryFragment.setArguments(bundle);
        mHospitalFragment.setArguments(bundle);
        mAskAnswerFragment.setArguments(bundle);

        mProjectFragment.searchKeywordList();
        mDoctorFragment.searchKeywordList();
        mDiaryFragment.searchKeywordList();
        mHospitalFragment.searchKeywordList();
        mAskAnswerFragment.searchKeywordList();

    }

    private void initAdapter() {
        // Four-column grid with 10 dp spacing converted to pixels for this screen's density.
        mRvLately.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRvLately.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dip2px(mActivity, 10), false));
        mLatelySearchAdapter = new LatelySearchAdapter();
        mRvLately.setAdapter(mLatelySearchAdapter);
        mLatelySearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped keyword is put into the search box first so the box matches the
                // results. It is then searched the same way a keyboard search is.
                LatelySearchBean latelySearchBean = mLatelySearchAdapter.getData().get(position);
                mEtSearch.setText(latelySearchBean.getSearchWord());
                initFragment(latelySearchBean.getSearchWord());
                isInit = false;
                isInput = false;
            }
        });

        // Popular keywords use the same four-column, 10 dp grid as recent ones and react to taps
        // the same way.
        mRvPopular.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRvPopular.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dip2px(mActivity, 10), false));
        mPopularSearchAdapter = new PopularSearchAdapter();
        mRvPopular.setAdapter(mPopularSearchAdapter);
        mPopularSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PopularSearchBean popularSearchBean = mPopularSearchAdapter.getData().get(position);
                mEtSearch.setText(popularSearchBean.getSearchWord());
                initFragment(popularSearchBean.getSearchWord());
                isInit = false;
                isInput = false;

            }
        });
    }

    @Override
    protected void initRequest() {
        //获取近期搜索的数据
        HashMap<String, String> map = NetWorkUtils.getMap();
        // The secret is computed after custId is added and before the secret entry itself is put.
        map.put("custId", AppGetSp.getUserId());
        map.put("secret", NetWorkUtils.getSecret(map));
        // The observer adds no handling of its own; the list reaches the screen only through the
        // transformer built with the recent-search adapter.
        mApiService.listByCondition(map)
                .compose(new RxListTransformer<>(mLatelySearchAdapter))
                .subscribe(new SimpleObserver(mActivity));
        // Popular keywords are requested right after, without waiting for the recent-search reply.
        listByConditionHotkeyword();

    }

    //获取热门搜索数据
    private void listByConditionHotkeyword() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // Asks for ten popular keywords; this request carries no user id.
        map.put("showNum", String.valueOf(10));
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.listByConditionHotkeyword(map)
                .compose(new RxListTransformer(mPopularSearchAdapter))
                .subscribe(new SimpleObserver(mActivity));
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }


    public static void start(Activity contxt) {
        Intent intent = new Intent(contxt, PublicSearchActivity.class);
        contxt.startActivity(intent);
    }
}
