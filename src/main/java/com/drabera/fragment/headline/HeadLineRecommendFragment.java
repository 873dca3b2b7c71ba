/*
 * Shows a paged, pull-to-refresh feed of recommended items under a header holding an ad banner and
 * four shortcut buttons, and keeps each row's follow, like and read counts current. initData
 * builds the list and its listeners through initAdapter, which then starts the first load;
 * refresh, load-more and city-change events all go through list4Page with the inherited pageNum
 * field. A tap on a row stores the item and its index in mPageListBean and mPosition, which follow
 * requests and the row updates in onActivityResult and onArticleStateEvent then read. Detail
 * screens opened for a result report back under request code 5 for articles and 6 for videos.
 * EventBus registration spans onCreate to onDestroy.
 */
package com.drabera.fragment.headline;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.DoctorH5Activity;
import com.drabera.activity.beautyshop.OrganizationH5Activity;
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.activity.beautyshop.ShowVideoDetailActivity;
import com.drabera.activity.headline.ActivityHomepageActivity;
import com.drabera.activity.headline.AssembleActivity;
import com.drabera.activity.headline.HeadLineShareActivity;
import com.drabera.activity.headline.InformationAndArticleActivity;
import com.drabera.activity.headline.IntegralShopMallActivity;
import com.drabera.activity.union.BusinessUnionActivity;
import com.drabera.adapter.headline.HeadLineRecommendAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.BaseBean;
import com.drabera.bean.H5StatusBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.RecommendBannerBean;
import com.drabera.bean.headline.AdvertisingPositionBean;
import com.drabera.bean.headline.HomePageListBean;
import com.drabera.event.ArticleListStateEvent;
import com.drabera.event.HeadLineRecEvent;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.views.threeparty.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 此类为活动首页推荐页面
 */
public class HeadLineRecommendFragment extends BaseRxFragment {

    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Number of feed items asked for per page; list4Page sends it as pageSize, so each load-more
     * asks for five more.
     */
    private int pageSize = 5;
    private HeadLineRecommendAdapter mAdapter;
    /**
     * The item under the most recent child tap; isFollow reads it, and each new tap replaces it.
     */
    private HomePageListBean mPageListBean;
    /**
     * The row that opened the article screen, kept apart from mPageListBean so the result under
     * request code 5 updates that row; banner clicks set it to null so no row is touched.
     */
    private HomePageListBean mArticleBean;
    /**
     * Index into the adapter's data, which excludes the header; row redraws add the header count
     * to it.
     */
    private int mPosition;
    private String mCityId;
    /**
     * Ad records from the last banner request, in the same order as the image URLs in mImgs, so a
     * banner click position indexes straight into this list.
     */
    private List<AdvertisingPositionBean> mAdvertisingPositionBeans;
    private List<String> mImgs;

    @Override
    public int initViews() {
        return R.layout.fragment_headline_recommend;
    }

    @Override
    public void initData() {
        initAdapter();
    }

    private void initAdapter() {
        //创建布局管理
        mRvRecommend.setLayoutManager(new LinearLayoutManager(mActivity));
        //初始化适配器
        mAdapter = new HeadLineRecommendAdapter(mActivity);
        mRvRecommend.setAdapter(mAdapter);
        // Nested scrolling is turned off here, and the item animator's change animations are
        // turned off just below, so notifyItemChanged redraws a row in place instead of
        // cross-fading it when a follow or like count changes.
        mRvRecommend.setNestedScrollingEnabled(false);

        // 添加头部内容
        mAdapter.addHeaderView(addHeadView());

        ((SimpleItemAnimator) mRvRecommend.getItemAnimator()).setSupportsChangeAnimations(false);
        mRvRecommend.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is allowed only while the first child on screen starts at or
                // below the list's top edge; once it scrolls up past the edge its top goes
                // negative and the swipe layout is disabled. With no children the value is 0, so
                // refresh stays enabled on an empty list.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                mSwipeLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // item 某个孩子的点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Follow and like requests keep their own reference to the tapped item.
                mPageListBean = mAdapter.getData().get(position);
                // The raw adapter position passed here is the data index, which is why later
                // redraws add getHeaderLayoutCount().
                mPosition = position;
                switch (view.getId()) {
                    case R.id.article_layout://文章跳转详情页面
                        // onActivityResult's case 5 finds this bean in the current list with
                        // indexOf, so it is stored before the article screen opens.
                        mArticleBean = mPageListBean;
                        InformationAndArticleActivity.start(HeadLineRecommendFragment.this, mPosition, String.valueOf(mPageListBean.getId()),
                                String.valueOf(mPageListBean.getModelType()), mPageListBean.getCover(), mPageListBean.getTitle(), mPageListBean.getContent());
                        break;
                    case R.id.header_layout: // 管理员跳转详情页面
                        // Items with createType 0 open nothing on a header tap; any other value
                        // opens the account page for the item's author id.
                        if (mPageListBean.getCreateType() != 0)
                            ActivityUtils.from(mActivity).to(AccountInfoActivity.class).defaultAnimate().
                                    extra("id", String.valueOf(mPageListBean.getAuthor())).go();
                        break;
                    case R.id.iv_video_follow: // 视频关注点击事件
                        if (AppGetSp.isLoginToLogin(getActivity())) {
                            // The follow record type is "2" only when both authorType and
                            // createType are 0, and "6" in every other case; the login check runs
                            // first, and no request is sent when it returns false.
                            if (mPageListBean.getAuthorType() == 0 && mPageListBean.getCreateType() == 0) {
                                isFollow("2");
                            } else {
                                isFollow("6");
                            }
                        }
                        break;
                    case R.id.iv_article_follow:  //文章关注点击事件
                        if (AppGetSp.isLoginToLogin(getActivity())) {
                            if (mPageListBean.getAuthorType() == 0 && mPageListBean.getCreateType() == 0) {
                                isFollow("2");
                            } else {
                                isFollow("6");
                            }
                        }
                        break;
                    case R.id.information_layout: // 资讯跳转详情页面
                        mArticleBean = mPageListBean;
                        InformationAndArticleActivity.start(HeadLineRecommendFragment.this, mPosition, String.valueOf(mPageListBean.getId()),
                                String.valueOf(mPageListBean.getModelType()), mPageListBean.getCover(), mPageListBean.getTitle(), mPageListBean.getContent());
                        break;
                    case R.id.ll_video: // 视频跳转详情页面
                        // Each value except the position is sent as a String, so a null cover,
                        // author or play URL arrives as the text "null". Request code 6 routes the
                        // reply to onActivityResult, which reads the position back under the key
                        // "mPosition".
                        Intent intent = new Intent(mActivity, ShowVideoDetailActivity.class);
                        intent.putExtra("mId", String.valueOf(mPageListBean.getId()));
                        intent.putExtra("over", String.valueOf(mPageListBean.getCover()));
                        intent.putExtra("Author", String.valueOf(mPageListBean.getAuthor()));
                        intent.putExtra("url", String.valueOf(mPageListBean.getPlayUrl()));
                        intent.putExtra("authorType", String.valueOf(mPageListBean.getAuthorType()));
                        intent.putExtra("position", position);
                        startActivityForResult(intent, 6);
                        break;
                }
            }
        });

        // item 条目加载更多时监听事件
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request, so list4Page asks for the next
                // page; refresh resets it to 1.
                pageNum++;
                list4Page();
            }
        }, mRvRecommend);

        // The pull-to-refresh spinner is drawn in pure red.
        mSwipeLayout.setColorSchemeColors(Color.rgb(0xff, 0x00, 0x00));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        if (mSwipeLayout != null) {
            // The first load starts here, and the spinner is shown by hand because no swipe
            // gesture triggered it; list4Page's onComplete hides it again.
            refresh();
            mSwipeLayout.setRefreshing(true);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These are the adapter's own bean objects, so the setters below change what the rows show
        // once the matching notifyItemChanged runs.
        List<HomePageListBean> data1 = mAdapter.getData();
        switch (requestCode) {
            case 5:
                if (data != null) {
                    H5StatusBean.lookStatus lookStatusGet = (H5StatusBean.lookStatus) data.getSerializableExtra("lookStatus");
                    H5StatusBean.likeStatus likeStatusGet = (H5StatusBean.likeStatus) data.getSerializableExtra("likeStatus");
                    // The tapped item is looked up in the current list. If it is no longer there,
                    // nothing is updated.
                    HomePageListBean mPageListBean = mArticleBean;
                    // For a banner-opened article mArticleBean is null, so indexOf returns -1 and
                    // the branch below leaves without touching any row.
                    int mPosition1 = data1.indexOf(mPageListBean);
                    if (mPageListBean == null || mPosition1 < 0) {
                        break;
                    }
                    // Follow state is set only when the extra is present: true gives 1, false
                    // gives 0. A missing like extra leaves the count as it was.
                    if (lookStatusGet != null) {
                        if (lookStatusGet.isIsFollow()) {
                            mPageListBean.setIsFollow(1);
                        } else {
                            mPageListBean.setIsFollow(0);
                        }
                    }
                    if (likeStatusGet != null) {
                        mPageListBean.setFabulousNum(likeStatusGet.getFabulousNum());
                    }
                    // The read count goes up by one on every return from the article screen, even
                    // when neither status extra was sent; for example 7 becomes 8.
                    int readNum = mPageListBean.getReadNum();
                    readNum++;
                    mPageListBean.setReadNum(readNum);
                    // The header sits before the data rows, so with one header the item at data
                    // index 2 is redrawn at adapter position 3.
                    mAdapter.notifyItemChanged(mAdapter.getHeaderLayoutCount() + mPosition1);
                }
                break;
            case 6:
                if (data != null) {
                    // The video screen returns the row index it was given along with the new
                    // follow flag and like count, and each value falls back to -1 when its extra
                    // is absent.
                    int mPosition = data.getIntExtra("mPosition", -1);
                    int isFollow = data.getIntExtra("isFollow", -1);
                    int fabulousNum = data.getIntExtra("fabulousNum", -1);
                    HomePageListBean mPageListBean = data1.get(mPosition);
                    mPageListBean.setIsFollow(isFollow);
                    mPageListBean.setFabulousNum(fabulousNum);
                    mPageListBean.setReadNum(mPageListBean.getReadNum() + 1);
                    // The row is redrawn at its data index plus the header count; with one header
                    // and index 0 that is adapter position 1.
                    mAdapter.notifyItemChanged(mAdapter.getHeaderLayoutCount() + mPosition);
                }
                break;
        }
    }

    private View addHeadView() {
        // Inflated with no parent, since the adapter attaches it as the header row; it is built
        // once, during initAdapter.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.headlines_recommend_head_item, null);
        Banner mRecBanner = view.findViewById(R.id.rec_banner);
        TextView tvCollage = view.findViewById(R.id.tv_collage);
        TextView tvEndorsement = view.findViewById(R.id.tv_endorsement);
        TextView tvCollarIntegral = view.findViewById(R.id.tv_collar_integral);
        TextView tvUnion = view.findViewById(R.id.tv_union);
        tvCollage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssembleActivity.start(mActivity);
            }
        });
        tvEndorsement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeadLineShareActivity.start(mActivity);
            }
        });
        tvCollarIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntegralShopMallActivity.start(getActivity());
            }
        });
        tvUnion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessUnionActivity.start(mActivity);
            }
        });
        mRecBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position lines up with mAdvertisingPositionBeans because mImgs was
                // filled from that list in the same order.
                AdvertisingPositionBean advertisingPositionBean = mAdvertisingPositionBeans.get(position);
                String skipParam = advertisingPositionBean.getSkipParam();
                Gson gson = new Gson();
                // The ad's skipParam holds JSON that Gson reads into a RecommendBannerBean; its
                // type selects the target screen below.
                RecommendBannerBean recommendBannerBean = gson.fromJson(skipParam, RecommendBannerBean.class);
                // Type 0 opens the activity home page, 1 an organization page, 2 a doctor page and
                // 3 a project detail; types 4 and 5 open the article screen, and any other type
                // does nothing.
                switch (recommendBannerBean.getType()) {
                    case 0:
                        ActivityHomepageActivity.start(mActivity, String.valueOf(recommendBannerBean.getId()), recommendBannerBean.getCover(),
                                recommendBannerBean.getTitle(), recommendBannerBean.getRemark());
                        break;
                    case 1:
                        OrganizationH5Activity.start(mActivity, String.valueOf(recommendBannerBean.getId()));
                        break;
                    case 2:
                        DoctorH5Activity.start(mActivity, String.valueOf(recommendBannerBean.getId()));
                        break;
                    case 3:
                        ProjectDetailActivity.start(mActivity, String.valueOf(recommendBannerBean.getId()), recommendBannerBean.getCover(),
                                recommendBannerBean.getTitle(), recommendBannerBean.getRemark());
                        break;
                    case 4:
                        // Banner types 4 and 5 both open the article screen, with model type 10
                        // and 4 respectively. A banner is not a list item, so the result updates
                        // no row.
                        mArticleBean = null;
                        InformationAndArticleActivity.start(HeadLineRecommendFragment.this, position, String.valueOf(recommendBannerBean.getId()),
                                String.valueOf(10), recommendBannerBean.getCover(), recommendBannerBean.getTitle(), recommendBannerBean.getRemark());
                        break;
                    case 5:
                        mArticleBean = null;
                        InformationAndArticleActivity.start(HeadLineRecommendFragment.this, position, String.valueOf(recommendBannerBean.getId()),
                                String.valueOf(4), recommendBannerBean.getCover(), recommendBannerBean.getTitle(), recommendBannerBean.getRemark());
                        break;
                }
            }
        });
        getAdvertRecord(mRecBanner);
        return view;
    }

    /**
     * @param mRecBanner 广告位轮播图
     */
    private void getAdvertRecord(Banner mRecBanner) {
        // The ad request names its ad slot with a fixed place value; the secret is worked out from
        // the filled map, so it goes in last and covers every other parameter.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("place", "1545033676001");
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService
                .getAdvertRecord(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<PagesBean<AdvertisingPositionBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<AdvertisingPositionBean> beanPagesBean) {
                        super.onNext(beanPagesBean);
                        // A fresh list is built on each response; when the data is null or empty
                        // the banner is still started, with no images.
                        mImgs = new ArrayList<>();
                        mAdvertisingPositionBeans = beanPagesBean.getData();
                        if (mAdvertisingPositionBeans != null && mAdvertisingPositionBeans.size() != 0) {
                            for (AdvertisingPositionBean bean : mAdvertisingPositionBeans) {
                                mImgs.add(bean.getPictureUrl());
                            }
                        }
                        // Each slide stays on screen for 6000 ms, about six seconds, and the page
                        // indicator sits at the right.
                        mRecBanner.setImageLoader(new GlideImageLoader());
                        mRecBanner.setImages(mImgs);
                        mRecBanner.setDelayTime(6000);
                        mRecBanner.setIndicatorGravity(BannerConfig.RIGHT);
                        mRecBanner.start();
                    }
                });
    }

    private void refresh() {
        // Load-more is switched off before the page number goes back to 1, so a load-more cannot
        // raise pageNum while the first page is being fetched; list4Page's onComplete switches it
        // back on.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        list4Page();
    }

    // 点赞保存
    private void partSpotFabulous(String recordType) {
        if (mPageListBean.getIsThumbsUp() == 0) {
            spotFabulousSave(mPageListBean.getId(), AppGetSp.getUserId(), "1", recordType);
        } else {
            spotFabulousSave(mPageListBean.getId(), AppGetSp.getUserId(), "-1", recordType);
        }
    }

    /**
     * 点赞
     */
    private void spotFabulousSave(int id, String custId, String state, String recordType) {
        final HomePageListBean likedBean = mPageListBean;
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("crType", String.valueOf(1));
        map.put("state", state);
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService
                .spotFabulousSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 1) {
                            if (likedBean.getIsThumbsUp() == 0) {
                                likedBean.setIsThumbsUp(1);
                                likedBean.setFabulousNum(likedBean.getFabulousNum() + 1);
                            } else {
                                likedBean.setIsThumbsUp(0);
                                likedBean.setFabulousNum(likedBean.getFabulousNum() - 1);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 文章、视频作者的关注或取消关注
     *
     * @param recordType 保存分类
     */
    private void isFollow(String recordType) {
        // A flag of 0 sends a follow (state "1") and 1 sends an unfollow (state "-1"); any other
        // value sends no request.
        if (mPageListBean.getIsFollow() == 0) {
            focusRecordSave(String.valueOf(mPageListBean.getAuthor()), AppGetSp.getUserId(), recordType, "1");
        } else if (mPageListBean.getIsFollow() == 1) {
            focusRecordSave(String.valueOf(mPageListBean.getAuthor()), AppGetSp.getUserId(), recordType, "-1");
        }
    }

    /**
     * 文章、视频关注
     *
     * @param recordId   关注人id
     * @param custId     当前用户Id
     * @param recordType 保存分类
     * @param state      关注状态(1关注,-1取消关注)
     */
    private void focusRecordSave(String recordId, String custId, String recordType, String state) {
        // The bean is captured when the request starts, so the reply flips the flag of the item
        // that was tapped even if another tap has replaced mPageListBean meanwhile.
        final HomePageListBean followBean = mPageListBean;
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", recordId);
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("state", state);
        // The secret is derived from the map after all other parameters are in place.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService
                .focusRecordSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 1) {
                            // On success the local flag is flipped rather than reread from the
                            // server: 0 becomes 1 and any other value becomes 0. All rows are then
                            // redrawn.
                            if (followBean.getIsFollow() == 0) {
                                followBean.setIsFollow(1);
                            } else {
                                followBean.setIsFollow(0);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Any code other than 1 leaves the item unchanged and shows the
                            // server's message.
                            toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
     *  活动首页分页接口
     *  isRecommend  推荐为 1
     */
    private void list4Page() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // The feed request asks for recommended items (isRecommend 1) in the city that
        // AppUtils.getCityId returns, with appType 0, the current user, and the current page and
        // page size.
        map.put("isRecommend", String.valueOf(1));
        map.put("areaIds", AppUtils.getCityId());
        map.put("appType", String.valueOf(0));
        map.put("custId", AppGetSp.getUserId());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        mApiService
                .list4Page(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum))
                .subscribe(new SimpleNoDialogObserver<PagesBean<HomePageListBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<HomePageListBean> homePageListBeans) {
                        super.onNext(homePageListBeans);
                        List<HomePageListBean> data = homePageListBeans.getData();
                        // An empty page, or one without a list, has nothing to map.
                        if (data != null && data.size() != 0) {
                            for (HomePageListBean bean : data) {
                                // Each item's model type chooses its row layout: 4 maps to item
                                // type 1, 9 to 2, 10 to 5 and 5 to 3; items of any other model
                                // type keep whatever item type they already have.
                                if (bean.getModelType() == 4) {
                                    bean.setItemType(1);
                                } else if (bean.getModelType() == 9) {
                                    bean.setItemType(2);
                                } else if (bean.getModelType() == 10) {
                                    bean.setItemType(5);
                                } else if (bean.getModelType() == 5) {
                                    bean.setItemType(3);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // In RxJava a stream ends with either onError or onComplete, never both,
                        // so calling onComplete here is what runs the cleanup after a failed
                        // request.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Load more is re-enabled only here, after a request completes or fails,
                        // and the refresh spinner is cleared.
                        mAdapter.setEnableLoadMore(true);
                        if (mSwipeLayout != null) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                });
    }


    /**
     * 注册事件总线
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before the view exists, so city-change and like events arrive
        // for the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in the lifecycle step that matches onCreate, so the bus holds no reference
        // to the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听城市切换事件, 记录切换的城市id并重新请求数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRecommend(HeadLineRecEvent event) {
        mCityId = event.getCityId();
        // Events can arrive before initData has built the adapter, since registration happens in
        // onCreate; initData's own first load then takes the city.
        if (mAdapter != null) {
            // A city change restarts the list at page 1, with load-more switched off until the
            // request ends, the same steps as refresh but without showing the spinner.
            mAdapter.setEnableLoadMore(false);
            pageNum = 1;
            list4Page();
        }
    }

    /**
     * 点赞状态刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleStateEvent(ArticleListStateEvent event) {
        // Redraws the last tapped row; the +1 steps over the single header added in initAdapter,
        // and the list size is passed as the change payload.
        mAdapter.notifyItemChanged(mPosition + 1, mAdapter.getData().size());
    }
}
