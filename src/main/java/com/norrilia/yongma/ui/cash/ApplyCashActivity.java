/*
 * Runs a two-step installment application that starts from a scanned QR code passed in the
 * launching intent. onCreate asks the view model for the code's merchant data, and the first
 * observer fills in the merchant name and builds the product and installment pickers. In step 1
 * the user picks a product and uploads contract and invoice photos through two UploadFileAdapter
 * grids; confirming sends them, and unless the server reports a waiting application the same
 * layout is switched into step 2. Step 2 takes an amount and an installment count, submits them,
 * stores them in the YongMaManager singleton and hands off to goYongMaCash. The step counter,
 * stageList, currentAdapter and resultPicData are shared between click handlers, activity results
 * and LiveData observers, and back in step 2 returns to step 1 instead of closing.
 */
package com.norrilia.yongma.ui.cash;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.norrilia.uikit.yongma.pickerview.common.LineConfig;
import com.norrilia.uikit.yongma.pickerview.picker.SinglePicker;
import com.norrilia.uikit.yongma.statelayout.StateLayout;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.common.network.observer.ApiObserver;
import com.norrilia.yongma.common.util.DialogUtil;
import com.norrilia.yongma.common.util.ToastUtil;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.helper.TextWatcherHelper;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.cash.adapter.UploadFileAdapter;
import com.norrilia.yongma.ui.cash.viewmodel.ApplyCashViewModel;
import com.norrilia.yongma.ui.step.ApplyResultActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 申请现金贷
 */
public class ApplyCashActivity extends ToolBarActivity implements View.OnClickListener, StateLayout.OnRefreshListener {
    /**
     * Each request code is given to its adapter and compared in onActivityResult to route picked
     * photos; any code other than the protocol one is treated as billing.
     */
    public static final int REQUEST_CODE_PROTOCOL_PHOTO = 100;
    public static final int REQUEST_CODE_BILLING_PHOTO = 101;
    private StateLayout stateLayout;
    private ImageView ivResult;
    private TextView tvMainText;
    private TextView tvSummaryText;

    private LinearLayout llTip;
    private TextView tvProjectName;
    /**
     * Arrow drawn at the end of the project name while it can still be picked; onCreate sets its
     * bounds because setCompoundDrawables draws nothing without them.
     */
    private Drawable moreDrawable;
    private TextView tvOrgName;
    /**
     * Stays null when the merchant has no products; the click handler tests for null and then
     * shows a dialog that closes the screen.
     */
    private SinglePicker<String> productPicker;
    private SinglePicker<String> stagePicker;
    private EditText etApplyAmount;
    private TextView tvApplyMonth;
    private LinearLayout llInput;
    private TextView btnFun1;
    private TextView btnFun2;
    /**
     * Original first-button text, captured in initView so onBackPressed can restore it after step
     * 2 renamed the button.
     */
    private CharSequence btnFun1Text;

    private LinearLayout llUploadPhoto;
    private RecyclerView rvProtocol;
    private RecyclerView rvBilling;

    private String qrCode;          //二维码

    private ApplyCashViewModel viewModel;
    /**
     * Only ever 1 or 2: raised once when confirmation succeeds without waiting, lowered by
     * onBackPressed, and read by onClick to choose validation.
     */
    private int step = 1;           //步骤，进入界面为第一步进行确认信息，第二步申请现金贷

    private List<String> protocolFileList;          //合同文件列表
    private List<String> billingFileList;           //发票文件列表

    private UploadFileAdapter protocolAdapter;
    private UploadFileAdapter billingAdapter;

    private List<TotalResEntity.GetMerchantProductListRes.Rows> productList;    //商家下的所有服务项目

    /**
     * Replaced by initStagePicker on every successful fetch; the Integer stored as tvApplyMonth's
     * tag is an index into this list.
     */
    private List<TotalResEntity.GetQrCodeInfoRes.Rows.Stage> stageList;     //商家项目下所有的分期类型

    private TotalResEntity.GetMerchantProductListRes.Rows product;          //被选中的服务项目

    /**
     * Local copy of the order id, put back into YongMaManager before applying when the manager's
     * copy is empty.
     */
    private String qrCodeOrderId;                                               //二维码下订单Id

    /**
     * Set in onActivityResult right before an upload starts, so the upload observer refreshes or
     * clears the grid the photos were picked for.
     */
    private UploadFileAdapter currentAdapter;                                   //当前操作的适配器
    /**
     * Local paths of the latest pick, shared with the upload observer so it can pair them with the
     * returned URLs or remove them on failure.
     */
    private List<String> resultPicData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_cash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redStyle();
        setDefaultBar("医美分期", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initView();
        initViewModel();
        // Loaded after initView; it is only drawn again when onBackPressed returns to step 1.
        moreDrawable = getResources().getDrawable(R.mipmap.list_link);
        moreDrawable.setBounds(0, 0, moreDrawable.getMinimumWidth(), moreDrawable.getMinimumHeight());
        Intent intent = getIntent();
        // The scanned text is kept in a field because refreshClick re-requests with the same
        // value.
        qrCode = intent.getStringExtra("result");
        viewModel.getQrCodeInfo(qrCode);
    }


    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ApplyCashViewModel.class);

        // A status of 2 and a missing rows object each end in a must-confirm dialog that finishes
        // the activity; otherwise content is shown and the pickers are rebuilt from this response.
        viewModel.getQueryQrCodeInfoLiveData().observe(this, new ApiObserver<TotalResEntity.GetQrCodeInfoRes>(stateLayout) {
            @Override
            public void onSuccess(TotalResEntity.GetQrCodeInfoRes res) {
                super.onSuccess(res);
                TotalResEntity.GetQrCodeInfoRes.Rows rows = res.rows;
                if (res.status == 2) {
                    DialogUtil.showMustConfirmDialog(ApplyCashActivity.this, "温馨提示", TextUtils.isEmpty(res.message) ? "二维码已过期" : res.message, "我知道了", dialog -> {
                        dialog.dismiss();
                        ApplyCashActivity.this.finish();
                    });
                } else {
                    if (rows == null) {
                        DialogUtil.showMustConfirmDialog(ApplyCashActivity.this, "温馨提示", TextUtils.isEmpty(res.message) ? "二维码的商家信息不存在" : res.message, "我知道了", dialog -> {
                            dialog.dismiss();
                            ApplyCashActivity.this.finish();
                        });
                    } else {
                        stateLayout.showContentView();
                        // The merchant id is stored in the singleton because step 1's confirm call
                        // reads it back from there, not from this response.
                        YongMaManager.getInstance().setQrCodeMerchantId(res.rows.id);
                        tvOrgName.setText(rows.merchantName);
                        productList = res.rows.list;
                        initProductPicker(productList);
                        initStagePicker(rows.stageList);
                    }
                }
            }
        });

        // Confirmation either jumps to the waiting result screen and finishes, or reshapes the
        // views into step 2 without leaving the activity.
        viewModel.getConfirmQrCodeInfoLiveData().observe(this, new ApiObserver<TotalResEntity.ApplyCashRes>() {
            @Override
            public void onLoading(String message) {
                super.onLoading(message);
                showProgressDialog(message);
            }

            @Override
            public void onSuccess(TotalResEntity.ApplyCashRes res) {
                super.onSuccess(res);
                if (res.isWaiting) {
                    ApplyResultActivity.startWaiting(ApplyCashActivity.this, res.loanUserId, res.id);
                    ApplyCashActivity.this.finish();
                } else {
                    qrCodeOrderId = res.id;
                    YongMaManager.getInstance().setQrCodeOrderId(qrCodeOrderId);
                    dismissProgressDialog();
                    setTitle("申请");
                    llTip.setVisibility(View.GONE);
                    // Removing the arrow matches onClick, which ignores taps on the project name
                    // once step is no longer 1.
                    tvProjectName.setCompoundDrawables(null, null, null, null);
                    llInput.setVisibility(View.VISIBLE);
                    btnFun1.setText("确认申请");
                    btnFun1.setEnabled(false);      //因为必须输入金额，所以先按钮为false
                    llUploadPhoto.setVisibility(View.GONE);
                    // step becomes 2, so the next first-button tap runs the amount and installment
                    // checks instead of the photo checks.
                    step ++;
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dismissProgressDialog();
                ToastUtil.showMessage(msg);
            }
        });

        // After the apply call succeeds, the amount and the chosen stage's nper are stored in the
        // singleton before goYongMaCash is called with the current user id.
        viewModel.getApplyCashLiveData().observe(this, new ApiObserver<Object>() {
            @Override
            public void onLoading(String message) {
                super.onLoading(message);
                showProgressDialog(message);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                dismissProgressDialog();
                YongMaManager.getInstance().setQrCodeWantMoneyNum(etApplyAmount.getText().toString());
                Object tag = tvApplyMonth.getTag();
                if (tag == null) {
                    ToastUtil.showMessage("请选择期望分期数");
                } else {
                    Integer index = (Integer) tag;
                    // The picker's index tag selects the stage, e.g. tag 1 with stages of 6 and 12
                    // stores nper 12.
                    YongMaManager.getInstance().setQrCodeWantStageNum(stageList.get(index).nper);
                    // On failure the message is shown and the user stays on step 2 to retry; on
                    // success the activity finishes.
                    YongMaManager.getInstance().goYongMaCash(ApplyCashActivity.this, YongMaManager.getInstance().getUserId(), new YongMaManager.GoYongMaListener() {
                        @Override
                        public void goResult(boolean isSuccess, String message) {
                            dismissProgressDialog();
                            if (!isSuccess) {
                                DialogUtil.showMustConfirmDialog(ApplyCashActivity.this, "温馨提示", message, "我知道了", Dialog::dismiss);
                            } else {
                                ApplyCashActivity.this.finish();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dismissProgressDialog();
                ToastUtil.showMessage(msg);
            }
        });

        // The upload observer works on whichever adapter currentAdapter points to at the time the
        // result arrives.
        viewModel.getUploadFileLiveData().observe(this, new ApiObserver<TotalResEntity.UploadApplyCashPicRes>() {
            @Override
            public void onLoading(String message) {
                super.onLoading(message);
                showProgressDialog(message);
            }

            @Override
            public void onSuccess(TotalResEntity.UploadApplyCashPicRes res) {
                super.onSuccess(res);
                dismissProgressDialog();
                // picUrl is a comma-joined list, e.g. "u1,u2" becomes ["u1","u2"], handed to the
                // adapter together with the local paths in the same order.
                String[] urlList = res.picUrl.split(",");
                currentAdapter.refreshImgUrl(resultPicData, Arrays.asList(urlList));
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dismissProgressDialog();
                ToastUtil.showMessage("上传失败，请重试");
                // On failure the just-added local previews are removed so the grid does not show
                // photos that were never uploaded.
                currentAdapter.clearPic(resultPicData);
            }
        });
    }

    private void initView() {
        stateLayout = findViewById(R.id.state_layout);
        stateLayout.setRefreshListener(this);
        ivResult = findViewById(R.id.iv_result);
        tvMainText = findViewById(R.id.tv_main_text);
        tvSummaryText = findViewById(R.id.tv_summary_text);

        llTip = findViewById(R.id.ll_tip);
        tvProjectName = findViewById(R.id.tv_project_name);
        tvProjectName.setOnClickListener(this);
        tvOrgName = findViewById(R.id.tv_org_name);
        etApplyAmount = findViewById(R.id.et_apply_amount);
        // textWatcherHelper is a field initializer, so it already exists when initView runs from
        // onCreate.
        etApplyAmount.addTextChangedListener(textWatcherHelper);
        tvApplyMonth = findViewById(R.id.tv_apply_month);
        tvApplyMonth.setOnClickListener(this);

        llInput = findViewById(R.id.ll_input);

        btnFun1 = findViewById(R.id.btn_fun_1);
        // Captured before any step change so the step-1 label can be restored later.
        btnFun1Text = btnFun1.getText();
        btnFun1.setOnClickListener(this);
        btnFun2 = findViewById(R.id.btn_fun_2);
        btnFun2.setOnClickListener(this);

        llUploadPhoto = findViewById(R.id.ll_upload_photo);
        rvProtocol = findViewById(R.id.rv_protocol_view);
        rvBilling = findViewById(R.id.rv_billing_view);

        protocolFileList = new ArrayList<>();
        protocolFileList.add("default");
        protocolAdapter = new UploadFileAdapter(this,
				REQUEST_CODE_PROTOCOL_PHOTO,
				"点击上传合同",
				R.mipmap.ic_apply_cash_upload_protocol,
				protocolFileList
        );
        // Both photo grids use three columns.
        rvProtocol.setLayoutManager(new GridLayoutManager(this, 3));
        rvProtocol.setAdapter(protocolAdapter);

        billingFileList = new ArrayList<>();
        billingFileList.add("default");
        rvBilling.setLayoutManager(new GridLayoutManager(this, 3));
        billingAdapter = new UploadFileAdapter(this,
				REQUEST_CODE_BILLING_PHOTO,
				"点击上传发票",
				R.mipmap.ic_apply_cash_upload_billing,
				billingFileList
        );
        rvBilling.setAdapter(billingAdapter);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_fun_1) {
            // Step 1 checks the product, then the contract photo, then the invoice photo; the
            // first missing one shows a toast and stops, so confirm only runs with all three.
            if (step == 1) {
                if (product == null) {
                    ToastUtil.showMessage("必须选择一个服务项目");
                    return;
                }
                String filePath = protocolAdapter.getCurrentPic();
                if (TextUtils.isEmpty(filePath)) {
                    ToastUtil.showMessage("必须上传一张合同图片");
                    return;
                }
                String billingFilePath = billingAdapter.getCurrentPic();
                if (TextUtils.isEmpty(billingFilePath)) {
                    ToastUtil.showMessage("必须上传一张发票图片");
                    return;
                }
                // Product id, the stored merchant id, the displayed product and merchant names,
                // the user id and both photo paths are sent together.
                viewModel.confirmQrCodeInfo(product.id, YongMaManager.getInstance().getQrCodeMerchantId(),
                        tvProjectName.getText().toString(),
                        tvOrgName.getText().toString(),
                        YongMaManager.getInstance().getUserId(),
                        filePath,
                        billingFilePath);
            } else {
                // Step 2 rejects an empty amount, a parsed amount of zero or less, and a missing
                // installment choice; the text watcher already keeps the button disabled outside
                // 1000–30000.
                String wantMoney = etApplyAmount.getText().toString();
                if (TextUtils.isEmpty(wantMoney)) {
                    ToastUtil.showMessage("期望金额不能为0");
                    return;
                }
                int wantMoneyNum = Integer.parseInt(wantMoney);
                if (wantMoneyNum <= 0) {
                    ToastUtil.showMessage("期望金额必须大于0");
                    return;
                }
                Object tag = tvApplyMonth.getTag();
                if (tag == null) {
                    ToastUtil.showMessage("请选择期望分期数");
                    return;
                }
                Integer index = (Integer) tag;
                // If the singleton has lost the order id, the local copy is written back so
                // applyCash can always read it from the singleton.
                String orderId = YongMaManager.getInstance().getQrCodeOrderId();
                if (TextUtils.isEmpty(orderId)) {
                    YongMaManager.getInstance().setQrCodeOrderId(qrCodeOrderId);
                }
                viewModel.applyCash(YongMaManager.getInstance().getQrCodeOrderId(), String.valueOf(wantMoneyNum), String.valueOf(stageList.get(index).nper));
            }
        } else if (i == R.id.btn_fun_2) {
            finish();
        } else if (i == R.id.tv_project_name) {
            // Product taps only count in step 1; with no picker the merchant has no products and
            // the dialog closes the screen.
            if (step == 1) {
                if (productPicker != null) {
                    productPicker.show();
                } else {
                    DialogUtil.showMustConfirmDialog(ApplyCashActivity.this, "温馨提示", "该商家暂时没有项目，请联系商家处理", "我知道了", dialog -> {
                        dialog.dismiss();
                        ApplyCashActivity.this.finish();
                    });
                }
            }
        } else if (i == R.id.tv_apply_month) {
            // Without a picker the merchant's product has no stages, so the user cannot continue
            // and the dialog finishes the activity.
            if (stagePicker != null) {
                stagePicker.show();
            } else {
                DialogUtil.showMustConfirmDialog(this, "温馨提示", "该商家项目暂时没有设置分期信息，请联系商家处理", "我知道了", dialog -> {
                    dialog.dismiss();
                    ApplyCashActivity.this.finish();
                });
            }
        }
    }

    /**
     * Labels are built in list order, so the picker's index maps straight back to productList;
     * e.g. products [A, B] and a pick at index 1 set product to B.
     */
    private void initProductPicker(List<TotalResEntity.GetMerchantProductListRes.Rows> productList) {
        List<String> data = new ArrayList<>();
        for (TotalResEntity.GetMerchantProductListRes.Rows product : productList) {
            data.add(product.goodsName);
        }
        // An empty list leaves the picker null, which onClick turns into the no-products dialog.
        if (data.isEmpty()) {
            productPicker = null;
        } else {
            productPicker = new SinglePicker<>(this, data);
            productPicker.setCanLoop(false);
            // Items span the full screen width.
            productPicker.setItemWidth(ScreenUtils.getScreenWidth(this));
            productPicker.setWheelModeEnable(false);
            productPicker.setSelectedTextColor(getResources().getColor(R.color.color_333333));
            productPicker.setUnSelectedTextColor(getResources().getColor(R.color.color_cccccc));
            productPicker.setTextSize(20);    //字号
            productPicker.setBackgroundColor(getResources().getColor(R.color.white));
            productPicker.setTopBackgroundColor(getResources().getColor(R.color.color_F5F5F5));
            productPicker.setLineConfig(new LineConfig()
                    .setColor(getResources().getColor(R.color.color_cccccc)).setThick(2f));
            productPicker.setTopLineHeight(0.5f);
            productPicker.setCancelTextColor(getResources().getColor(R.color.color_333333));
            productPicker.setCancelTextSize(16);
            productPicker.setSubmitTextColor(getResources().getColor(R.color.color_333333));//确认按钮字色
            productPicker.setSubmitTextSize(16);
            // Picking sets both the displayed name and the product object that step 1's validation
            // and confirm call use.
            productPicker.setOnItemPickListener((index, item) -> {
                tvProjectName.setText(item);   //显示区域
                product = productList.get(index);
            });
        }
    }

    /**
     * Each label is the stage's nper with the installment suffix, e.g. nper 12 gives "12期"; the
     * list is also stored so the chosen index can be resolved later.
     */
    private void initStagePicker(List<TotalResEntity.GetQrCodeInfoRes.Rows.Stage> stageList) {
        this.stageList = stageList;
        List<String> data = new ArrayList<>();
        for (TotalResEntity.GetQrCodeInfoRes.Rows.Stage stage : stageList) {
            data.add(stage.nper + "期");
        }
        // An empty list leaves the picker null, which onClick turns into the no-stage dialog.
        if (data.isEmpty()) {
            stagePicker = null;
        } else {
            stagePicker = new SinglePicker<>(this, data);
            stagePicker.setCanLoop(false);
            stagePicker.setItemWidth(ScreenUtils.getScreenWidth(this));
            stagePicker.setWheelModeEnable(false);
            stagePicker.setSelectedTextColor(getResources().getColor(R.color.color_333333));
            stagePicker.setUnSelectedTextColor(getResources().getColor(R.color.color_cccccc));
            stagePicker.setTextSize(20);    //字号
            stagePicker.setBackgroundColor(getResources().getColor(R.color.white));
            stagePicker.setTopBackgroundColor(getResources().getColor(R.color.color_F5F5F5));
            stagePicker.setLineConfig(new LineConfig()
                    .setColor(getResources().getColor(R.color.color_cccccc)).setThick(2f));
            stagePicker.setTopLineHeight(0.5f);
            stagePicker.setCancelTextColor(getResources().getColor(R.color.color_333333));
            stagePicker.setCancelTextSize(16);
            stagePicker.setSubmitTextColor(getResources().getColor(R.color.color_333333));//确认按钮字色
            stagePicker.setSubmitTextSize(16);
            // The index, not the label, is stored as the tag, so onClick and the apply observer
            // read nper from stageList rather than parsing text.
            stagePicker.setOnItemPickListener((index, item) -> {
                tvApplyMonth.setText(item);   //显示区域
                tvApplyMonth.setTag(index);
            });
        }
    }

    /**
     * The first button is enabled only for amounts from 1000 to 30000 inclusive: 999 disables it,
     * 1000 and 30000 enable it, and empty text counts as 0.
     */
    public TextWatcherHelper textWatcherHelper = new TextWatcherHelper() {

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            int orderAmount = getOrderAmount();
            if (orderAmount >= 1000 && orderAmount <= 30000) {
                btnFun1.setEnabled(true);
            } else {
                btnFun1.setEnabled(false);
            }
        }
    };

    /**
     * Empty input is read as 0, so a cleared field disables the button instead of failing to
     * parse.
     */
    private int getOrderAmount() {
        String money = etApplyAmount.getText().toString();
        return TextUtils.isEmpty(money) ? 0 : Integer.parseInt(money);
    }

    @Override
    public void refreshClick() {
        viewModel.getQrCodeInfo(qrCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks change nothing; for RESULT_OK the adapter shows the local files at once
        // and the upload then fills in or clears them.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            resultPicData = getResultPicData(localMediaList);
            if (requestCode == REQUEST_CODE_PROTOCOL_PHOTO) {
                protocolAdapter.refreshImg(resultPicData);
                currentAdapter = protocolAdapter;
            } else {
                billingAdapter.refreshImg(resultPicData);
                currentAdapter = billingAdapter;
            }
            viewModel.uploadFile(resultPicData);
        }
    }

    /**
     * Uses the compressed file when the selector compressed it, otherwise the original path,
     * keeping the selection order.
     */
    private List<String> getResultPicData(List<LocalMedia> localMediaList) {
        List<String> resultPicData = new ArrayList<>();
        for (LocalMedia localMedia : localMediaList) {
            if (localMedia.isCompressed()) {
                resultPicData.add(localMedia.getCompressPath());
            } else {
                resultPicData.add(localMedia.getPath());
            }
        }
        return resultPicData;
    }

    @Override
    public void onBackPressed() {
        // In step 2 the step-1 views, title, button text and arrow come back and the button is
        // re-enabled because step 1 needs no amount; in step 1 the activity finishes. The toolbar
        // back button also lands here.
        if (step > 1) {
            setTitle("医美分期");
            llTip.setVisibility(View.VISIBLE);
            llInput.setVisibility(View.GONE);
            btnFun1.setText(btnFun1Text);
            btnFun1.setEnabled(true);
            llUploadPhoto.setVisibility(View.VISIBLE);
            tvProjectName.setCompoundDrawables(null, null, moreDrawable, null);
            step --;
        } else {
            finish();
        }
    }
}
