/*
 * Application form for the expert role (达人申请). It shows the name passed in the CredentialsName
 * extra and collects phone, payment account and address. dictList loads field labels into a
 * multi-select LabelsView, whose listener sets each item's choosed flag in list; getLabelsCode
 * reads those flags back as a comma-separated code string for validation and for the request.
 * Tapping the agreement icon toggles tag, which gates submission. On success the screen opens
 * TalentApplyResultActivity and finishes, and onDestroy disposes a request still in flight.
 */
package com.drabera.ui.me;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.AddTanlentLabelAdapter;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.base.ActivityFinish;
import com.drabera.bean.BaseBean;
import com.drabera.bean.headline.TopNavigationBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.views.FlowLayoutManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 达人申请
 */
public class TalentApplyActivity extends ActivityFinish {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_name1)
    TextView mTvName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_payNo)
    EditText mEtPayNo;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.tv_web)
    TextView mTvWeb;
    @BindView(R.id.iv_checked)
    ImageView mIvChecked;
    @BindView(R.id.btn_submint)
    Button mBtnSubmint;
    @BindView(R.id.rv_label)
    RecyclerView mRvLabel;
    private AddTanlentLabelAdapter mAdapter;
    /**
     * Starts at 0 and flips between 0 and 1 on each tap of the agreement icon; submission is
     * refused with the agreement prompt while it is 1.
     */
    private int tag = 0;
    private LabelsView labelsView;
    private String CredentialsName;
    /**
     * Null until dictList delivers. Its indices match the LabelsView positions, because the same
     * list is passed to setLabels.
     */
    private ArrayList<TopNavigationBean> list;
    /**
     * Set in onSubscribe of the save request and disposed in onDestroy.
     */
    private Disposable mSaveDisposable;

    @Override
    public int initLayoutId() {
        return R.layout.activity_talent_apply;
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack);
        // Used only for display; the submitted name comes from AppGetSp.getUsername() instead.
        CredentialsName = getIntent().getStringExtra("CredentialsName");
        mTvTitleName.setText("达人申请");
        // Looked up with findViewById rather than bound, so it must exist in
        // activity_talent_apply.
        labelsView = (LabelsView) findViewById(R.id.labels);
        labelsView.setSelectType(LabelsView.SelectType.MULTI);
        labelsView.setMaxSelect(0);
        mTvName.setText(CredentialsName);
        initTags();
        //服务标签查询
        dictList();
        // position indexes list directly. Labels exist only after setLabels has run on list, so
        // list is non-null whenever this fires.
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    list.get(position).setChoosed(true);
                } else {
                    list.get(position).setChoosed(false);
                }
            }
        });
    }

    public void initTags() {

        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        new FlowLayoutManager();
        // The label RecyclerView uses a 5-column grid; tapping an adapter item toggles its chosen
        // state through updateItemChoosed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        mRvLabel.setLayoutManager(gridLayoutManager);
        mAdapter = new AddTanlentLabelAdapter(mActivity);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.updateItemChoosed(position);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a pending save from running its toast or
        // navigation after the screen is gone.
        if (mSaveDisposable != null) {
            mSaveDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.btn_submint, R.id.iv_checked, R.id.tv_web})
    public void onViewClicked(View view) {
        // All three fields are read on every click, including back and agreement taps.
        String phone = mEtPhone.getText().toString();
        String payNo = mEtPayNo.getText().toString();
        String address = mEtAddress.getText().toString();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submint:
                // Checks run in this order and the first failure shows its toast. For example, a
                // filled phone with an empty payment account shows the payment prompt and sends
                // nothing.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.textToast(mActivity, "手机号码不能为空！");
                } else if (TextUtils.isEmpty(payNo)) {
                    ToastUtils.textToast(mActivity, "支付宝账号不能为空！");
                } else if (TextUtils.isEmpty(address)) {
                    ToastUtils.textToast(mActivity, "现居地不能为空！");
                } else if (tag == 1) {
                    ToastUtils.textToast(mActivity, "请选择协议！");
                } else if (getLabelsCode().length() >=0 && getLabelsCode().length() != 0) {
                    regDoyenSave(AppGetSp.getUsername(), phone, payNo, address);
                } else {
                    ToastUtils.textToast(mActivity, "请选择擅长领域！");
                }
                break;
            case R.id.iv_checked:
                // tag 1 switches to drawable xuanze_danxuan1 and tag 0; tag 0 switches to
                // xuanze_danxuan and tag 1.
                if (tag == 1) {
                    mIvChecked.setBackgroundResource(R.drawable.xuanze_danxuan1);
                    tag = 0;
                } else if (tag == 0) {
                    mIvChecked.setBackgroundResource(R.drawable.xuanze_danxuan);
                    tag = 1;
                }
                break;
            case R.id.tv_web:
                // Opens the user agreement page in SiginWebViewActivity, passing the page address
                // and title as extras.
                ActivityUtils.from(this).to(SiginWebViewActivity.class)
                        .defaultAnimate()
                        .extra("url", "http://apply.example:8080/#/PdApplyerBook")
                        .extra("title", "胚豆用户协议")
                        .go();
                break;
        }
    }

    /**
     * Sends the form fields plus the selected label codes wrapped in brackets. For example, chosen
     * codes "01" and "03" give fields "[01,03]".
     */
    private void regDoyenSave(String credentialsName, String commonMobile, String alipay, String livingPlace) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("credentialsName", credentialsName);
        map.put("commonMobile", commonMobile);
        map.put("alipay", alipay);
        map.put("livingPlace", livingPlace);
        map.put("fields", "[" + getLabelsCode() + "]");
        mApiService.regDoyenSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable lets onDestroy cancel this request.
                        mSaveDisposable = d;

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Code 1 is success: the result screen opens and this one finishes; any
                        // other code shows the server's msg.
                        if (baseBean.getCode() == 1) {
                            ActivityUtils.from(mActivity).to(TalentApplyResultActivity.class).defaultAnimate().go();
                            finish();
                        } else {
                            ToastUtils.textToast(mActivity, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show a generic "try again later" toast.
                        ToastUtils.textToast(mActivity, "提交失败，请稍后重试！");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the dictionary entries with masterCode doyen_field and shows each entry's detailName
     * as a selectable label.
     */
    private void dictList() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("masterCode", "doyen_field");
        mApiService.dictList(map)
                .compose(new RxSimpleTransformer<ArrayList<TopNavigationBean>>())
                .subscribe(new SimpleNoDialogObserver<ArrayList<TopNavigationBean>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<TopNavigationBean> bean) {
                        super.onNext(bean);
                        // list is replaced before setLabels, so label positions in the change
                        // listener line up with this list.
                        list = bean;
                        labelsView.setLabels(list, new LabelsView.LabelTextProvider<TopNavigationBean>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, TopNavigationBean data) {
                                return data.getDetailName();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Collects the detailName of each chosen item from the adapter's data, not from list, and
     * returns them as a JSON array, e.g. ["A","B"]; with nothing chosen it returns "[]".
     */
    private String getLabelsNametoJson() {
        ArrayList<String> temp = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            TopNavigationBean item = mAdapter.getData().get(i);
            if (item.isChoosed()) {
                temp.add(item.getDetailName());
            }
        }
        return new Gson().toJson(temp);
    }

    /**
     * Joins the detailCode of each chosen item with commas and drops the trailing comma. For
     * example, with codes 01, 02 and 03 where the first and third are chosen, it builds "01,03,"
     * and returns "01,03". A null list or no selection returns "".
     */
    private String getLabelsCode() {
        String result = "";
        if (list == null) {
            return result;
        }
        for (int i = 0; i < list.size(); i++) {
            TopNavigationBean item = list.get(i);
            if (item.isChoosed()) {
                result += list.get(i).getDetailCode() + ",";
            }
        }
        // Any non-empty result ends with a comma and so has length at least 2, so this trims it;
        // an empty result is left as "".
        if (result.length() > 1) {
            result = result.substring(0, result.length() - 1);
        }
        Log.e("TAG", result);
        return result;
    }
}
