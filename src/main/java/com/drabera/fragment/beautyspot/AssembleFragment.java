/*
 * Shows a paged, pull-to-refresh list of group-buy items fetched from list4PageGroupVersion4,
 * filtered by the state and optional organ id passed in the fragment arguments. initArguments must
 * run before initData, because initData parses mState to pick the top image and hands it to the
 * adapter. The first load, load-more and refresh all go through requestAssembleList, which reads
 * the shared pageNum, so each caller sets pageNum first: load-more adds one and refresh resets it
 * to 1. Tapping a row opens AssembleDetailsActivity with that row's fields.
 */
package com.drabera.fragment.beautyspot;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.activity.headline.AssembleDetailsActivity;
import com.drabera.adapter.headline.AssembleAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.PagesBean;
import com.drabera.bean.headline.AssembleBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.StateLayout;

import java.util.HashMap;

public class AssembleFragment extends BaseRxFragment {

    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.rv_assemble)
    RecyclerView mRvAssemble;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    //拼团状态
    public static final String ON_STATE = "ON_STATE";
    /**
     * Value of the ON_STATE argument; initData parses it as an integer and requests send it as
     * onState, so it must hold digits.
     */
    private String mState;
    //机构ID
    private String organId;
    private AssembleAdapter mAdapter;
    /**
     * Row last tapped; it is set only in the item click listener, just before it is read.
     */
    private AssembleBean mAssembleBean;

    @Override
    public int initViews() {
        return R.layout.fragment_assemble;
    }

    @Override
    public void initData() {
        //判断拼团状态
        if (Integer.parseInt(mState) == 1) {
            // A state of exactly 1 loads this banner; any other integer, e.g. 0 or 2, loads the
            // one below.
            GlideUtils.loadImageViewLoading("http://img.example/images/shop/pt.png", mIvTop);
        } else {
            GlideUtils.loadImageViewLoading("http://img.example/images/shop/banner1.png", mIvTop);
        }
        mRvAssemble.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter receives the same state string that each request sends as onState.
        mAdapter = new AssembleAdapter(mActivity, mState);
        mRvAssemble.setAdapter(mAdapter);
        mRvAssemble.setHasFixedSize(true);
        //避免刷新闪屏
        ((SimpleItemAnimator) mRvAssemble.getItemAnimator()).setSupportsChangeAnimations(false);
        // The first page is requested before the click, load-more and refresh listeners are
        // attached, using whatever value pageNum holds at this point.
        requestAssembleList();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's data list directly; all nine values go to
                // AssembleDetailsActivity as strings, with numeric fields converted through
                // String.valueOf.
                mAssembleBean = mAdapter.getData().get(position);
                AssembleDetailsActivity.start(mActivity, String.valueOf(mAssembleBean.getClusterNo())
                                            , String.valueOf(mAssembleBean.getGroupState())
                                        , String.valueOf(mAssembleBean.getId()), String.valueOf(mAssembleBean.getGroupCommId())
                                            , String.valueOf(mAssembleBean.getCommId())
                                        , mAssembleBean.getCommImg(), mAssembleBean.getTitle(), mAssembleBean.getRemark()
                                            , mAssembleBean.getCover());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number advances before the request, so after the first page pageNum
                // goes from 1 to 2 and the next call asks for page 2.
                pageNum++;
                requestAssembleList();
            }
        });

        //设置下拉刷新按钮的颜色
        mSwipeLayout.setColorSchemeColors(Color.rgb(255, 0, 0));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public void initArguments(Bundle arguments) {
        // The key is the same text as the ON_STATE constant, so callers can use either; a missing
        // key leaves mState null, and parsing it in initData then throws NumberFormatException.
        mState = arguments.getString("ON_STATE");
        // May be absent; requestAssembleList sends organId only when it is non-empty.
        organId = arguments.getString("organId");
    }

    /**
     * 刷新
     */
    private void refresh() {
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // Example: after three load-mores pageNum is 4, and refresh asks for page 1 again.
        pageNum = 1;
        requestAssembleList();
    }



    private void requestAssembleList(){
        HashMap<String, String> map = NetWorkUtils.getMap();
        // areaId and organId are added only when non-empty, so the server gets no key at all
        // rather than a blank one.
        if (!TextUtils.isEmpty(AppUtils.getCityId())) {
            map.put("areaId", AppUtils.getCityId());
        }
        if (!TextUtils.isEmpty(organId)) {
            map.put("organId", organId);
        }
        // state is always Y, while onState carries the group state from the arguments.
        map.put("state", "Y");
        map.put("onState", mState);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The secret is computed from the map as it is filled so far, so it must stay the last
        // put; an entry added after it would not be covered.
        map.put("secret", NetWorkUtils.getSecret(map));
        // RxPageTransformer receives the value pageNum has at call time, together with the adapter
        // and the state layout.
        mApiService.list4PageGroupVersion4(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver<PagesBean<AssembleBean>>(mActivity, mStateLayout){
                    @Override
                    public void onNext(PagesBean<AssembleBean> assembleBeanPagesBean) {
                        super.onNext(assembleBeanPagesBean);
                        // Load-more is re-enabled and the spinner stopped here, on a
                        // delivered page, and in onError below.
                        mAdapter.setEnableLoadMore(true);
                        mSwipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mAdapter.setEnableLoadMore(true);
                        mSwipeLayout.setRefreshing(false);
                    }
                });
    }

    @OnClick(R.id.iv_top)
    public void onViewClicked() {


    }
}
