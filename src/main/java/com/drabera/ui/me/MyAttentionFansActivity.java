/*
 * Shows one paged list of follow records: either the records the user follows or the user's fans,
 * chosen by the "type" intent extra. initView sets the titles, builds the adapter and wires the
 * load-more, retry, row-tap and child-tap handlers. The list handlers end in initRequest, which
 * fetches the page held in pageNum and hands the result to the adapter and state layout. Tapping
 * the follow icon opens a confirm dialog whose confirm button calls focusRecordDeleteBatch, and a
 * successful unfollow reloads from page 1.
 */
package com.drabera.ui.me;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.DoctorH5Activity;
import com.drabera.activity.beautyshop.OrganizationH5Activity;
import com.drabera.adapter.MyAttentionAdapter;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.focusRecordBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.views.MyDialog;
import com.drabera.widget.StateLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 我的关注/我的粉丝页面
 */
public class MyAttentionFansActivity extends BaseActivity {
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    private MyAttentionAdapter mAttentionAdapter;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    /**
     * Holds the "type" extra: "0" selects the followed list, and any other value, including null
     * when the extra is absent, selects fans.
     */
    private String type;
    /**
     * Spacer at the top of the layout that initView resizes to the status bar height.
     */
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_textview)
    TextView mTvTitle;

    @Override
    public int initLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    public void initView() {
        super.initView();
        type=getIntent().getStringExtra("type");

        // The cast requires the spacer's parent to be a LinearLayout; a different parent would
        // throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        // equals is called on the literal, so a null type falls to the fans branch instead of
        // throwing.
        if("0".equals(type)){
            mTvTitle.setText("我的关注");
            mTvState.setText("全部关注");
        }else{
            mTvTitle.setText("我的粉丝");
            mTvState.setText("全部粉丝");
        }
        initData();
        mAttentionAdapter = new MyAttentionAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAttentionAdapter);
        // Load more advances pageNum before requesting, so the call asks for the next page; for
        // example, after page 1 is shown, reaching the end requests page 2.
        mAttentionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initRequest();
            }
        }, mRecyclerView);
        // Retry from the state layout restarts at page 1; the login callback does nothing on this
        // page.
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
        // Row taps route by record type: 1 opens the doctor page and 2 the organization page, each
        // with recordId as a string. Type 6 opens AccountInfoActivity with recordId as the "id"
        // extra, but only when createType is nonzero; any other type does nothing.
        mAttentionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                focusRecordBean bean=mAttentionAdapter.getData().get(position);
                if (bean.getRecordType()==1){
                    DoctorH5Activity.start(mActivity,String.valueOf(bean.getRecordId()));
                }else if (bean.getRecordType()==2){
                    OrganizationH5Activity.start(mActivity,String.valueOf(bean.getRecordId()));
                }else if (bean.getRecordType()==6){
                    if (bean.getCreateType()!=0){
                        ActivityUtils.from(mActivity).to(AccountInfoActivity.class).defaultAnimate().extra("id",""+bean.getRecordId()).go();
                    }
                }
            }
        });
        // Child clicks look up the same row's bean: the follow icon asks for confirmation before
        // unfollowing, and the avatar opens the account page under the same createType rule as a
        // row tap.
        mAttentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                focusRecordBean bean=mAttentionAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_attention:
                        // The ids are turned into strings by concatenation with an empty string
                        // before they reach the request map.
                        dialogIsBand("是否确认取消关注？",""+bean.getRecordId(),""+bean.getCustId(),""+bean.getRecordType());

                        break;
                    case R.id.my_attention_image:
                        if (bean.getCreateType()!=0){
                            ActivityUtils.from(mActivity).to(AccountInfoActivity.class).defaultAnimate().extra("id",""+bean.getRecordId()).go();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, but only for the followed list, starting over at page 1.
        if ("0".equals(type)) {
            pageNum = 1;
            initRequest();
        }
    }

    /**
     * Unfollows by sending the record through focusRecordSave with state "-1". The secret is
     * computed last, after the other four entries are in the map, so it is taken over all of them;
     * an entry put after it would not be part of that computation.
     */
    protected void focusRecordDeleteBatch(final String recordId, final String custId, final String recordType) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", recordId);
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("state", "-1");
        map.put("secret", NetWorkUtils.getSecret(map));
        // Runs the call on the io scheduler and delivers the result on the main thread, because
        // the callbacks show toasts and reload the list.
        RetrofitManager.sApiService().focusRecordSave(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Code 1 counts as success: the list restarts at page 1 so the removed
                        // record disappears. Any other code shows the server's message and leaves
                        // the list as it is.
                        if (bean.getCode() ==1) {
                            ToastUtils.textToast(mActivity,"取消成功！");
                            pageNum = 1;
                            initRequest();
                        } else {
                            ToastUtils.textToast(mActivity,bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error reaches this handler and gets the same network-failure
                        // toast, with no reload.
                        ToastUtils.textToast(mActivity,"取消失败，请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Bound to the back button; finishing the activity is its only action.
     */
    @OnClick(R.id.title_back_btn)
    public void onViewCilcked(View v) {
        switch (v.getId()){
            case R.id.title_back_btn:
                this.finish();
                break;
        }
    }

    private View addHead(){
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.title_layout, null);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Requests page pageNum of the current user's records, pageSize entries per page; the secret
     * again goes in last so it covers the other entries. RxPageTransformer is given the adapter,
     * the page number being requested and the state layout, and SimpleObserver subscribes with the
     * activity and the state layout.
     */
    @Override
    protected void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        //请求的页码
        map.put("pageNum", String.valueOf(pageNum));
        //每页显示的条数
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.focusRecordList4Page(map)
                .compose(new RxPageTransformer<>(mAttentionAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver(mActivity, mStateLayout));
    }
    /**
     * Shows a two-button confirm dialog with the given title. The right button sends the unfollow
     * for the captured ids and then closes the dialog; the left button only closes it.
     */
    private void dialogIsBand(String title, final String RecordId, final String CustId, final String RecordType) {
        MyDialog dialog = new MyDialog(mActivity, R.style.MyDialo, title, "取消", "确定",
                new MyDialog.DialogClickListener() {
                    @Override
                    public void onRightBtnClick(Dialog dialog2) {
                        focusRecordDeleteBatch(""+RecordId,""+CustId,""+RecordType);
                        dialog2.dismiss();
                    }

                    @Override
                    public void onLeftBtnClick(Dialog dialog2) {
                        dialog2.dismiss();
                    }
                });
        dialog.show();
    }
}
