/*
 * Shows a paged list of the signed-in user's saved records of record type 4, with a total count.
 * The first load, load-more and refresh share the inherited pageNum. Tapping a row opens an in-app
 * web page for that record, and the like button toggles the like and updates the row in place. The
 * collect button asks for confirmation first and, once the removal succeeds, reloads the list from
 * page one. mBean holds the last tapped row, and both actions read it.
 */
package com.drabera.fragment.me;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.MyCollectionNewsAdapter;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.BaseBean;
import com.drabera.bean.ManageAddressBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.me.CollectionBean;
import com.drabera.ui.me.SiginWebViewActivity;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.views.MyDialog;
import com.drabera.widget.StateLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * Description 我的资讯
 */

public class MyCollectionNewsFragment extends BaseRxFragment {

    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.tv_totle)
    TextView mtotle;
    /**
     * Created in initData. The page request, the like callback and the reload after removal all
     * use it.
     */
    private MyCollectionNewsAdapter newsAdapter;
    private List<ManageAddressBean> list;
    /**
     * Last tapped row. Both click listeners set it before any request reads it.
     */
    private CollectionBean mBean;

    public MyCollectionNewsFragment() {
    }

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
        newsAdapter = new MyCollectionNewsAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(newsAdapter);
        // Load-more raises pageNum by one and asks for that page.
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initRequest();
            }
        }, mRecyclerView);
        // Retry from the state layout starts again at page 1. loginClick does nothing on this
        // screen.
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                pageNum = 1;
                initRequest();
            }

            @Override
            public void loginClick() {

            }
        });
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBean = newsAdapter.getData().get(position);
                Log.i("userId",  AppGetSp.getUserId());
                // The page address carries the record id, type 4, the user id and the session
                // token as query parameters. The title extra is fixed.
                ActivityUtils.from(getActivity())
                        .to(SiginWebViewActivity.class)
                        .defaultAnimate()
                        .extra("url", "https://h5.example/h5/index.html#/information?id="+mBean.getRecordId()+"&type=4&custId="+AppGetSp.getUserId()+"&token="+AppGetSp.getToken())
                        .extra("title", "资讯详情")
                        .go();
            }
        });
        newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mBean = newsAdapter.getData().get(position);
                // Like sends "1" when the row's flag is 0 and "-1" otherwise. The collect button
                // only opens the confirmation dialog, which always asks for removal (state -1)
                // with the row's own record type.
                switch (view.getId()){
                    case R.id.tv_zan:
                        if (mBean.getIsThumbsUp()==0){
                            spotFabulousSave(mBean.getRecordId(), AppGetSp.getUserId(),"1");
                       } else {
                            spotFabulousSave(mBean.getRecordId(), AppGetSp.getUserId(),"-1");
                        }
                        break;
                    case R.id.tv_collect:
                        dialogIsBand(mBean.getRecordId(), -1, mBean.getRecordType());
                       break;
                }
            }
        });
        // Requests the first page once the listeners are in place.
        initRequest();
    }

    /**
     * Requests one page of type 4 records for the current user. The result passes through
     * RxPageTransformer, which gets the adapter and the current pageNum, and then through
     * SimpleObserver.
     */
    private void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("custId",  AppGetSp.getUserId());
        map.put("recordType", "4");
        mApiService.storeRecordList(map)
                .compose(new RxPageTransformer<>(newsAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver<PagesBean<CollectionBean>>(mActivity){
                    @Override
                    public void onNext(PagesBean<CollectionBean> bean) {
                        super.onNext(bean);
                        // The count is the total across pages.
                        mtotle.setText("共" +bean.getTotal() + "条资讯");
                    }
                });
    }

    /**
     * Likes ("1") or unlikes ("-1") a record with record type 4 and crType 1. For example, a row
     * with isThumbsUp 1 and fabulousNum 3 becomes 0 and 2 after a successful unlike.
     */
    private void spotFabulousSave(int id, String custId, String state) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", custId);
        map.put("recordType", String.valueOf(4));
        map.put("crType", String.valueOf(1));
        map.put("state", state);
        // The row is captured before sending, so the callback updates the row that was tapped even
        // if mBean changes before the response.
        final CollectionBean likedBean = mBean;
        RetrofitManager.sApiService().spotFabulousSave(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                    @Override
                    public void onNext(String s) {
                        // The flip follows the row's current flag, not the state that was sent.
                        if (likedBean.getIsThumbsUp() == 0) {
                            likedBean.setIsThumbsUp(1);
                            likedBean.setFabulousNum(likedBean.getFabulousNum() + 1);
                        } else {
                            likedBean.setIsThumbsUp(0);
                            likedBean.setFabulousNum(likedBean.getFabulousNum() - 1);
                        }
                        newsAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Sends the given state for one record with its own record type and signs the map last. The
     * call runs on the io scheduler, and the result arrives on the main thread. Any code other
     * than 1 is dropped without a message, and a transport error always shows the uncollect
     * failure text.
     */
    private void collectionSave(int id, final int type, int recordType) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", AppGetSp.getUserId());
        map.put("recordType", String.valueOf(recordType));
        map.put("state", String.valueOf(type));
        map.put("secret", NetWorkUtils.getSecret(map));
        RetrofitManager.sApiService().collectionSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 1) {
                            // Reloads the list from the first page instead of editing the
                            // item in place, so the removed record leaves the list.
                            pageNum = 1;
                            initRequest();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        toast("取消收藏失败");
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Only the right button, which confirms removal, calls collectionSave; either button dismisses
     * the dialog. The listener can read the method's parameters because none of them is
     * reassigned.
     */
    private void dialogIsBand(int id, int type, int RecordType) {
        new MyDialog(getActivity(), R.style.MyDialo, "温馨提示\n是否取消收藏？", "暂不取消", "取消收藏", new MyDialog.DialogClickListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                collectionSave(id, type, RecordType);
                dialog.dismiss();
            }
            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }
}
