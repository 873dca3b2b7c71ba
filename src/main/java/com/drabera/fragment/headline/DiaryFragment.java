/*
 * Lists diary search results and opens either a diary or its author from a tap. searchKeywordList
 * reads the Keyword argument, resets paging to the first page and sends a signed search request.
 * The response goes through RxPageTransformer together with the adapter and the current pageNum.
 * pageNum and pageSize come from BaseRxFragment.
 */
package com.drabera.fragment.headline;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.beautyshop.DiaryBookActivity;
import com.drabera.adapter.headline.SearchDiaryAdapter;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.headline.DiarySearchBean;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;

import java.util.HashMap;

public class DiaryFragment extends BaseRxFragment {
    @BindView(R.id.rv_search_diary)
    RecyclerView mRvSearchDiary;
    private String mKeyword;
    private SearchDiaryAdapter mAdapter;
    private DiarySearchBean mDiarySearchBean;

    @Override
    public int initViews() {
        return R.layout.fragment_search_diary;
    }

    @Override
    public void initData() {
        // The RecyclerView is set up here, so it must exist before any search result is delivered
        // to mAdapter.
        mRvSearchDiary.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SearchDiaryAdapter();
        mRvSearchDiary.setAdapter(mAdapter);

        BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A tap on header_layout opens the author's account page, unless authorId is null
                // or createType is 0, in which case nothing happens. A tap anywhere else opens the
                // diary book for the item's id.
                if (view.getId() == R.id.header_layout) {
                    mDiarySearchBean = mAdapter.getData().get(position);
                    if (mDiarySearchBean.getAuthorId() == null || mDiarySearchBean.getCreateType() == 0) {
                    } else {
                        ActivityUtils.from(mActivity)
                                .to(AccountInfoActivity.class)
                                .defaultAnimate()
                                .extra("id",String.valueOf(mDiarySearchBean.getAuthorId()))
                                .go();
                    }

                } else {
                    mDiarySearchBean = mAdapter.getData().get(position);

                    DiaryBookActivity.start(mActivity,String.valueOf(mDiarySearchBean.getId()));
                }
            }
        };
        mAdapter.setOnItemClickListener(itemClickListener);
        // The adapter registers header_layout as a child view, so a header tap comes as a child
        // click and is routed the same way.
        mAdapter.setOnItemChildClickListener(itemClickListener::onItemClick);
    }
    //findByCondition
    private void findByConditionDiary() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // custId is added only for a logged-in user, so anonymous searches omit it.
        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
            String userId = AppGetSp.getUserId();
            map.put("custId", userId);
        }

        map.put("type", "diary");
        map.put("param", mKeyword);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The secret is computed after every other entry is already in the map, and it is put in
        // last.
        String secret = NetWorkUtils.getSecret(map);
        map.put("secret", secret);

        RetrofitManager.sApiService()
                .findByConditionDiary(map)
                .compose(new RxPageTransformer<DiarySearchBean>(mAdapter, pageNum))
                .subscribe(new SimpleObserver<DiarySearchBean>(mActivity));
    }
    /**
     * Requires an arguments bundle. A missing Keyword leaves mKeyword null, and that null is sent
     * as param.
     */
    public void searchKeywordList() {
        mKeyword = getArguments().getString("Keyword");
        // Resetting to page 1 makes each new keyword search start from the first page.
        pageNum = 1;
        findByConditionDiary();
    }
}
