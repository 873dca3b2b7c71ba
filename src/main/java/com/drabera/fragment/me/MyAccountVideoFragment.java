/*
 * Shows a paged list of videos by one author, with the total count above the list. The author is
 * the signed-in user when the type argument is "0", and otherwise the id argument. initArguments
 * fills id and type before initData builds the adapter, sets the listeners and requests the first
 * page. Load-more, the state layout's retry and an area event all go back through list4PageForApp
 * and share the inherited pageNum. Tapping a row opens the video detail screen, while the like and
 * collect buttons send a toggle request and, on success, flip that row's flag and count in place.
 */
package com.drabera.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.ShowVideoDetailActivity;
import com.drabera.adapter.MyAccountVideoAdapter;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.BaseBean;
import com.drabera.bean.ManageAddressBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.show.ShowVideoBean;
import com.drabera.event.ShowGroundEvent;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.StateLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 我的视频
 */

public class MyAccountVideoFragment extends BaseRxFragment {

    /**
     * Bound by MyAccountVideoFragment_ViewBinding from the layout that initViews returns, and set
     * back to null when it unbinds.
     */
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.tv_totle)
    TextView mtotle;

    /**
     * Created in initData. The page request passes it to RxPageTransformer, and the like and
     * collect callbacks redraw it.
     */
    private MyAccountVideoAdapter videoAdapter;
    private List<ManageAddressBean> list;
    /**
     * Row last tapped. Both click listeners set it, and the save methods read it when they build
     * their request.
     */
    private ShowVideoBean mBean;
    /**
     * Author id and list mode, both read from the fragment arguments. Only the value "0" in type
     * makes the signed-in user the author.
     */
    private String id;
    private String type;
    /**
     * Area id from the last ShowGroundEvent.
     */
    private int mAreaId;

    public MyAccountVideoFragment() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initViews() {
        // The layout must contain recyclervie, state_layout and tv_totle, because the view binding
        // requires all three ids.
        return R.layout.collection_recyclerview;
    }

    @Override
    public void initData() {
        videoAdapter = new MyAccountVideoAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(videoAdapter);
        // Each load-more raises pageNum by one before it asks for that page, so after page 1 the
        // next scroll fetches page 2.
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                list4PageForApp();
            }
        }, mRecyclerView);
        // Retry from the state layout starts again at page 1. loginClick does nothing on this
        // screen.
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                pageNum = 1;
                list4PageForApp();
            }

            @Override
            public void loginClick() {

            }
        });
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each value goes through String.valueOf, so an object getter that returns null
                // arrives as the text "null" rather than as a missing extra.
                mBean = videoAdapter.getData().get(position);
                Intent intent = new Intent(mActivity, ShowVideoDetailActivity.class);
                intent.putExtra("mId", String.valueOf(mBean.getId()));
                intent.putExtra("over", String.valueOf(mBean.getCover()));
                intent.putExtra("Author", String.valueOf(mBean.getAuthor()));
                intent.putExtra("url", String.valueOf(mBean.getVideoUrl()));
                intent.putExtra("authorType", String.valueOf(mBean.getAuthorType()));
                startActivity(intent);
            }
        });
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The like and collect callbacks update the item mBean holds when the request is
                // sent, so this must be set before the request is sent.
                mBean = videoAdapter.getData().get(position);
                // A like flag of 0 sends "1" to like, and any other value sends "-1" to unlike;
                // collect works the same way with 1 or -1. Ids other than tv_zan and tv_collect
                // are ignored.
                switch (view.getId()){
                    case R.id.tv_zan:
                        if (mBean.getIsThumbsUp()==0){
                            spotFabulousSave(mBean.getId(), AppGetSp.getUserId(),"1");
                       } else {
                            spotFabulousSave(mBean.getId(), AppGetSp.getUserId(),"-1");
                        }
                        break;
                    case R.id.tv_collect:
                        if (mBean.getIsCollection()==0) {
                            collectionSave(mBean.getId(),1);
                        }else {
                            collectionSave(mBean.getId(),-1);
                        }
                        break;
                }
            }
        });
        // Requests the first page once the views and listeners are in place.
        list4PageForApp();
    }

    /**
     * Builds the parameter map for one page and sends it. The result passes through
     * RxPageTransformer, which gets the adapter and the pageNum of the moment, and then through
     * SimpleObserver, whose onNext runs before the total label changes.
     */
    private void list4PageForApp() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("isOwner", "1");
        map.put("userId",  AppGetSp.getUserId());
        Log.i("userId", AppGetSp.getUserId());

        // Calling "0".equals keeps a null type from throwing. Null and every other value fall
        // through to the id argument, which may itself be null.
        if ("0".equals(type)){
            map.put("author", AppGetSp.getUserId());
        }else {
            map.put("author", id);
        }

        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // NetWorkUtils.getSecret receives the map only after every other key has been put.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.list4PageForApp(map)
                .compose(new RxPageTransformer<>(videoAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver<PagesBean<ShowVideoBean>>(mActivity){
                    @Override
                    public void onNext(PagesBean<ShowVideoBean> bean) {
                        super.onNext(bean);
                        // The count is the total across pages; e.g. 25 videos show "共25条视频".
                        mtotle.setText("共" +bean.getTotal() + "条视频");
                    }
                });
    }

    /**
     * EventBus delivers this on the main thread, so it may touch views and start a request
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowGround(ShowGroundEvent event) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric area id, and it
        // does so before paging is reset.
        mAreaId = Integer.parseInt(event.getAreaId());
        pageNum =1;
        list4PageForApp();

    }



    /**
     * Sends a like ("1") or unlike ("-1") for record type 9 with crType 1. For example, a row with
     * isThumbsUp 0 and fabulousNum 4 becomes 1 and 5 after a successful like.
     */
    private void spotFabulousSave(int id, String custId, String state) {
        // A final local keeps the row fixed for the callback, even if another tap reassigns mBean
        // before the response arrives.
        final ShowVideoBean item = mBean;
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", custId);
        map.put("recordType", String.valueOf(9));
        map.put("crType", String.valueOf(1));
        map.put("state", state);
        RetrofitManager.sApiService().spotFabulousSave(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                    @Override
                    public void onNext(String s) {
                        // The flip follows the row's current flag, not the state that was sent.
                        // notifyDataSetChanged then redraws every row.
                        if (item.getIsThumbsUp() == 0) {
                            item.setIsThumbsUp(1);
                            item.setFabulousNum(item.getFabulousNum() + 1);
                        } else {
                            item.setIsThumbsUp(0);
                            item.setFabulousNum(item.getFabulousNum() - 1);
                        }
                        videoAdapter.notifyDataSetChanged();
                    }
                });
    }

    //收藏或取消收藏
    private void collectionSave(int id, final int type) {
        // Sends collect (1) or uncollect (-1) for record type 9, signs the map last, runs on the
        // io scheduler and handles the reply on the main thread. For example, a collect turns
        // isCollection 0 and favouriteNum 7 into 1 and 8.
        final ShowVideoBean item = mBean;
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", AppGetSp.getUserId());
        map.put("recordType", String.valueOf(9));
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
                        // Only code 1 counts as success. Any other code leaves the row unchanged
                        // and shows no message.
                        if (bean.getCode() == 1) {
                            if (item.getIsCollection() == 0) {
                                item.setIsCollection(1);
                                item.setFavouriteNum(item.getFavouriteNum() + 1);
                            } else {
                                item.setIsCollection(0);
                                item.setFavouriteNum(item.getFavouriteNum() - 1);
                            }
                            videoAdapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A type of 1 shows the collect failure text, and any other value shows
                        // the uncollect failure text.
                        toast(type == 1 ? "收藏失败" : "取消收藏失败");
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void initArguments(Bundle arguments) {
        // Expects a non-null Bundle. A missing key gives null, which list4PageForApp treats like
        // any value other than "0".
        id = arguments.getString("id");
        type = arguments.getString("type");
    }


}
