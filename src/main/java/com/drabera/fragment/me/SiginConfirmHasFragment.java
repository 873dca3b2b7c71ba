/*
 * Shows a paged list of sign records fetched with isSignature "2", and opens a web sign page or a
 * confirmation screen for a tapped row. initData builds the adapter and wires up item clicks,
 * load-more and the state layout's refresh before it asks for the first page. Both listeners
 * change the shared pageNum counter and then call initRequest. initRequest reads pageNum and
 * pageSize, and RxPageTransformer puts each response into the adapter and the state layout.
 */
package com.drabera.fragment.me;

import android.content.Intent;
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
import com.drabera.ui.me.SiginWebViewActivity;
import com.drabera.ui.me.SignedConfirmationActivity;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.widget.StateLayout;

import java.util.HashMap;

public class SiginConfirmHasFragment extends BaseRxFragment {


    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    /**
     * Created in initData and handed to RxPageTransformer in initRequest, so initData must run
     * before any request.
     */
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
                // Position indexes the adapter's own data list, so the row bean matches the item
                // that was tapped.
                demoBean mData = (demoBean) adapter.getData().get(position);
                // signType 1 opens the user's sign URL in a web view. Type 3 sends contract fields
                // plus treatment details. Type 5 and every other value send only the contract
                // fields and the bean.
                if (mData.getSignType() == 1) {
                    ActivityUtils.from(getActivity()).to(SiginWebViewActivity.class).defaultAnimate()
                            .extra("url", mData.getUserSignUrl())
                            .extra("title", "手签确认")
                            .go();

                } else if (mData.getSignType() == 3) {
                    Intent intent = new Intent(mActivity, SignedConfirmationActivity.class);
                    // Unlike the other branches, the contract id goes in without "" concatenation,
                    // so the extra keeps whatever type getContractId returns.
                    intent.putExtra("id", mData.getContractId());
                    // The "" + prefix turns a null value into the text "null" rather than a null
                    // extra.
                    intent.putExtra("organName", "" + mData.getOrganName());
                    intent.putExtra("documentName", "" + mData.getDocumentName());//签采协议名称
                    intent.putExtra("signType", "" + mData.getSignType());//协议类型
                    intent.putExtra("documentUrl", mData.getDocumentUrl());
                    intent.putExtra("time", "" + mData.getCreateDateStr());//时间
                    // This branch expects getTreatmentRecordDTO to return a record. String.valueOf
                    // turns a null field into "null".
                    intent.putExtra("TreatmentStartTime", String.valueOf(mData.getTreatmentRecordDTO().getTreatmentStartTime()));  //时间
                    intent.putExtra("ProjectName", String.valueOf(mData.getTreatmentRecordDTO().getProjectName()));  //项目名称
                    // Builds "used/total": a record with 2 used out of 5 gives "2/5".
                    intent.putExtra("TreatmentNum", String.valueOf(mData.getTreatmentRecordDTO().getTreatmentNumUsed()) + "/" + String.valueOf(mData.getTreatmentRecordDTO().getTreatmentNum()));  //数量
                    String peoples = "";
                    // Joins staff names with commas: A and B give "A,B," and the substring drops
                    // the last comma, leaving "A,B". An empty list skips the trim, so peoples
                    // stays "" and length - 1 is never taken on an empty string.
                    if (mData.getTreatmentRecordDTO().getParticipantList().size() > 0) {
                        for (int i = 0; i < mData.getTreatmentRecordDTO().getParticipantList().size(); i++) {
                            peoples += mData.getTreatmentRecordDTO().getParticipantList().get(i).getStaff_name() + ",";
                        }
                        peoples = peoples.substring(0, peoples.length() - 1);
                    }
                    intent.putExtra("peoples", peoples);
                    // putExtra accepts the whole bean only because demoBean is Serializable or
                    // Parcelable.
                    intent.putExtra("mBean", mData);
                    startActivity(intent);
                } else if (mData.getSignType() == 5) {

                    Intent intent = new Intent(mActivity, SignedConfirmationActivity.class);
                    intent.putExtra("id", "" + mData.getContractId());
                    intent.putExtra("organName", "" + mData.getOrganName());
                    intent.putExtra("documentName", "" + mData.getDocumentName());//签采协议名称
                    intent.putExtra("signType", "" + mData.getSignType());//协议类型
                    intent.putExtra("documentUrl", "" + mData.getDocumentUrl());
                    intent.putExtra("time", "" + mData.getCreateDateStr());//时间
                    intent.putExtra("mBean", mData);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(mActivity, SignedConfirmationActivity.class);
                    intent.putExtra("id", "" + mData.getContractId());
                    intent.putExtra("organName", "" + mData.getOrganName());
                    intent.putExtra("documentName", "" + mData.getDocumentName());//签采协议名称
                    intent.putExtra("signType", "" + mData.getSignType());//协议类型
                    intent.putExtra("documentUrl", "" + mData.getDocumentUrl());
                    intent.putExtra("time", "" + mData.getCreateDateStr());//时间
                    intent.putExtra("mBean", mData);
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(mSiginConfirmAdapter);
        mSiginConfirmAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before requesting, so the transformer receives the new
                // page number.
                pageNum++;
                initRequest();
            }
        }, mRecyclerView);

        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Refresh restarts paging from the first page.
                pageNum = 1;
                initRequest();
            }

            @Override
            public void loginClick() {
            }
        });
        initRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the query from NetWorkUtils' base map and sends one page request for the current
     * pageNum.
     */
    private void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // pageNum is turned into a string here, so a later change to the field does not alter this
        // request.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("isSignature", "2");
        map.put("peopleId", AppGetSp.getUserCustId());
        String organId = AppGetSp.getOrganId();
        // Leaves organId out when it is null or the literal text "null".
        if (organId != null && !organId.equals("null")) {
            map.put("organId", AppGetSp.getOrganId());
        }
        // RxPageTransformer gets pageNum by value at compose time. SimpleObserver gets the
        // activity and the state layout.
        mApiService.getSignList(map)
                .compose(new RxPageTransformer<>(mSiginConfirmAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver(this.mActivity, mStateLayout));
    }
}
