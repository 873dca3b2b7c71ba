/*
 * Shows one list of repayment stage details inside BillDetailActivity1, either pending ones (type
 * 0, RepaymentAdapter) or repaid ones (type 1, RepayedAdapter). newInstance stores the type and
 * list as arguments. onCreateView reads them back, gets the view model and builds the RecyclerView
 * with an adapter created from the host's bill number. notifyData later passes new data to that
 * same adapter. An empty list stretches the RecyclerView over the screen height left below the
 * status bar and the host's app bar.
 */
package com.norrilia.yongma.ui.repayment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilia.uikit.yongma.statelayout.StateLayout;
import com.norrilia.uikit.yongma.util.StatusBarUtil;
import com.norrilia.yongma.R;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.ui.repayment.adapter.RepayedAdapter;
import com.norrilia.yongma.ui.repayment.adapter.RepaymentAdapter;
import com.norrilia.yongma.ui.repayment.viewmodel.RepaymentFragmentViewModel;

import java.io.Serializable;
import java.util.List;

public class RepaymentFragment extends Fragment implements View.OnClickListener {
    public static final String KEY_TYPE = "TYPE";
    public static final String KEY_REPAY_LIST = "REPAY_LIST";
    public static final int REPAYMENT_TYPE = 0;
    public static final int REPAYED_TYPE = 1;
    public TextView mTvAdvanceRepay;
    public StateLayout mRepayStateLayout;
    private int mType; // 0:待还，1：还款记录，
    private RecyclerView.Adapter mAdapter;
    public RecyclerView mRepaymentRv;
    private List<TotalResEntity.RepaymentDetailRes.DetailsBean> mDetailList;
    private RepaymentFragmentViewModel mViewModel;

    /**
     * The list is cast to Serializable, so its runtime class must be serializable (ArrayList is),
     * or ClassCastException is thrown. It must not be null either, because initRv calls isEmpty on
     * it.
     */
    public static RepaymentFragment newInstance(int type, List<TotalResEntity.RepaymentDetailRes.DetailsBean> detailsBeanList) {
        Bundle args = new Bundle();
        RepaymentFragment fragment = new RepaymentFragment();
        args.putInt(KEY_TYPE, type);
        args.putSerializable(KEY_REPAY_LIST, (Serializable) detailsBeanList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_repayment, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without the type key the list shows pending stages. Without any arguments,
            // mDetailList stays null and initRv fails on isEmpty.
            mType = bundle.getInt(KEY_TYPE, REPAYMENT_TYPE);
            mDetailList = (List<TotalResEntity.RepaymentDetailRes.DetailsBean>) bundle.getSerializable(KEY_REPAY_LIST);
        }

        initViewModel();
        initView(view);

        return view;
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(RepaymentFragmentViewModel.class);
    }

    private void initView(View view) {
        mRepayStateLayout = (StateLayout) view.findViewById(R.id.repay_state_layout);
        mTvAdvanceRepay = (TextView) view.findViewById(R.id.tv_advance_repay);

        initRv(view);
    }

    private void initRv(View view) {
        mRepaymentRv = (RecyclerView) view.findViewById(R.id.repayment_rv);

        // Lets a touch stop a running fling; see mOnItemTouchListener below.
        mRepaymentRv.addOnItemTouchListener(mOnItemTouchListener);

        if (mDetailList.isEmpty()) {
            setEmptyLp(mRepaymentRv);
        }

        // The host must be BillDetailActivity1, since getActivity is cast to it. The bill number
        // is fixed into the adapter when it is built.
        String billNo = ((BillDetailActivity1) getActivity()).getBillNo();
        // A type other than the two constants leaves mAdapter null, so the list gets no adapter
        // and notifyData ignores later updates.
        if (mType == REPAYMENT_TYPE) {
            mAdapter = new RepaymentAdapter(getContext(), billNo);
            ((RepaymentAdapter) mAdapter).setDatas(mDetailList);
        } else if (mType == REPAYED_TYPE) {
            mAdapter = new RepayedAdapter(getContext(), billNo);
            ((RepayedAdapter) mAdapter).setDatas(mDetailList);
        }
        mRepaymentRv.setAdapter(mAdapter);
    }

    private void setEmptyLp(View view) {
        // Height is the screen height minus the status bar and the app bar, e.g. 1920 - 63 - 540 =
        // 1317, and width is the full screen. getMeasuredHeight is 0 until the app bar has been
        // measured, and then only the status bar is subtracted.
        int appbarHeight = ((BillDetailActivity1) getActivity()).getAppbarBillDetail().getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int statusHeight = StatusBarUtil.getStatusHeight(getContext());
        layoutParams.height = screenHeight - statusHeight - appbarHeight;
        layoutParams.width = screenWidth;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_advance_repay) {
            // Opens the advance-repayment screen when the view with id cl_advance_repay is
            // clicked.
            AdvanceRepayActivity.start(getContext());

        }
    }

    /**
     * Must be called after onCreateView, since it uses mRepaymentRv and mAdapter. Only an empty
     * list resizes the view; a later non-empty list keeps the enlarged size.
     */
    public void notifyData(List<TotalResEntity.RepaymentDetailRes.DetailsBean> detailsBeans) {
        if (detailsBeans.isEmpty()) {
            setEmptyLp(mRepaymentRv);
        }

        if (mType == REPAYMENT_TYPE) {
            ((RepaymentAdapter) mAdapter).setDatas(detailsBeans);
        } else if (mType == REPAYED_TYPE) {
            ((RepayedAdapter) mAdapter).setDatas(detailsBeans);
        }
    }

    RecyclerView.OnItemTouchListener mOnItemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // A finger-down while the list is still flinging stops the fling at once. Returning
            // false keeps the event going to the list and its items rather than consuming it here.
            if (e.getAction() == MotionEvent.ACTION_DOWN && rv.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                rv.stopScroll(); //停止滚动
            }

            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };
}
