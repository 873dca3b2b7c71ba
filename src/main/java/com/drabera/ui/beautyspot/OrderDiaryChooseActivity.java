/*
 * Lists entries fetched by customer id with single selection, and on submit sends the chosen entry
 * to OrderDiaryChooseDetailActivity. A tap toggles the row through the adapter and stores it in
 * mData. It then clears the chosen flag on every other row and updates the list field to match the
 * flags; submit checks that list before it launches. Each initRequest, run on resume or from the
 * state layout's refresh, reloads through RxListPageTransformer. The observer then empties list
 * and mData and hides submit when the result is empty.
 */
package com.drabera.ui.beautyspot;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.beautyspot.OrderDiaryChooseAdapter;
import com.drabera.api.simple.RxListPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.beautyspot.OrderDiaryChoose;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDiaryChooseActivity extends BaseActivity {

    private OrderDiaryChooseAdapter orderDiaryChooseAdapter;

    /**
     * Holds the rows whose chosen flag is set. Submit treats a non-empty list as a selection.
     */
    private List<OrderDiaryChoose> list = new ArrayList<>();
    /**
     * Set on every tap, whatever the row's chosen flag is. Submit checks list rather than this
     * field, then sends this field.
     */
    private OrderDiaryChoose mData;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.submit)
    Button mSubmit;
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclervie;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;


    @Override
    public int initLayoutId() {
        return R.layout.activity_order_diary_choose;
    }

    @Override
    public void initView() {
        super.initView();

        // Sets the placeholder view's height to the status bar height. This assumes a LinearLayout
        // parent, or the cast throws.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams1.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams1);

        mTvTitle.setText("创建日记本");

        orderDiaryChooseAdapter = new OrderDiaryChooseAdapter();
        mRecyclervie.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclervie.setAdapter(orderDiaryChooseAdapter);

        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Restarts from the first page before retrying the load. This is the only place
                // this class resets pageNum.
                pageNum = 1;
                initRequest();
            }

            @Override
            public void loginClick() {

            }
        });

        orderDiaryChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // changeSwitch runs before the loop, so the loop sees the tapped row's updated
                // flag. If it ran after the loop, list would be synced with the old state.
                orderDiaryChooseAdapter.changeSwitch(position);

                mData = orderDiaryChooseAdapter.getData().get(position);

                // Single selection: clear every other item and keep the list in sync with the chosen flag
                for (int i = 0; i < orderDiaryChooseAdapter.getData().size(); i++) {
                    if (position != i) {
                        orderDiaryChooseAdapter.getData().get(i).setChoosed(false);
                    }

                    // Each row is checked after the reset. With three rows and row 1 tapped, rows
                    // 0 and 2 are removed from list, and row 1 is added only if its flag is now
                    // set.
                    if (orderDiaryChooseAdapter.getData().get(i).isChoosed) {
                        list.add(orderDiaryChooseAdapter.getData().get(i));
                    } else {
                        // Removing a row that is not in list leaves list unchanged, so unchosen
                        // rows can be passed here every time.
                        list.remove(orderDiaryChooseAdapter.getData().get(i));
                    }

                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including on return from the detail screen, and onNext then
        // drops the previous selection.
        initRequest();
    }

    @Override
    protected void initRequest() {

        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("pageNum", String.valueOf(pageNum));
        // pageSize is inherited from BaseActivity, whereas DiariesPublishActivity sends a fixed
        // size.
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", NetWorkUtils.getSecret(map));

        // The transformer is given the adapter, so this observer only adds the screen-specific
        // steps after super.onNext.
        mApiService.listByCustIdForDiaryBook(map)
                .compose(new RxListPageTransformer<>(orderDiaryChooseAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver<List<OrderDiaryChoose>>(mActivity) {
                    @Override
                    public void onNext(List<OrderDiaryChoose> bean) {
                        super.onNext(bean);
                        // The reload brings fresh objects, so any earlier choice no longer matches them.
                        list.clear();
                        mData = null;

                        // Submit is hidden when the result is empty, so the empty-choice toast can
                        // only appear while rows are shown.
                        if (bean.size() == 0 || bean == null) {
                            mSubmit.setVisibility(View.GONE);
                        } else {
                            mSubmit.setVisibility(View.VISIBLE);
                        }

                    }
                });

    }

    @OnClick({R.id.title_back_btn, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:

                finish();

                break;
            case R.id.submit:

                // The check is on list, not mData. With one row chosen, list holds that row and
                // mData, the last tapped row, is sent.
                if (list.size() == 0 || list == null) {
                    ToastUtils.textToast(mActivity, "请选择日记！");
                } else {
                    ActivityUtils
                            .from(mActivity)
                            .to(OrderDiaryChooseDetailActivity.class)
                            .defaultAnimate()
                            .extra("orderDiaryChoose", mData)
                            .go();
                }

                break;
        }
    }

    /**
     * Static launcher that needs no Intent setup from the caller and passes no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, OrderDiaryChooseActivity.class));
    }

}
