/*
 * Shows the signed-in customer's appointment list and lets each row open an online consultation,
 * cancel the appointment, or dial the row's phone number. initView sizes the status-bar spacer,
 * wires the adapter's child-click listener and then calls initRequest, which fetches the list and
 * attaches the adapter when the first result arrives. A cancellation goes through
 * CancelLifeAppointment and, when the server answers with code 1, calls initRequest again so the
 * list reloads. Dialling stores the row's number in the number field before handing off to
 * OldAppointmentActivityPermissionsDispatcher, and callPhone reads that field once the permission
 * flow ends, so the field has to be set first.
 */
package com.drabera.ui.me;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.adapter.AppointmentAlreadyAdapter;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.AppointmentBean;
import com.drabera.bean.BaseBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.UIUtils;
import com.drabera.utils.Utils;
import com.norrilia.customerservicec.data.entity.TotalReqEntity;
import com.norrilia.customerservicec.helper.PDImManagerClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class OldAppointmentActivity extends BaseActivity {

    /**
     * Spacer above the title bar; initView gives it the status bar's height so the title is not
     * drawn under the status bar.
     */
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    /**
     * Shows how many appointments the last list response held.
     */
    @BindView(R.id.tv_totle)
    TextView mTvTotle;
    /**
     * Created in initView but only attached to the RecyclerView in initRequest's onNext, so the
     * list stays blank until the first response arrives.
     */
    private AppointmentAlreadyAdapter appointmentAlreadyAdapter;
    /**
     * Phone number of the last row whose mobile button was tapped; callPhone may read it later,
     * after the permission dialog returns.
     */
    private String number;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_appointment_list;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("我的预约");
        // The cast requires the spacer's layout params to be LinearLayout params; any other parent
        // layout throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        appointmentAlreadyAdapter = new AppointmentAlreadyAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        appointmentAlreadyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list last passed
                // to setNewData in initRequest.
                AppointmentBean appointmentBean=(AppointmentBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.Online_consulting:
                        Log.i("orgId",""+appointmentBean.getOrganId());
                        // The dialog is dismissed only inside the consultation callback, so it
                        // stays up until PDImManagerClient reports back.
                        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
                        progressDialog.setMessage("加载中...");
                        progressDialog.show();
                        TotalReqEntity.ConsultingOnlineReqEntity mConsultingOnlineReqEntity = new TotalReqEntity.ConsultingOnlineReqEntity();
                        // The organ id is turned into a string by concatenating it with an empty
                        // string.
                        mConsultingOnlineReqEntity.orgId=""+appointmentBean.getOrganId();//医院id
                        mConsultingOnlineReqEntity.consultingType=2;
                        TotalReqEntity.GetHxAccount mGetHxAccount=new TotalReqEntity.GetHxAccount();
                        // Signed-in users are identified by the MD5 of their mobile number, their
                        // user id and username; guests by the device IMEI and a fixed guest
                        // nickname, with custId left unset.
                        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                            mGetHxAccount.customerAccount = AppUtils.getMd5Encode(AppGetSp.getMobile());//客户账号
                            mGetHxAccount.custId= AppGetSp.getUserId();//用户id
                            mGetHxAccount.nickName = AppGetSp.getUsername();//昵称
                        } else {
                            mGetHxAccount.customerAccount = Utils.getIMEI(mActivity);//客户账号
                            mGetHxAccount.nickName = "游客";
                        }
                        // The portrait is set in both branches, so guests send whatever photo
                        // value is stored too.
                        mGetHxAccount.customerPortrait = AppGetSp.getUserPhoto();//客户头像
                        TotalReqEntity.ProductDetailEntity mProductDetailEntity=new TotalReqEntity.ProductDetailEntity();
                        mProductDetailEntity.productDescription=appointmentBean.getAppointmentProjectName();//项目
                        mConsultingOnlineReqEntity.mGetHxAccount=mGetHxAccount;
                        mConsultingOnlineReqEntity.mProductDetailEntity=mProductDetailEntity;
                        // The callback dismisses the dialog whatever the outcome and shows a toast
                        // only when result is false.
                        PDImManagerClient.getInstance().onlineConsultative(mActivity, mConsultingOnlineReqEntity
                                , new PDImManagerClient.ConsultativeCallback() {
                                    @Override
                                    public void onConsultativerResult(Boolean result, String info) {
                                        Log.i("message", info);
                                        progressDialog.dismiss();
                                        if (!result) {
                                            ToastUtils.textToast(mActivity, "暂无客服！");
                                        }
                                    }
                                });
                        break;
                    case R.id.cancellation:
                        // The row id is sent as a string because the request parameters are a
                        // string map.
                        CancelLifeAppointment(String.valueOf(appointmentBean.getId()));
                        break;
                    case R.id.mobile:
                        // Must be stored before the permission check, since callPhone takes the
                        // number from this field rather than from a parameter.
                        number = appointmentBean.getTel();
                        OldAppointmentActivityPermissionsDispatcher.callPhoneWithPermissionCheck(OldAppointmentActivity.this);
                        break;
                    default:
                        break;
                }

            }
        });
        // Runs last so the adapter and its click listener exist before any data is shown.
        initRequest();
    }

    /**
     * Deletes the appointment with this id. A failed request shows a failure message.
     */
    protected void CancelLifeAppointment(String id) {
        // Starts from the shared base parameters returned by NetWorkUtils.getMap and adds the
        // appointment id.
        HashMap<String, String> params = NetWorkUtils.getMap();
        params.put("id", id);
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // toasts and the reload in the callbacks touch views safely.
        RetrofitManager.sApiService().preregistrationDelete(
                params
        ).subscribeOn(Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()
        ).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean mBaseBean) {
                // Code 1 means success: a toast confirms it and the list is fetched again; any
                // other code shows the server's message and leaves the list as it is.
                if (mBaseBean.getCode() == 1) {
                    ToastUtils.textToast(mActivity, "操作成功！");
                    initRequest();
                } else {
                    ToastUtils.textToast(mActivity, mBaseBean.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                // A network or parsing error shows a generic failure toast and does not reload the
                // list.
                ToastUtils.textToast(mActivity, "操作失败！");

            }

            @Override
            public void onComplete() {

            }

        });
    }


    @Override
    public void initData() {
        super.initData();
    }


    @OnClick(R.id.title_back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void initRequest() {
        // Asks for the appointments of the customer id stored by AppGetSp, using the pageNum and
        // pageSize fields this class does not declare, so only that one page is requested.
        HashMap<String, String> params = NetWorkUtils.getMap();
        params.put("peopleId", AppGetSp.getUserCustId());
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        mApiService.preregistrationList(
                params
        ).compose(new RxSimpleTransformer<ArrayList<AppointmentBean>>()
        ).subscribe(new SimpleObserver<ArrayList<AppointmentBean>>(mActivity) {
            @Override
            public void onNext(ArrayList<AppointmentBean> mAppointmentBeans) {
                // The adapter is set on every response; setNewData replaces the rows, and the
                // count text follows the list size, so a response of 3 items shows "共3条数据".
                mRecyclerView.setAdapter(appointmentAlreadyAdapter);
                appointmentAlreadyAdapter.setNewData(mAppointmentBeans);
                appointmentAlreadyAdapter.notifyDataSetChanged();
                mTvTotle.setText("共" + mAppointmentBeans.size() + "条数据");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to the dispatcher, which ignores other request codes and otherwise
        // calls callPhone, showNeverAsk or showDenied.
        OldAppointmentActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone() {
        // The stored number is prefixed with "tel:", so a value of 12345 becomes the URI
        // tel:12345.
        Uri uri = Uri.parse("tel:" + number);
        Intent callIntent = new Intent(Intent.ACTION_CALL, uri);
        // ACTION_CALL dials without user confirmation, so the permission is checked once more here
        // and nothing happens when it is not granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(callIntent);
        }

    }


    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showRotaional(PermissionRequest request) {
        // The rationale step shows no explanation and asks for the permission straight away.
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void showDenied() {
        // Reached when the user refuses the request but may still be asked again later.
        toast("您拒绝了打电话权限，无法拨打电话");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showNeverAsk() {

        // Reached when the user has chosen not to be asked again, so the prompt offers to open the
        // settings screen instead.
        UIUtils.setPermission(mActivity, "开启打电话权限，才可拨打电话哦。是否到设置中开启");

    }
}
