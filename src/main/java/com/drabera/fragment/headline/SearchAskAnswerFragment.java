/*
 * Shows question-and-answer search results for a keyword in a vertical list and opens a screen
 * when a row is tapped. initData must run first, because it creates the adapter that both the
 * click handling and the paged request depend on. searchKeywordList then reads the keyword from
 * the fragment arguments, resets to page 1 and calls findByConditionAskAnswer. That method sends a
 * signed query map and composes the response with an RxPageTransformer built from the adapter and
 * the current page. The tapped row's bean is kept in a field that each click overwrites.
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
import com.drabera.activity.beautyshop.AskAnswerActivity;
import com.drabera.adapter.headline.SearchAskAnswerAdapter;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.headline.SearchAskAnswerBean;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;

import java.util.HashMap;

/**
 * 搜索问答页面
 */
public class SearchAskAnswerFragment extends BaseRxFragment {


    @BindView(R.id.rv_ask_answer)
    RecyclerView mRvAskAnswer;
    private SearchAskAnswerAdapter mAdapter;
    private String mKeyword;
    /**
     * Holds the row from the most recent tap; it is replaced on every click and read only inside
     * the click handler.
     */
    private SearchAskAnswerBean mSearchAskAnswerBean;

    @Override
    public int initViews() {
        return R.layout.fragment_search_ask_answer;
    }

    @Override
    public void initData() {
        mRvAskAnswer.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SearchAskAnswerAdapter();
        mRvAskAnswer.setAdapter(mAdapter);
        // One listener serves both row clicks and child clicks, and the clicked view's id picks
        // the target. The header opens the author's account screen; any other view opens the
        // question detail for the row's id.
        BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.header_layout:
                        mSearchAskAnswerBean = mAdapter.getData().get(position);
                        // A header tap does nothing unless the row has an author id and a create
                        // type other than 0, so a row with create type 0 leaves the user on this
                        // list.
                        if (mSearchAskAnswerBean.getAuthorId() != null) {
                            if (mSearchAskAnswerBean.getCreateType() != 0) {
                                ActivityUtils.from(mActivity).to(AccountInfoActivity.class)
                                        .defaultAnimate()
                                        .extra("id", String.valueOf(mSearchAskAnswerBean.getAuthorId())).go();
                            }
                        }
                        break;
                    default:
                        mSearchAskAnswerBean = mAdapter.getData().get(position);
                        AskAnswerActivity.start(mActivity, String.valueOf(mSearchAskAnswerBean.getId()));
                        break;
                }
            }
        };
        mAdapter.setOnItemClickListener(itemClickListener);
        // The adapter registers header_layout as a child view, so a header tap comes as a child
        // click and is routed the same way.
        mAdapter.setOnItemChildClickListener(itemClickListener::onItemClick);
    }


    private void findByConditionAskAnswer() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // custId is sent only for a logged-in user, so anonymous searches omit it.
        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
            map.put("custId", AppGetSp.getUserId());
        }
        map.put("type", "question");
        map.put("param", mKeyword);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The secret is computed from the map as filled so far, so a parameter put after this line
        // would not be part of what getSecret receives.
        map.put("secret", NetWorkUtils.getSecret(map));
        RetrofitManager.sApiService()
                .findByConditionAskAnswer(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum))
                .subscribe(new SimpleObserver(mActivity));
    }

    public void searchKeywordList() {
        // Requires arguments holding a "Keyword" string and an adapter already created by
        // initData; pageNum goes back to 1 so each new keyword starts from the first page.
        mKeyword = getArguments().getString("Keyword");
        pageNum = 1;
        findByConditionAskAnswer();
    }
}
