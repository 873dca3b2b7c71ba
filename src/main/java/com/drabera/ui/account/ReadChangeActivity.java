/*
 * Shows the current user's friend-reading totals and a paged list of reading records for the
 * activity given by packetActivityId. initRequest loads the totals; a state of 0 switches the page
 * to its closed layout and stops there, otherwise it fills the amounts, date range and instruction
 * text, stores packetActivityId and loads the first list page. Scrolling to the end raises pageNum
 * and reloads with the stored id, and RxPageTransformer gets the adapter and page number for each
 * request. The buttons open the instruction dialog, or broadcast a read action and close all
 * collected activities.
 */
package com.drabera.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.RechangeReadAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.ActivityCollector;
import com.drabera.base.ActivityFinish;
import com.drabera.bean.PagesBean;
import com.drabera.bean.me.ReadBean;
import com.drabera.utils.AppUtils;
import com.drabera.widget.dialog.ReadDialog;

import java.util.HashMap;

public class ReadChangeActivity extends ActivityFinish {

    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_read_price)
    TextView mTvReadPrice;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.btn_instruction)
    Button mBtnInstruction;
    @BindView(R.id.btn_friends_read)
    Button mBtnFriendsRead;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private RechangeReadAdapter rechangeReadAdapter;
    /**
     * Set only in the active branch of initRequest, from the numeric id turned into a string;
     * load-more reuses it for every later page.
     */
    private String packetActivityId;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_read_price_one)
    TextView mTvReadPriceOne;

    final int GETMONEYACTIVITY_RESULT_HEADLINE_CORD = 1012;
    /**
     * Activity title from the totals response, shown by the instruction dialog; it stays null in
     * the closed state, where the instruction button is hidden.
     */
    private String instruction;
    @BindView(R.id.btn_instruction1)
    Button mBtnInstruction1;
    @BindView(R.id.btn_friends_read1)
    Button mBtnFriendsRead1;
    @BindView(R.id.layout)
    LinearLayout layout;

    @Override
    public int initLayoutId() {
        return R.layout.activity_read_change;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("好友阅读领钱");
        //让导航栏占位view的高度和手机状态栏高度一样
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        linearLayoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(linearLayoutParams);

        rechangeReadAdapter = new RechangeReadAdapter(mActivity);
        mRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mRv.setAdapter(rechangeReadAdapter);
        rechangeReadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rechangeReadAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is raised before the call, so after page n the next request asks for n+1
                // with the packetActivityId kept from initRequest.
                pageNum++;
                initRequestList(packetActivityId);
            }
        }, mRv);
    }

    @Override
    protected void initRequest() {
        HashMap<String, String> map = new HashMap<>();
        map.put("custId", AppGetSp.getUserId());
        map.put("clientType", "安卓");
        mApiService.getTotalDrawAmountByCustId(map).compose(new RxSimpleTransformer<>()).subscribe(new SimpleObserver<ReadBean>(mActivity) {
            @Override
            public void onNext(ReadBean value) {
                // State 0 is the closed case: the list is never requested, only the total amount
                // is shown, and the plain buttons are swapped for their 1-suffixed variants while
                // the instruction button is also disabled.
                if (value.getActivityState() == 0) {
                    mTvTime.setText("");
                    mBtnFriendsRead.setText("敬请期待");
                    layout.setVisibility(View.GONE);
                    mBtnFriendsRead.setVisibility(View.GONE);
                    mBtnFriendsRead1.setVisibility(View.VISIBLE);
                    mBtnInstruction.setEnabled(false);
                    mBtnInstruction.setVisibility(View.GONE);
                    mBtnInstruction1.setVisibility(View.VISIBLE);
                    mTvReadPrice.setText(value.getTotalAmount());
                } else {
                    // Any non-zero state takes this branch and triggers the first list request.
                    mTvReadPrice.setText(value.getTotalAmount());
                    mTvReadPriceOne.setText(value.getActivityAmount());
                    instruction = value.getActivityTitle();
                    mTvTime.setText("有效日期：" + value.getStart() + "-" + value.getEnd());
                    packetActivityId = value.getPacketActivityId() + "";
                    initRequestList(packetActivityId + "");
                }
            }
        });
    }

    protected void initRequestList(String packetActivityId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("custId", AppGetSp.getUserId());
        map.put("packetActivityId", packetActivityId);
        map.put("token", AppGetSp.getToken());
        map.put("pageNum", String.valueOf(pageNum));
        // Ten records per page.
        map.put("pageSize", String.valueOf(10));
        map.put("clientType", "安卓");
        // RxPageTransformer receives the adapter and the value of pageNum at the moment of this
        // call.
        mApiService.getListByCustIdAndActivityId(map).compose(new RxPageTransformer<>(rechangeReadAdapter, pageNum)).subscribe(new SimpleObserver<PagesBean<ReadBean.ReadList>>(mActivity) {
            @Override
            public void onNext(PagesBean<ReadBean.ReadList> ReadList) {
                super.onNext(ReadList);
                Log.i("ReadList", "" + (ReadList.getData() == null ? 0 : ReadList.getData().size()));
                // Checked on every page response, so tv_text1 shows whenever the returned page is
                // null or empty, whatever its page number.
                if (ReadList.getData() == null || ReadList.getData().size() == 0) {
                    tv_text1.setVisibility(View.VISIBLE);
                } else {
                    tv_text1.setVisibility(View.GONE);
                }
            }
        });
    }


    @OnClick({R.id.btn_instruction,R.id.btn_friends_read,R.id.title_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_instruction:
                ReadDialog readDialog = new ReadDialog();
                Bundle bundle = new Bundle();
                // Only instruction and button carry content; the other keys are passed as empty
                // strings.
                bundle.putString("instruction", instruction);
                bundle.putString("button", "我知道了");
                bundle.putString("url","");
                bundle.putString("imgUrl","");
                bundle.putString("titleName","");
                bundle.putString("description","");
                readDialog.setArguments(bundle);
                readDialog.show(getFragmentManager(), "readDialog");
                break;
            case R.id.btn_friends_read:

                Intent intent = new Intent();
                // The broadcast is sent first, then ActivityCollector.finishAll closes the
                // activities it tracks.
                intent.setAction("com.lanravik.norrilia.READ");
                sendBroadcast(intent);
                ActivityCollector.finishAll();
                break;
            case R.id.title_back_btn:
                finish();
                break;
        }
    }

}
