/*
 * Builds the merchant-alliance screen with three lists: a snapping horizontal banner row filled
 * from a fixed list of three pictures, a horizontal hot-item row, and a vertical boutique-merchant
 * list. The hot-item and boutique lists are loaded from the server in initRequest. Tapping a hot
 * item opens a project detail page. In the boutique list, the follow icon sends a follow or
 * unfollow request, and the rest of the row opens a merchant H5 page. mUnionGoodShopBean is shared
 * state: the child click listener stores the tapped row there, and isFollow, focusRecordSave and
 * its response handler all read it.
 */
package com.drabera.activity.union;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.OrganizationH5Activity;
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.adapter.headline.UnionBoutiqueAdapter;
import com.drabera.adapter.headline.UnionBroadAdapter;
import com.drabera.adapter.headline.UnionHotAdapter;
import com.drabera.api.simple.RxListTransformer;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.PictureBean;
import com.drabera.bean.headline.UnionGoodShopBean;
import com.drabera.bean.headline.UnionRecommendBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusinessUnionActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.rv_broadcast)
    RecyclerView mRvBroadcast;
    @BindView(R.id.rv_hot)
    RecyclerView mRvHot;
    @BindView(R.id.rv_boutique)
    RecyclerView mRvBoutique;

    /**
     * Pictures for the broadcast row; built once in initData with three entries and handed to
     * mAdapter.
     */
    private List<PictureBean> mPictureBeanList;
    private UnionBroadAdapter mAdapter;
    private UnionHotAdapter mUnionHotAdapter;
    private UnionBoutiqueAdapter mBoutiqueAdapter;
    /**
     * Boutique row last tapped through a child view; set before isFollow runs and flipped in place
     * when a follow request succeeds.
     */
    private UnionGoodShopBean mUnionGoodShopBean;
    /**
     * Hot item last tapped; used only to build the detail page arguments.
     */
    private UnionRecommendBean mBean;

    @Override
    public int initLayoutId() {
        return R.layout.activity_business_union;
    }

    @Override
    public void initView() {
        // title_bar自适应
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Sizes the spacer above the title to the status bar height so the title bar starts below
        // the status bar.
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        // 标题
        visible(mIvBack);
        mTvTitleName.setText("商家联盟");
    }

    @Override
    public void initData() {
        mPictureBeanList = new ArrayList<>();
        mPictureBeanList.add(new PictureBean("http://img.brand.example/images/banner001.png"));
        mPictureBeanList.add(new PictureBean("http://img.brand.example/images/banner001.png"));
        mPictureBeanList.add(new PictureBean("http://img.brand.example/images/banner001.png"));
        mRvBroadcast.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new UnionBroadAdapter();
        mRvBroadcast.setAdapter(mAdapter);
        // 对齐居中显示方法
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        // After a fling, the snap helper scrolls so the item nearest the centre settles in the
        // middle of the banner row.
        linearSnapHelper.attachToRecyclerView(mRvBroadcast);
        mAdapter.setNewData(mPictureBeanList);
        // 热销推荐
        mRvHot.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mUnionHotAdapter = new UnionHotAdapter();
        mRvHot.setAdapter(mUnionHotAdapter);
        // 热销推荐点击
        mUnionHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the list last set by the
                // hot-items request decides which bean opens; the numeric id is passed on as a
                // string.
                mBean = mUnionHotAdapter.getData().get(position);
                ProjectDetailActivity.start(mActivity, String.valueOf(mBean.getId()), mBean.getCommImg(), mBean.getCommName(), mBean.getRemark());
            }
        });
        // 精品商家
        mRvBoutique.setLayoutManager(new LinearLayoutManager(mActivity));
        mBoutiqueAdapter = new UnionBoutiqueAdapter();
        mRvBoutique.setAdapter(mBoutiqueAdapter);
        // 精品商家关注、跳转点击
        mBoutiqueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mUnionGoodShopBean = mBoutiqueAdapter.getData().get(position);
                // Only these two child ids are handled; a click on any other child view does
                // nothing beyond storing the row in mUnionGoodShopBean.
                switch (view.getId()) {
                    case R.id.iv_follow://关注
                        //关注接口 1-商家 2-养生馆
                        isFollow(String.valueOf(2));
                        break;
                    case R.id.ll_good_shop://跳转
                        //健康养生馆/商家详情H5
                        OrganizationH5Activity.start(mActivity, String.valueOf(mUnionGoodShopBean.getId()));
                        break;
                }
            }
        });
    }

    /**
     * Reloads the boutique list only when request code 1 comes back with result code 1; any other
     * combination is ignored. The reload reuses the current pageNum.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    list4PageWxMp();
                }
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 精品商家是否关注
     *
     * @param recordType 1-商家 2-养生馆
     */
    private void isFollow(String recordType) {
        //是否已经关注
        if (!mUnionGoodShopBean.isFavourite()) {
            // Not yet a favourite sends state "1" (follow), a favourite sends "-1" (unfollow); for
            // example, a favourite health house goes out as recordType "2", state "-1".
            focusRecordSave(String.valueOf(mUnionGoodShopBean.getId()), AppGetSp.getUserId(), recordType, "1");
        } else {
            focusRecordSave(String.valueOf(mUnionGoodShopBean.getId()), AppGetSp.getUserId(), recordType, "-1");
        }
    }

    /**
     * 添加|取消关注 1-商家 2-养生馆(关注养生馆)
     *
     * @param recordId   养生馆ID(关注商家就是商家ID)
     * @param custId     顾客ID
     * @param recordType 1-商家 2-养生馆
     * @param state      1-关注 -1-取消关注
     */
    private void focusRecordSave(String recordId, String custId, String recordType, String state) {
        // The secret is computed from the map after the four fields are added, so any field put
        // after it would not be part of that computation.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", recordId);
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("state", state);
        map.put("secret", NetWorkUtils.getSecret(map));
        // The request runs on the io scheduler and the response is delivered on the main thread,
        // where the adapter may be touched.
        mApiService.focusRecordSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only code 1 counts as success: the local favourite flag is flipped to
                        // match the new server state and the whole list is redrawn so the follow
                        // icon updates. Any other code shows the server message and leaves the
                        // flag unchanged.
                        if (baseBean.getCode() == 1) {
                            if (mUnionGoodShopBean.isFavourite()) {
                                mUnionGoodShopBean.setFavourite(false);
                            } else {
                                mUnionGoodShopBean.setFavourite(true);
                            }
                            mBoutiqueAdapter.notifyDataSetChanged();
                        } else {
                            toast(baseBean.getMsg());
                        }
                    }

                    // Network or parsing failures leave the favourite flag unchanged and show a
                    // generic retry message.
                    @Override
                    public void onError(Throwable e) {
                        toast("操作失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Opens the screen with no extras; everything it shows comes from initData and initRequest.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BusinessUnionActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Sends two independent requests, hot items and a boutique page. Each fills its own adapter,
     * so neither depends on the other finishing.
     */
    @Override
    protected void initRequest() {
        //热销商品推荐
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("secret", NetWorkUtils.getSecret(map));
        // Only the secret is added to the base map. The transformed stream emits an ArrayList of
        // hot items, which replaces the hot row's data after SimpleObserver's own onNext runs.
        mApiService.queryHotCommodity(map)
                .compose(new RxListTransformer<>())
                .subscribe(new SimpleObserver<ArrayList<UnionRecommendBean>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<UnionRecommendBean> unionRecommendBeans) {
                        super.onNext(unionRecommendBeans);
                        mUnionHotAdapter.setNewData(unionRecommendBeans);
                    }
                });
        //精品商家
        list4PageWxMp();
    }

    /**
     * Requests one boutique page filtered by isCoop 1 and the stored user id, for the current
     * pageNum and pageSize, with the secret again computed last. RxPageTransformer is given the
     * boutique adapter and page number, while the subscriber is a plain SimpleObserver with no
     * onNext of its own.
     */
    private void list4PageWxMp() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // 0-养生馆 1-机构
        map.put("isCoop", String.valueOf(1));
        //		用户ID
        map.put("custId", AppGetSp.getUserId());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", NetWorkUtils.getSecret(map));
        //精品商家分页数据
        mApiService.list4PageWxMp(map)
                .compose(new RxPageTransformer<>(mBoutiqueAdapter, pageNum))
                .subscribe(new SimpleObserver(mActivity));
    }
}
