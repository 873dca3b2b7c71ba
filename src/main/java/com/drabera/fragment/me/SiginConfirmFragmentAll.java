/*
 * Lists the signed-in customer's sign requests through the same getSignList call and
 * SiginConfirmAdapter as SiginConfirmFragment, but without its isSignature 1 filter. initData
 * connects row clicks, load-more and retry, then sends the first request. Every load goes through
 * initRequest with the inherited pageNum and pageSize. An EventBus subscription held from onCreate
 * to onDestroy reloads the list on a "101" MessageEvent. Tapping a row opens the sign web page for
 * signType 1, and otherwise SignedConfirmationActivity with the row's fields.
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

public class SiginConfirmFragmentAll extends BaseRxFragment {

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
                // The cast means the adapter must hold only demoBean rows.
                demoBean mData = (demoBean) adapter.getData().get(position);
                // Type 1 goes to a web view on the user sign URL. Type 3 adds treatment extras,
                // and type 5 and all other types get the same basic extras.
                if (mData.getSignType() == 1) {
                    ActivityUtils.from(getActivity()).to(SiginWebViewActivity.class).defaultAnimate().extra("url", mData.getUserSignUrl())
                            .extra("title", "手签确认").go();
                } else if (mData.getSignType() == 3) {
                    Intent intent = new Intent(mActivity, SignedConfirmationActivity.class);
                    // Only this branch puts id without the "" prefix, so its extra type is
                    // getContractId's own type rather than String.
                    intent.putExtra("id", mData.getContractId());
                    intent.putExtra("organName", "" + mData.getOrganName());
                    intent.putExtra("documentName", "" + mData.getDocumentName());
                    intent.putExtra("signType", "" + mData.getSignType());
                    intent.putExtra("documentUrl", "" + mData.getDocumentUrl());
                    intent.putExtra("time", "" + mData.getCreateDateStr());
                    // A type 3 row must carry a treatment record, since getTreatmentRecordDTO() is
                    // used without a null check.
                    intent.putExtra("TreatmentStartTime",  String.valueOf(mData.getTreatmentRecordDTO().getTreatmentStartTime()));
                    intent.putExtra("ProjectName",  String.valueOf(mData.getTreatmentRecordDTO().getProjectName()));
                    // Formats usage as used/total, e.g. 3 of 5 becomes "3/5".
                    intent.putExtra("TreatmentNum",  String.valueOf(mData.getTreatmentRecordDTO().getTreatmentNumUsed()) +"/"+String.valueOf(mData.getTreatmentRecordDTO().getTreatmentNum()));
                    String peoples = "";
                    // Each name is followed by a comma and the last one is cut off: [X] gives "X,"
                    // and then "X". With no participants the substring is skipped, so it cannot
                    // run on an empty string, and "" is sent.
                    if(mData.getTreatmentRecordDTO().getParticipantList().size() > 0) {
                        for (int i = 0;i< mData.getTreatmentRecordDTO().getParticipantList().size();i++){
                            peoples = peoples + mData.getTreatmentRecordDTO().getParticipantList().get(i).getStaff_name()
                                    +",";
                        }
                        peoples = peoples.substring(0,peoples.length()-1 );
                    }
                    intent.putExtra("peoples",peoples);
                    // The row itself also travels as "mBean", which requires demoBean to be a type
                    // Intent extras accept.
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
        // Each load-more raises pageNum by one and requests that page.
        mSiginConfirmAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initRequest();
            }
        }, mRecyclerView);
        // Retry sets pageNum back to 1 before requesting.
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
     * Builds the same request as SiginConfirmFragment except for isSignature, and passes the page
     * number in force at call time to RxPageTransformer.
     */
    private void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // isSignature is sent with an empty value rather than "1". It is the only request field
        // that differs from SiginConfirmFragment.
        map.put("isSignature", "");
        map.put("peopleId", AppGetSp.getUserCustId());
        String organId = AppGetSp.getOrganId();
        // Skips organId when the stored value is null or the text "null".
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
        // Registered here and unregistered in onDestroy, so events reach this fragment only
        // between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivery on the main thread lets the reload touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventExchange(MessageEvent event) {
        // Any message other than "101" is ignored. The reload starts again from the first page.
        if (event.getMessage().equals("101")) {
            pageNum = 1;
            initRequest();
        }
    }
}
