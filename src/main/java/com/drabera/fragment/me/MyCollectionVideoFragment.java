/*
 * Shows the signed-in user's collected videos (record type 9) as a paged list with a total count.
 * Tapping a row opens the video detail screen; one child button removes the collection after a
 * confirm dialog, and another toggles a like. initData wires the adapter and listeners and loads
 * the first page; initRequest fetches the current pageNum, which load-more advances and a refresh
 * or successful removal resets to 1. A like updates the row in memory on success, while a removal
 * reloads from page one. mBean holds the last tapped row and is shared by the click handlers and
 * spotFabulousSave.
 */
package com.drabera.fragment.me;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.ShowVideoDetailActivity;
import com.drabera.adapter.MyCollectionVideoAdapter;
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
import com.drabera.utils.NetWorkUtils;
import com.drabera.views.MyDialog;
import com.drabera.widget.StateLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/*
 * 描述：视频
 */
public class MyCollectionVideoFragment extends BaseRxFragment {
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.tv_totle)
    TextView mtotle;
    private List<ManageAddressBean> list;
    /**
     * Takes the host activity and is created in initData before any request or listener can use
     * it.
     */
    private MyCollectionVideoAdapter videoAdapter;
    /**
     * The last tapped row, overwritten on every item or child click; spotFabulousSave copies it
     * before its request so that later clicks cannot change which row the reply updates.
     */
    private CollectionBean mBean;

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

        videoAdapter = new MyCollectionVideoAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(videoAdapter);

        // The page is advanced before the request; for example, with page 2 shown, the next
        // end-of-list call fetches page 3.
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initRequest();
            }
        }, mRecyclerView);


        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // A refresh restarts from page one instead of repeating the current page.
                pageNum = 1;
                initRequest();
            }

            @Override
            public void loginClick() {

            }
        });

        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBean = videoAdapter.getData().get(position);
                // The extras keyed "mId", "over", "url", "Author" and "authorType" must match what
                // the detail screen reads. mId carries the record id, and every value is turned
                // into text with String.valueOf.
                Intent intent = new Intent(mActivity, ShowVideoDetailActivity.class);
                intent.putExtra("mId", String.valueOf(mBean.getRecordId()));
                intent.putExtra("over", String.valueOf(mBean.getCover()));
                intent.putExtra("url", String.valueOf(mBean.getVideoUrl()));
                intent.putExtra("Author", String.valueOf(mBean.getAuthor()));
                intent.putExtra("authorType", String.valueOf(mBean.getAuthorType()));
                startActivity(intent);
            }
        });

        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mBean = videoAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_collect://收藏
                        // Removal passes the row's own record type, while the like request always
                        // sends 9.
                        dialogIsBand(mBean.getRecordId(), -1, mBean.getRecordType());
                        break;
                    case R.id.tv_zan:
                        // The state sent depends on the row's current flag: 0 sends 1 to like, and
                        // any other value sends -1 to unlike.
                        if (mBean.getIsThumbsUp() == 0) {//0表示没有点赞
                            spotFabulousSave(mBean.getRecordId(), AppGetSp.getUserId(), "1");
                        } else {
                            spotFabulousSave(mBean.getRecordId(), AppGetSp.getUserId(), "-1");
                        }
                        break;

                }
            }

        });

        // The first load runs once the adapter and listeners are in place.
        initRequest();
    }

    private void initRequest() {
        // Same paged query as the project list but with record type 9; pageNum is passed to
        // RxPageTransformer by value, so the reply is paired with the page it asked for.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("custId", AppGetSp.getUserId());
        map.put("recordType", "9");
        mApiService.storeRecordList(map)
                .compose(new RxPageTransformer<>(videoAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver<PagesBean<CollectionBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<CollectionBean> bean) {
                        super.onNext(bean);
                        // The count is the reply's total over all pages.
                        mtotle.setText("共" + bean.getTotal() + "条视频");
                    }
                });
    }

    /**
     * 描述：视频点赞
     *
     * @param recordId  业务id
     * @param custId    会员编码
     */
    private void spotFabulousSave(int recordId, String  custId, String state) {
        // Sends the like or unlike for the given record with crType fixed at 1, then flips the row
        // locally on success instead of reloading the list.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(recordId));
        map.put("custId", custId);
        map.put("recordType", String.valueOf(9));//9视频
        map.put("crType",String.valueOf(1));
        map.put("state", state);//1点赞 -1取消点赞
        // The tapped row is copied to a final local now, so a click that replaces mBean before the
        // reply arrives cannot move the update to a different row.
        final CollectionBean item = mBean;
        RetrofitManager.sApiService().spotFabulousSave(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                    @Override
                    public void onNext(String s) {
                        // The flip re-reads the row's flag when the reply arrives instead of using
                        // the state that was sent. For example, an unliked row with 5 likes
                        // becomes flag 1 with 6, and a liked row with 6 becomes flag 0 with 5.
                        if (item.getIsThumbsUp() == 0) {//0表示没有点赞
                            item.setIsThumbsUp(1);//点赞
                            item.setFabulousNum(item.getFabulousNum() + 1);//  增加点赞数量
                        } else {
                            item.setIsThumbsUp(0);
                            item.setFabulousNum(item.getFabulousNum() - 1);
                        }
                        // Rebinds every row, since the changed position is not tracked here.
                        videoAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * 描述：取消收藏
     */
    private void dialogIsBand(int id, int type, int RecordType) {
        // The right button confirms the removal and dismisses the dialog; the left button only
        // dismisses it.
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

    /**
     * 描述：取消收藏
     */
    private void collectionSave(int id, int type, int RecordType) {
        // The same removal request as for projects, except the record type comes from the caller,
        // which passes the row's own type.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", AppGetSp.getUserId());
        map.put("recordType", String.valueOf(RecordType));
        map.put("state", String.valueOf(type));
        // The secret is computed after all other keys, from the map as it stands, so a key added
        // later would not be part of its input.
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
                        toast("取消收藏失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
