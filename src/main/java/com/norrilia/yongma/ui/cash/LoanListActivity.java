/*
 * Lists loan products and offers a toolbar QR scanner that starts a cash application. The scan
 * button first asks for camera permission. Once it is granted, the scanner runs, and only codes
 * containing the marker are passed on to ApplyCashActivity. The list is built locally from two
 * hard-coded entries. Clicking apply on an entry whose status is 1 starts the YongMa login through
 * YongMaManager.
 */
package com.norrilia.yongma.ui.cash;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.common.permission.PermissionHelper;
import com.norrilia.yongma.common.permission.ScanCodeHelper;
import com.norrilia.yongma.common.util.DialogUtil;
import com.norrilia.yongma.common.util.ToastUtil;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.cash.adapter.LoanListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 账单列表
 */

public class LoanListActivity extends ToolBarActivity implements LoanListAdapter.ApplyClickLitener{

    private RecyclerView recyclerView;

    //二维码里面需要包含该指定的符号
    private String codeFilter = "#norrilia#";

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultBar("账款列表");

        // The right toolbar button has no text and only the scan icon. Each tap re-runs the
        // permission request with request code 3 and shows the rationale text if needed.
        setRightLayout("", R.mipmap.ic_toolbar_scan_black, v -> {
            //申请动态权限
            PermissionHelper.init(this)
                    .permissions(new String[]{"android.permission.CAMERA"})
                    .rationale("扫描二维码需要用到相机权限")
                    .requestCode(3)
                    .permissionListener(new PermissionHelper.PermissionListener() {
                        //申请成功
                        @Override
                        public void onPermissionsGranted(int requestCode, List<String> perms) {
                            // Scanning starts only from the granted callback, so the camera is
                            // never opened without permission.
                            ScanCodeHelper.startScanCode(LoanListActivity.this, new ScanCodeHelper.ScanCodeListener() {
                                @Override
                                public void onScanCodeResult(boolean success, String result) {
                                    super.onScanCodeResult(success, result);
                                    if(success){
                                        // Only codes containing the marker are accepted. Every
                                        // occurrence of the marker is stripped, and the rest goes
                                        // to ApplyCashActivity as "result". replaceAll reads the
                                        // marker as a regex, and "#norrilia#" has no special
                                        // characters, so it matches literally.
                                        if(result.contains(codeFilter)){
                                            Intent intent = new Intent(LoanListActivity.this, ApplyCashActivity.class);
                                            intent.putExtra("result", result.replaceAll(codeFilter, ""));
                                            startActivity(intent);
                                        } else {
                                            // Codes without the marker open a dialog that must be
                                            // confirmed, and its button only dismisses it.
                                            DialogUtil.showMustConfirmDialog(LoanListActivity.this,"温馨提示","此二维码不在业务范围内，请扫描正确的二维码","我知道了",Dialog::dismiss);
                                        }
                                    } else {
                                        // When the scan fails, result holds the message to show
                                        // instead of a code.
                                        ToastUtil.showMessage(result);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onPermissionsDenied(int requestCode, List<String> perms) {
                            // Denial only shows a message. The scan is retried on the next tap of
                            // the toolbar button.
                            ToastUtil.showMessage("您拒绝了用嘛的相机权限，无法扫码");
                        }
                    })
                    .build()
                    .request();
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // The first entry never has status set, so apply ignores its clicks.
        TotalResEntity.LoanListBean bean1 = new TotalResEntity.LoanListBean();
        bean1.loanName = "美丽贷-006期";
        bean1.tip = "请尽快补充信息，以便及时获取额度";
        bean1.item1 = "循环额度 次日可还";
        bean1.item2 = "最低日息<font color=\"#FE4791\">0.03%</font>";
        bean1.item3 = "最长分24月还";
        bean1.item4 = "提前还款无手续费";


        // The second entry has status 1, which makes its apply click start the YongMa login in
        // apply.
        TotalResEntity.LoanListBean bean2 = new TotalResEntity.LoanListBean();
        bean2.loanName = "满意贷-008期";
        bean2.status = 1;

        bean2.tip = "您的付款已结清，可重新申请付款";
        bean2.maxLoanMoney = "300,000";

        bean2.item1 = "最低分期利率<font color=\"#FE4791\">0.01%</font>";
        bean2.item2 = "长期更划算";
        bean2.item3 = "最长分36月还";

        List<TotalResEntity.LoanListBean> list = new ArrayList<>();
        list.add(bean1);
        list.add(bean2);

        // The activity registers as the adapter's apply listener, so item button clicks arrive in
        // apply.
        LoanListAdapter adapter = new LoanListAdapter(list);
        adapter.setApplyClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 点击回调
     */
    @Override
    public void apply(TotalResEntity.LoanListBean item) {
        // Only status 1 triggers any action. Items with other statuses do nothing when clicked.
        if(item.status == 1){
            //去登陆用嘛
            showProgressDialog("获取用户数据中...");
            // The progress dialog stays up until goResult arrives. Failure shows the returned
            // message, and success shows nothing here.
            YongMaManager.getInstance().goYongMa(this, YongMaManager.getInstance().getUserId(), new YongMaManager.GoYongMaListener() {
                @Override
                public void goResult(boolean success, String result) {
                    dismissProgressDialog();
                    if(!success){
                        ToastUtil.showMessage(result);
                    }
                }
            });
        }
    }
}
