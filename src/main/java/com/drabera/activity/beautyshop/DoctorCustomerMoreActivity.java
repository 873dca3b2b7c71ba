/*
 * Shows a paged list of diary entries for one service person, whose id arrives as the int extra
 * "id". initView stores that id and sizes the title bar spacer. initData then builds the adapter,
 * wires the child-click and load-more callbacks, and calls refresh to request page 1. Each page
 * request goes through RxPageTransformer, together with the adapter, the current page number and
 * the state layout. Every request sends the inherited pageNum and pageSize.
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
import com.drabera.adapter.show.DiaryAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.PagesBean;
import com.drabera.bean.show.DiaryBean;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.widget.StateLayout;

import java.util.HashMap;

public class DoctorCustomerMoreActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.rv_project)
    RecyclerView mRvDiary;
    @BindView(R.id.state_layout)
    StateLayout state_layout;


    @Override
    public int initLayoutId() {
        return R.layout.activity_doctor_customer_more;
    }

    private DiaryAdapter mAdapter;
    /**
     * The service person id. It is -1 when the intent has no "id" extra, and that -1 is still sent
     * as servicePersonalId.
     */
    private int id;

    @Override
    public void initView() {
        super.initView();

        id =getIntent().getIntExtra("id",-1);
        // The cast requires the title bar's parent to be a LinearLayout; with any other parent it
        // throws ClassCastException. The height is set equal to the status bar height.
        LinearLayout.LayoutParams layoutParams =  (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        visible(mIvBack);
        mTvTitleName.setText("医生的案例");
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void initData() {
        super.initData();
        mRvDiary.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new DiaryAdapter();
        // ll_diary opens the diary book for the entry's id. header_layout opens the author's
        // account page, passing the author as the string extra "id". Clicks on other children do
        // nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list directly.
                DiaryBean dataBean = (DiaryBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_diary:
                        DiaryBookActivity.start(mActivity, String.valueOf(dataBean.getId()));
                        break;
                    case R.id.header_layout:
                        ActivityUtils.from(mActivity).to(AccountInfoActivity.class).defaultAnimate().extra("id", String.valueOf(dataBean.getAuthor())).go();
                        break;
                }
            }
        });
        // pageNum is incremented before the request, so after page 1 has loaded, the next
        // load-more asks for page 2.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                list4PageForDiaryBook();
            }
        }, mRvDiary);

        mRvDiary.setAdapter(mAdapter);
        refresh();
    }

    /**
     * Resets to page 1 and disables load-more, so scrolling cannot request another page while the
     * first one is loading.
     */
    private void refresh() {
        pageNum = 1;
        mAdapter.setEnableLoadMore(false);
        list4PageForDiaryBook();
    }

    private void list4PageForDiaryBook() {
        HashMap<String, String> params = NetWorkUtils.getMap();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("servicePersonalId", String.valueOf(id));

        // The transformer is given pageNum as it is at call time. onNext only defers to
        // SimpleObserver.
        mApiService.list4PageForDiaryBook(params).compose(new RxPageTransformer<>(mAdapter, pageNum, state_layout)).subscribe(new SimpleObserver<PagesBean<DiaryBean>>(mActivity) {
            @Override
            public void onNext(PagesBean<DiaryBean> diaryBeanPagesBean) {
                super.onNext(diaryBeanPagesBean);
            }
        });
    }


    @Override
    protected void initRequest() {
        super.initRequest();
    }
}
