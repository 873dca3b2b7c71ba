/*
 * Shows a user's installment bills as a paged list, or a not-registered panel when the user has
 * not opened the service. onCreate reads the user id, binds views, attaches the bill observer,
 * then asks whether the user has opened the service. If the reply carries an id, that id drives
 * every later bill request; otherwise the reply is kept so the activate button can route the user.
 * Bill pages come back through the LiveData observer, which replaces or appends rows depending on
 * mPageNo. mPageNo is shared by load-more, refresh, retry and the error path, and each of them
 * adjusts it before or after a request.
 */
package com.norrilia.yongma.ui.repayment;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilia.uikit.yongma.refreshlayout.RefreshLayout;
import com.norrilia.uikit.yongma.refreshlayout.api.BaseRefreshLayout;
import com.norrilia.uikit.yongma.refreshlayout.listener.OnLoadMoreListener;
import com.norrilia.uikit.yongma.refreshlayout.listener.OnRefreshListener;
import com.norrilia.uikit.yongma.statelayout.StateLayout;
import com.norrilia.uikit.yongma.statelayout.bean.EmptyItem;
import com.norrilia.yongma.EmptyTransActivity;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.common.network.exception.ErrorConsumer;
import com.norrilia.yongma.common.network.observer.ApiObserver;
import com.norrilia.yongma.common.util.NetUtil;
import com.norrilia.yongma.data.entity.TotalEntity;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.cash.LendCashResultActivity;
import com.norrilia.yongma.ui.repayment.adapter.LoanRecordAdapter;
import com.norrilia.yongma.ui.repayment.interfaces.Item;
import com.norrilia.yongma.ui.repayment.viewmodel.LoanRecordActivityViewModel;
import com.norrilia.yongma.ui.step.ApplyStepActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanRecordActivity extends ToolBarActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, StateLayout.OnRefreshListener {

    /**
     * The current 1-based page. Load-more raises it before the request, and onError lowers it
     * again so a failed page is asked for once more. The observer compares it with the response
     * total to decide whether more pages exist.
     */
    private int mPageNo = 1;

    private static final String KEY_USER_ID = "USER_ID";

    public RecyclerView mRvLoanRecordList;
    public RefreshLayout mLoanRefreshLayout;
    public StateLayout mLoanStateLayout;

    private LoanRecordActivityViewModel mViewModel;
    private LoanRecordAdapter mLoanRecordAdapter;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private List<Item> mItems = new ArrayList<>();
    private TotalResEntity.QueryOpenYongMaRes mQueryOpenYongMaRes;

    private String mUserId;
    private long mYongmaUserId;

    private ConstraintLayout mClNoRegister;
    private Button mBtnActive;
    private ImageView mIvNoRegister;
    private TextView mTvNoRecords;
    private ConstraintLayout mClListRecords;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, because Android needs it to
     * start an activity from outside an activity task.
     */
    public static void start(Context context, String userId) {
        Intent starter = new Intent(context, LoanRecordActivity.class);
        starter.putExtra(KEY_USER_ID, userId);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_record;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. mUserId must be read before queryOpenYongma runs. initView must come
        // before initViewModel, because the observer is built with mLoanStateLayout.
        // queryOpenYongma then needs both mViewModel and the views.
        initBundle();
        initView();
        initViewModel();
        queryOpenYongma(mUserId);
        // Set to LIB while this screen is alive and reset to APP in onDestroy.
        YongMaManager.getInstance().getSharedPreferenceHelper().putInt(EmptyTransActivity.KEY_FROM, EmptyTransActivity.LIB);
    }

    private void initBundle() {
        mUserId = getIntent().getStringExtra(KEY_USER_ID);
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(LoanRecordActivityViewModel.class);
        mViewModel.getBillsLiveData().observe(this, new ApiObserver<TotalResEntity.QueryStageBillsRes>(mLoanStateLayout) {
            @Override
            public void onSuccess(TotalResEntity.QueryStageBillsRes queryStageBillsRes) {
                super.onSuccess(queryStageBillsRes);
                // Both indicators are stopped whichever gesture started the request, so the
                // refresh and the load-more spinner both end.
                mLoanRefreshLayout.endRefreshing(true);
                mLoanRefreshLayout.endLoadingMore(true);
                // total is compared against the page number. With total 3, mPageNo 3 turns
                // load-more off, while mPageNo 2 leaves it on.
                if (queryStageBillsRes.total <= mPageNo) {
                    mLoanRefreshLayout.setLoadingMoreEnabled(false);
                } else {
                    mLoanRefreshLayout.setLoadingMoreEnabled(true);
                }

                List<Item> items = new ArrayList<>();
                // The unpaid-count header is built only for page 1 and only when notPayedTimes >
                // 0, so it sits once at the top of the list.
                if (mPageNo == 1 && queryStageBillsRes.notPayedTimes > 0) {
                    TotalEntity.LoanHeaderEntity entity = new TotalEntity.LoanHeaderEntity();
                    entity.records = queryStageBillsRes.notPayedTimes;
                    items.add(entity);
                }

                for (TotalResEntity.QueryStageBillsRes.StageBillsListBean stageBillsListBean : queryStageBillsRes.StageBillsList) {
                    items.add(stageBillsListBean);
                }

                // Page 1 clears mItems and hands the fresh list to setDatas. Later pages append to
                // mItems and pass the whole accumulated list to swapDatas. For example, page 1
                // with a header and 10 bills gives 11 rows, and a page 2 with 10 bills brings
                // mItems to 21.
                if (mPageNo == 1) {
                    mItems.clear();
                    mItems.addAll(items);
                    mLoanRecordAdapter.setDatas(items);
                } else {
                    mItems.addAll(items);
                    mLoanRecordAdapter.swapDatas(mItems);
                }
            }


            @Override
            public void onError(String msg) {
                super.onError(msg);
                // An error message of exactly "666" closes the screen. The rest of this method
                // still runs after finish().
                if ("666".equals(msg)) {
                    finish();
                }
                // This undoes the increment from onBeginLoadingMore, so the next load-more asks
                // for the same page. Page 1 is never lowered.
                if (mPageNo > 1) {
                    mPageNo--;
                }
                mLoanRefreshLayout.endRefreshing(false);
                mLoanRefreshLayout.endLoadingMore(false);
            }


        });
    }

    private void initView() {
        setDefaultBar("分期账单");
        mRvLoanRecordList = (RecyclerView) findViewById(R.id.rv_loan_record_list);
        mLoanRefreshLayout = (RefreshLayout) findViewById(R.id.loan_refresh_layout);
        mLoanStateLayout = (StateLayout) findViewById(R.id.loan_state_layout);
        mLoanStateLayout.setRefreshListener(this);
        mLoanStateLayout.setEmptyItem(new EmptyItem(R.mipmap.icon, "暂无账单记录，快去消费吧！"));

        //设置下拉刷新
        mLoanRefreshLayout.setRefreshingEnable(true);
        mLoanRefreshLayout.setLoadingMoreEnabled(true);
        mLoanRefreshLayout.setOnRefreshListener(this);
        mLoanRefreshLayout.setOnLoadMoreListener(this);
        mLoanRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        //设置adapter
        mLoanRecordAdapter = new LoanRecordAdapter(LoanRecordActivity.this);
        mRvLoanRecordList.setAdapter(mLoanRecordAdapter);

        //设置未注册信息
        mClNoRegister = (ConstraintLayout) findViewById(R.id.cl_no_register);
        mIvNoRegister = (ImageView) findViewById(R.id.iv_no_register);
        mTvNoRecords = (TextView) findViewById(R.id.tv_no_records);
        mBtnActive = (Button) findViewById(R.id.btn_active);
        mClListRecords = (ConstraintLayout) findViewById(R.id.cl_list_records);


        // Only btn_active is given this listener, and onClick dispatches on the view id.
        mBtnActive.setOnClickListener(this);
    }

    private void queryOpenYongma(String userId) {
        // With no network, the no-network view is shown and no request is made. refreshClick, the
        // StateLayout callback this activity registers, runs this method again.
        if (!NetUtil.hasNetwork(getApplication())) {
            mLoanStateLayout.showNoNetworkView();
        } else {
            showProgressDialog("加载中");
            Disposable subscribe = YongMaManager.getInstance()
                    .getNetworkHelper()
                    .queryOpenYongMa(userId)
                    .subscribe(new Consumer<TotalResEntity.QueryOpenYongMaRes>() {
                                   @Override
                                   public void accept(TotalResEntity.QueryOpenYongMaRes res) throws Exception {
                                       dismissProgressDialog();
                                       mLoanStateLayout.showContentView();
                                       // A non-null id is stored both here and in YongMaManager,
                                       // page mPageNo is requested with first=true, and the
                                       // not-registered panel is hidden. A null id keeps the reply
                                       // for active() and swaps the list for the panel. A null
                                       // reply shows the error view.
                                       if (res != null) {
                                           if (res.id != null) {
                                               mYongmaUserId = res.id;
                                               YongMaManager.getInstance().setYongMaUserId(mYongmaUserId);
                                               mViewModel.getBillRecordsData(res.id, mPageNo, true);
                                               mClNoRegister.setVisibility(View.GONE);
                                           } else {
                                               mQueryOpenYongMaRes = res;
                                               mClNoRegister.setVisibility(View.VISIBLE);
                                               mClListRecords.setVisibility(View.GONE);
                                           }
                                       } else {
                                           mLoanStateLayout.showErrorView();
                                       }
                                   }
                               }, new ErrorConsumer() {
                                   @Override
                                   public void onErrorMsg(String errorMsg) {
                                       dismissProgressDialog();
                                       mLoanStateLayout.showErrorView(errorMsg);
                                   }
                               }
                    );
            // Adding the subscription to the composite lets onDestroy dispose it, so the callback
            // does not reach views after the screen is gone.
            mCompositeDisposable.add(subscribe);
        }
    }

    private void getBillsData(long yongmaUserID, int pageNo, boolean first) {
        mViewModel.getBillRecordsData(yongmaUserID, pageNo, first);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_active) {
            active();
        }
    }

    private void active() {
        // Nothing happens until a reply without an id has been stored. The two branches together
        // cover any step of 0 or more with isOpen 0 or 1, and both open ApplyStepActivity with
        // type=record. A negative step or any other isOpen value starts nothing.
        if (mQueryOpenYongMaRes != null) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "record");

            if (mQueryOpenYongMaRes.step == 0 && (mQueryOpenYongMaRes.isOpen == 0 || mQueryOpenYongMaRes.isOpen == 1)) {
                jumpActivity(this, map, ApplyStepActivity.class);
            } else if (mQueryOpenYongMaRes.step > 0 && (mQueryOpenYongMaRes.isOpen == 0 || mQueryOpenYongMaRes.isOpen == 1)) {
                jumpActivity(this, map, ApplyStepActivity.class);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every row is rebound when the screen comes back to the foreground.
        if (mLoanRecordAdapter != null) {
            mLoanRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBeginLoadingMore(BaseRefreshLayout refreshLayout) {
        // The page is raised before the request, and onError lowers it again if the request fails.
        mPageNo++;
        getBillsData(mYongmaUserId, mPageNo, false);
    }

    @Override
    public void onBeginRefreshing(BaseRefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 with first=false and reuses mYongmaUserId from the
        // last successful query. If no id was ever returned, it is still 0.
        mPageNo = 1;
        getBillsData(mYongmaUserId, mPageNo, false);
    }

    @Override
    public void refreshClick() {
        // The retry reruns the whole open-status query, not just the bill request, so a user who
        // has just registered is picked up.
        mPageNo = 1;
        queryOpenYongma(mUserId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These two request codes trigger a refresh only on RESULT_OK. Every other code is ignored.
        switch (requestCode) {
            case LendCashResultActivity.REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    mLoanRefreshLayout.autoRefresh();
                }
                break;
            case BillDetailActivity1.BILL_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    mLoanRefreshLayout.autoRefresh();
                }
                break;
            default:
                break;
        }
    }

    private void jumpActivity(Context context, Map<String, String> map, Class clazz) {
        Intent intent = new Intent(context, clazz);
        // Every map entry is copied as a String extra under the same key.
        for (String key : map.keySet()) {
            intent.putExtra(key, map.get(key));
        }

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        YongMaManager.getInstance().getSharedPreferenceHelper().putInt(EmptyTransActivity.KEY_FROM, EmptyTransActivity.APP);
        super.onDestroy();
        // The pending subscriptions are disposed after KEY_FROM is restored, so an open-status
        // reply that arrives late never touches this destroyed screen.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }
}
