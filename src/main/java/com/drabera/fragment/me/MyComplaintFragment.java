/*
 * Shows the signed-in customer's complaints as a paged list, optionally filtered by the "Type"
 * argument, with a total count label above it. initData wires the adapter, load-more, retry and
 * row-child clicks, then fires the first request. Every load goes through initRequest, which reads
 * the inherited pageNum and pageSize. Load-more advances pageNum and retry resets it to 1 before
 * requesting again. Tapping a row's tv_08 child opens a ComplaintDialog for that row.
 * collectionSave posts a save or cancel for a record and reloads on code 1, and dialogIsBand asks
 * for confirmation before calling it.
 */
package com.drabera.fragment.me;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.MyComplaintFragmentAdapter;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.BaseBean;
import com.drabera.bean.ManageAddressBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.me.CustomerComplaintList4PageBean;
import com.drabera.utils.NetWorkUtils;
import com.drabera.views.MyDialog;
import com.drabera.widget.StateLayout;
import com.drabera.widget.dialog.ComplaintDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyComplaintFragment extends BaseRxFragment {

    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    /**
     * Receives the total count text on each successful page response.
     */
    @BindView(R.id.tv_totle)
    TextView mtotle;
    private MyComplaintFragmentAdapter mProjectAdapter;
    /**
     * Row last touched in onItemChildClick; every child click overwrites it.
     */
    CustomerComplaintList4PageBean mBean;
    private List<ManageAddressBean> list = new ArrayList<>();

    /**
     * List filter taken from the "Type" argument. 1 and 2 add an isAffirm value in initRequest;
     * any other value sends no isAffirm at all, including the -1 default.
     */
    private int type;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initViews() {
        return R.layout.fragment_my_complaint;
    }

    @Override
    public void initData() {
        // getArguments() must not be null here, so the fragment has to be created with an argument
        // bundle. A bundle without "Type" yields -1.
        type = getArguments().getInt("Type", -1);
        mProjectAdapter = new MyComplaintFragmentAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mProjectAdapter);
        // Each load-more increments pageNum before requesting, so after page 1 the next call asks
        // for page 2 through the same adapter.
        mProjectAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initRequest();
            }
        }, mRecyclerView);
        // Retry from the state layout restarts at page 1; loginClick does nothing.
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
        mProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomerComplaintList4PageBean bean = mProjectAdapter.getData().get(position);
            }
        });
        mProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the bean is the tapped row.
                mBean = mProjectAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_08:
                        // The row id goes in as a string under "recordId", so id 42 becomes "42".
                        // The dialog is shown through the activity's FragmentManager rather than
                        // this fragment's.
                        ComplaintDialog readDialog = new ComplaintDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("recordId", "" + mBean.getId());
                        readDialog.setArguments(bundle);
                        readDialog.show(getActivity().getFragmentManager(), "ComplaintDialog");
                        break;
                }

            }
        });
        // The first request is sent as soon as the views are wired, using pageNum as inherited.
        initRequest();
    }

    /**
     * The transformer receives pageNum by value at call time. Each request therefore keeps its own
     * page number even if load-more or retry changes the field before the response arrives.
     */
    private void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("peopleId", AppGetSp.getUserCustId());
        if (type == 1) {// 1未解决的
            map.put("isAffirm", "0");
        } else if (type == 2) {// 2已解决的
            map.put("isAffirm", "1");
        }
        mApiService.customerComplaintList4Page(map)
                .compose(new RxPageTransformer<>(mProjectAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver<PagesBean<CustomerComplaintList4PageBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<CustomerComplaintList4PageBean> bean) {
                        // The call to super.onNext is kept so the base observer still receives the
                        // page before the label changes.
                        super.onNext(bean);
                        // The count covers every page. For example, 25 complaints show "共25条投诉".
                        mtotle.setText("共" + bean.getTotal() + "条投诉");
                    }
                });
    }

    //保存or取消 type = 0 取消 type = 1保存
    private void collectionSave(int id, int type) {
        // NetWorkUtils.getSecret is given the map after recordId, custId, recordType 3 and state
        // are in it. Any field added after the secret line would not be in the map it saw.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", AppGetSp.getUserId());
        map.put("recordType", String.valueOf(3));
        map.put("state", String.valueOf(type));//1保存，0取消
        map.put("secret", NetWorkUtils.getSecret(map));
        // The call runs on the io scheduler and results arrive on the main thread, so onNext can
        // call initRequest, which works with the adapter.
        RetrofitManager.sApiService().collectionSave(map)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Only code 1 triggers a reload. The reload uses the current pageNum, not
                        // page 1.
                        if (bean.getCode() == 1) {
                            initRequest();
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
   * 确认是否取消收藏
   * */
    private void dialogIsBand(int id, int type) {
        // The right button calls collectionSave with the same id and type and then dismisses. The
        // left button only dismisses, so nothing is sent.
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
