/*
 * Lists the signed-in customer's sign requests filtered with isSignature 1, one page at a time,
 * and opens a matching screen when a row is tapped. initData wires item clicks, load-more and
 * retry, then sends the first request. All loads go through initRequest using the inherited
 * pageNum and pageSize. EventBus registration in onCreate and removal in onDestroy let a "101"
 * MessageEvent restart the list. Rows of signType 1 open a web page; every other type opens
 * SignedConfirmationActivity with the row's details.
 */
package com.drabera.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.SiginConfirmAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.me.demoBean;
import com.drabera.event.MessageEvent;
import com.drabera.ui.me.SiginWebViewActivity;
import com.drabera.ui.me.SignedConfirmationActivity;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.widget.StateLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SiginConfirmFragment extends BaseRxFragment {

    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private SiginConfirmAdapter mSiginConfirmAdapter;

    @Override
    public int initViews() {
        return R.layout.recyclerview_sigine;
    }

    @Override
    public void initData() {
        super.initData();
        mSiginConfirmAdapter = new SiginConfirmAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSiginConfirmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are cast to demoBean, so the adapter's data must hold only that type.
                demoBean mData = (demoBean) adapter.getData().get(position);
                // signType 1 opens SiginWebViewActivity on the row's user sign URL. Type 3 adds
                // treatment details to the common extras, and type 5 or any other value sends only
                // the common set.
                if (mData.getSignType() == 1) {
                    ActivityUtils.from(getActivity()).to(SiginWebViewActivity.class).defaultAnimate().extra("url", mData.getUserSignUrl())
                            .extra("title", "手签确认").go();
                } else if (mData.getSignType() == 3) {
                    Intent intent = new Intent(mActivity, SignedConfirmationActivity.class);
                    // In this branch the id extra keeps getContractId's own type. The other
                    // branches prepend "" and send a String, so the extra's type depends on the
                    // branch.
                    intent.putExtra("id", mData.getContractId());
                    intent.putExtra("organName", "" + mData.getOrganName());
                    intent.putExtra("documentName", "" + mData.getDocumentName());
                    intent.putExtra("signType", "" + mData.getSignType());
                    intent.putExtra("documentUrl", "" + mData.getDocumentUrl());
                    intent.putExtra("time", "" + mData.getCreateDateStr());
                    // getTreatmentRecordDTO() is dereferenced with no check, so a type 3 row needs
                    // a treatment record.
                    intent.putExtra("TreatmentStartTime",  String.valueOf(mData.getTreatmentRecordDTO().getTreatmentStartTime()));
                    intent.putExtra("ProjectName",  String.valueOf(mData.getTreatmentRecordDTO().getProjectName()));
                    // Sent as used/total, so 2 used of 10 gives "2/10".
                    intent.putExtra("TreatmentNum",  String.valueOf(mData.getTreatmentRecordDTO().getTreatmentNumUsed()) +"/"+String.valueOf(mData.getTreatmentRecordDTO().getTreatmentNum()));
                    String peoples = "";
                    // Names are joined with a trailing comma that the substring then drops: [A, B]
                    // builds "A,B," and becomes "A,B". An empty list skips the substring, which
                    // would fail on length 0, and sends "".
                    if(mData.getTreatmentRecordDTO().getParticipantList().size() > 0) {
                        for (int i = 0;i< mData.getTreatmentRecordDTO().getParticipantList().size();i++){
                            peoples = peoples + mData.getTreatmentRecordDTO().getParticipantList().get(i).getStaff_name()
                                    +",";
                        }
                        peoples = peoples.substring(0,peoples.length()-1 );
                    }
                    intent.putExtra("peoples",peoples);
                    // Passing the whole bean compiles only because demoBean fits one of Intent's
                    // extra types, such as Serializable or Parcelable.
                    intent.putExtra("mBean",mData);
                    startActivity(intent);
                } else if (mData.getSignType() == 5) {
                    Intent intent = new Intent(mActivity, SignedConfirmationActivity.class);
                    intent.putExtra("id", "" + mData.getContractId());
                    intent.putExtra("organName", "" + mData.getOrganName());
                    intent.putExtra("documentName", "" + mData.getDocumentName());
                    intent.putExtra("signType", "" + mData.getSignType());
                    intent.putExtra("documentUrl", "" + mData.getDocumentUrl());
                    intent.putExtra("time", "" + mData.getCreateDateStr());
                    intent.putExtra("mBean", mData);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, SignedConfirmationActivity.class);
                    intent.putExtra("id", "" + mData.getContractId());
                    intent.putExtra("organName", "" + mData.getOrganName());
                    intent.putExtra("documentName", "" + mData.getDocumentName());
                    intent.putExtra("signType", "" + mData.getSignType());
                    intent.putExtra("documentUrl", "" + mData.getDocumentUrl());
                    intent.putExtra("time", "" + mData.getCreateDateStr());
                    intent.putExtra("mBean", mData);
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(mSiginConfirmAdapter);
        // Load-more steps pageNum forward by one before requesting, so page 2 follows page 1.
        mSiginConfirmAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initRequest();
            }
        }, mRecyclerView);
        // Retry restarts from page 1; loginClick does nothing.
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
        initRequest();
    }

    /**
     * Sends paging, isSignature 1, the customer id and, when present, the organ id. The current
     * pageNum is handed to RxPageTransformer together with the adapter and state layout.
     */
    private void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("isSignature", "1");//传1代表没有签的面单
        map.put("peopleId", AppGetSp.getUserCustId());
        String organId = AppGetSp.getOrganId();
        // A stored organ id can be the literal text "null", which is treated the same as no value,
        // so organId is sent only when a real value is present.
        if (organId != null && !organId.equals("null")) {
            map.put("organId", AppGetSp.getOrganId());
        }
        mApiService.getSignList(map)
                .compose(new RxPageTransformer<>(mSiginConfirmAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver(mActivity, mStateLayout));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; without one of them the fragment would either
        // miss events or stay on the bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread whichever thread posts, so initRequest can work
     * with the adapter and state layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventExchange(MessageEvent event) {
        // Only the message "101" triggers a reload. It restarts at page 1.
        if (event.getMessage().equals("101")) {
            pageNum = 1;
            initRequest();
        }
    }
}
