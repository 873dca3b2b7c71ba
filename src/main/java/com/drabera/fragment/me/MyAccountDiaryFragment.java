/*
 * Lists a user's diaries page by page, with a total line above the list. The viewer can like or
 * unlike a diary and can open one by tapping it. initArguments supplies id and type, which
 * initRequest uses to choose whose diaries to fetch. initData wires load-more, retry, the like
 * button and row taps, then loads the first page. A like tap calls spotFabulousSave; on success
 * the item's like flag and count are flipped locally and the list is redrawn.
 */
package com.drabera.fragment.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.DiaryContentActivity;
import com.drabera.adapter.MyAccountDiaryAdapter;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.ManageAddressBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.beautyshop.DiaryBookDetailsBean;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.StateLayout;

import java.util.HashMap;
import java.util.List;

public class MyAccountDiaryFragment extends BaseRxFragment {
    @BindView(R.id.tv_totle)
    TextView mTvTotle;
    private MyAccountDiaryAdapter diaryAdapter;
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private List<ManageAddressBean> list;
    /**
     * Both are set by initArguments. A type of "0" lists the signed-in user's own diaries; any
     * other value uses id as the author.
     */
    private String id, type;
    /**
     * Holds the row last tapped by either click listener.
     */
    private DiaryBookDetailsBean.DiaryListBean mBean;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public int initViews() {
        return R.layout.collection_recyclerview;
    }
    @Override
    public void initData() {
        diaryAdapter = new MyAccountDiaryAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(diaryAdapter);
        diaryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Next page is requested after the counter is advanced.
                pageNum++;
                initRequest();
            }
        }, mRecyclerView);

        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry always reloads from page 1.
                pageNum = 1;
                initRequest();
            }
            @Override
            public void loginClick() {

            }
        });
        diaryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // mBean is a shared field. The like request keeps its own reference to the item
                // tapped, so later taps do not change which item the response updates.
                mBean = diaryAdapter.getData().get(position);
                switch (view.getId()){
                    // Only the like view is handled; taps on other child views do nothing.
                    case R.id.tv_zan:
                        // "1" likes the diary, "-1" takes the like back
                        if (mBean.getIsThumbsUp()== 0){
                            spotFabulousSave(mBean.getId(),AppGetSp.getUserId(),"1");
                        }else {
                            spotFabulousSave(mBean.getId(),AppGetSp.getUserId(),"-1");

                        }
                        break;
                }

            }
        });
        diaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBean = diaryAdapter.getData().get(position);
                // Passes the item, its id as a string and the number of diaries loaded so far, not
                // the server's total.
                DiaryContentActivity.start(mActivity,mBean, String.valueOf(mBean.getId()),diaryAdapter.getData().size());
            }
        });
        initRequest();
    }
    /**
     * state comes from the caller ("1" or "-1"). recordType and crType are fixed values for every
     * call made here.
     */
    private void spotFabulousSave(int id,String custId,String state){
        final DiaryBookDetailsBean.DiaryListBean tappedBean = mBean;
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", custId);
        map.put("recordType", String.valueOf(5));
        map.put("crType", String.valueOf(1));
        map.put("state", state);
        RetrofitManager.sApiService().spotFabulousSave(map)
                .compose(new RxSaveTransformer()).subscribe(new SaveObserver<String>(mActivity) {
            @Override
            public void onNext(String s) {
                // The new state follows the item's current flag, not the state that was sent. For
                // example, isThumbsUp 0 with 7 likes becomes 1 with 8; isThumbsUp 1 with 8 goes
                // back to 0 with 7.
                if (tappedBean.getIsThumbsUp() == 0) {
                    tappedBean.setIsThumbsUp(1);
                    tappedBean.setFabulousNum(tappedBean.getFabulousNum() + 1);
                } else {
                    tappedBean.setIsThumbsUp(0);
                    tappedBean.setFabulousNum(tappedBean.getFabulousNum() - 1);
                }
                // The changed object is the same one held in the adapter's list, so redrawing is
                // enough to show it.
                diaryAdapter.notifyDataSetChanged();

            }
        });
    }
    private void initRequest() {
        // This map starts empty rather than from NetWorkUtils.getMap(), unlike spotFabulousSave.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(pageSize));
        // custId is always the signed-in user, while author below may be another user.
        map.put("custId",AppGetSp.getUserId());
        if ("0".equals(type)) {
            map.put("author", AppGetSp.getUserId());
        } else {
            map.put("author", id);
        }
        // A fixed client type label is sent with every page request.
        map.put("clientType","安卓");
        // This observer is built without the state layout. Its onNext calls the parent first, then
        // writes the total line.
        mApiService.diaryList4Page(map).compose(new RxPageTransformer<DiaryBookDetailsBean.DiaryListBean>( diaryAdapter, pageNum, mStateLayout)).subscribe(new SimpleObserver<PagesBean<DiaryBookDetailsBean.DiaryListBean>>(mActivity) {
            @Override
            public void onNext(PagesBean<DiaryBookDetailsBean.DiaryListBean> bean) {
                super.onNext(bean);
                // Both counts are the total over all pages, so 25 diaries show 25 twice.
                mTvTotle.setText("共"+bean.getTotal()+"个日记，"+" "+bean.getTotal()+"篇日记");
            }
        });
    }
    @Override
    public void initArguments(Bundle bundle) {
        // Either may be null if the bundle lacks the key. A null type is not "0", so initRequest
        // then sends id as the author.
        id = bundle.getString("id");
        type = bundle.getString("type");
    }

}
