/*
 * Shows the signed-in user's collected projects (record type 3) as a paged list with a total
 * count. Tapping a row opens the project detail screen, and the collect icon asks for confirmation
 * before removing the item. initData wires the adapter and listeners and then loads the first
 * page. initRequest fetches the current pageNum: load-more advances it, while a refresh or a
 * successful removal resets it to 1. The path runs dialogIsBand, then collectionSave, whose
 * success reloads the list; mBean holds the last tapped row for both click handlers.
 */
package com.drabera.fragment.me;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.adapter.MyCollectionProjectAdapter;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.BaseBean;
import com.drabera.bean.ManageAddressBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.me.CollectionBean;
import com.drabera.utils.NetWorkUtils;
import com.drabera.views.MyDialog;
import com.drabera.widget.StateLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 描述：项目
 */
public class MyCollectionProjectFragment extends BaseRxFragment {
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.tv_totle)
    TextView mtotle;
    private List<ManageAddressBean> list = new ArrayList<>();
    /**
     * Created in initData, which is the only place initRequest is first called and the listeners
     * are set, so nothing here may run before it.
     */
    private MyCollectionProjectAdapter mProjectAdapter;
    /**
     * The last tapped row, overwritten by every item or child click and read right after it is
     * set.
     */
    CollectionBean mBean;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initViews() {
        // The layout used for this fragment; it must contain the three IDs bound above, because
        // the binding class looks them up in it.
        return R.layout.collection_recyclerview;
    }

    @Override
    public void initData() {
        mProjectAdapter = new MyCollectionProjectAdapter();
        // Default LinearLayoutManager, so rows stack in a single vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mProjectAdapter);
        // The page counter is advanced before the request, so each end-of-list call asks for the
        // next page; for example, after page 1 the call sends pageNum 2.
        mProjectAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initRequest();
            }
        }, mRecyclerView);

        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // A refresh starts over from page one instead of repeating the current page.
                pageNum = 1;
                initRequest();
            }

            @Override
            public void loginClick() {

            }
        });

        mProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the bean read is the row
                // that was tapped.
                mBean = mProjectAdapter.getData().get(position);
                // The detail screen is identified by the commodity id, not the record id, passed
                // as text along with the cover, name and remark.
                ProjectDetailActivity.start(mActivity, String.valueOf(mBean.getCommodityId()), mBean.getCover(),mBean.getCommName(),mBean.getRemark());
            }
        });

        mProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mBean = mProjectAdapter.getData().get(position);
                switch (view.getId()) {
                    // The collect icon only opens the confirmation dialog; -1 is the state
                    // collectionSave sends when the user confirms.
                    case R.id.iv_collect://删除
                        dialogIsBand(mBean.getRecordId(), -1);
                        break;
                }

            }
        });
        // The first load runs as soon as the adapter and listeners are in place.
        initRequest();
    }

    private void initRequest() {
        // Builds the query from the common map with the page, page size, user and record type 3.
        // The current pageNum is passed by value to RxPageTransformer, so each reply is paired
        // with the page it asked for.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("custId", AppGetSp.getUserId());
        map.put("recordType", "3");
        mApiService.storeRecordList(map)
                .compose(new RxPageTransformer<>(mProjectAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver<PagesBean<CollectionBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<CollectionBean> bean) {
                        super.onNext(bean);
                        // The count is the reply's total over all pages.
                        mtotle.setText("共" + bean.getTotal() + "条收藏");
                    }
                });
    }

    /**
     * 描述：取消收藏
     */
    private void collectionSave(int id, int type) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", AppGetSp.getUserId());
        map.put("recordType", String.valueOf(3));
        map.put("state", String.valueOf(type));
        // The secret is computed last, from the map as filled so far, so any key added after this
        // line would not be part of its input.
        map.put("secret", NetWorkUtils.getSecret(map));
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // toast and initRequest touch views.
        RetrofitManager.sApiService().collectionSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Only code 1 reloads the list from the first page; any other code
                        // or an error leaves the list unchanged.
                        if (bean.getCode() == 1) {
                            pageNum = 1;
                            initRequest();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the only feedback is this toast.
                        toast("取消收藏失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 描述：取消收藏
     */
    private void dialogIsBand(int id, int type) {
        // The right button confirms the removal and dismisses the dialog; the left button only
        // dismisses it.
        new MyDialog(getActivity(), R.style.MyDialo, "温馨提示\n是否取消收藏？", "暂不取消", "取消收藏", new MyDialog.DialogClickListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                collectionSave(id, type);
                dialog.dismiss();
            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

}
