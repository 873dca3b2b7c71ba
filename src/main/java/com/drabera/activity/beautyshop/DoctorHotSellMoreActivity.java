/*
 * Shows a paged list of the commodities offered by one service person, whose id arrives as the int
 * extra "id". initView stores the id and sizes the title bar spacer. initData sets up the adapter,
 * the item-click and load-more callbacks, and then refresh requests page 1. Each page is fetched
 * by commodityList and passed through RxPageTransformer, which is given the adapter, the current
 * page number and the state layout.
 */
package com.drabera.activity.beautyshop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.adapter.beautyshop.doctor.DoctorHotSellAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.PagesBean;
import com.drabera.bean.headline.ShareCommodityListBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.StateLayout;

import java.util.HashMap;

// 医生的商品列表
public class DoctorHotSellMoreActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    /**
     * Despite its name, this list shows commodities.
     */
    @BindView(R.id.rv_project)
    RecyclerView mRvDiary;
    @BindView(R.id.state_layout)
    StateLayout state_layout;


    @Override
    public int initLayoutId() {
        return R.layout.activity_doctor_hot_sell_more;
    }

    private DoctorHotSellAdapter hotSellAdapter;
    /**
     * The service person id. It is -1 when the intent has no "id" extra, and that value is still
     * sent as servicePersonalId.
     */
    private int id;

    @Override
    public void initView() {
        super.initView();

        id =getIntent().getIntExtra("id",-1);
        // The cast requires the title bar's parent to be a LinearLayout. The height is made equal
        // to the status bar height.
        LinearLayout.LayoutParams layoutParams =  (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        visible(mIvBack);
        mTvTitleName.setText("医生商品列表");
    }

    @Override
    public void initData() {
        mRvDiary.setLayoutManager(new LinearLayoutManager(mActivity));
        hotSellAdapter = new DoctorHotSellAdapter();
        mRvDiary.setAdapter(hotSellAdapter);
        // Opens the project detail screen, passing the commodity id as a string together with its
        // image, name and remark.
        hotSellAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list directly.
                ShareCommodityListBean data = (ShareCommodityListBean) adapter.getData().get(position);
                ProjectDetailActivity.start(mActivity, String.valueOf(data.getId()), data.getCommImg(), data.getCommName(), data.getRemark());
            }
        });
        // pageNum is incremented before the request, so after page 1 the next scroll asks for page
        // 2.
        hotSellAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                commodityList();
            }
        }, mRvDiary);
        refresh();

    }

    /**
     * Starts again at page 1 and turns load-more off, so no next page is requested during the
     * first load.
     */
    private void refresh() {
        pageNum = 1;
        hotSellAdapter.setEnableLoadMore(false);
        commodityList();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Builds the request from the shared parameter map, the inherited pageNum and pageSize, and
     * the stored id.
     */
    private void commodityList() {
        HashMap<String, String> params = NetWorkUtils.getMap();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("servicePersonalId", String.valueOf(id));

        // The transformer is given pageNum as it is at call time. onNext only defers to
        // SimpleObserver.
        mApiService.commodityList(params).compose(new RxPageTransformer<>(hotSellAdapter, pageNum, state_layout)).subscribe(new SimpleObserver<PagesBean<ShareCommodityListBean>>(mActivity) {
            @Override
            public void onNext(PagesBean<ShareCommodityListBean> shareCommodityListBeanBasePageBean) {
                super.onNext(shareCommodityListBeanBasePageBean);

            }
        });
    }

}
