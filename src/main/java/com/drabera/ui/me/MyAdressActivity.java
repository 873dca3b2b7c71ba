/*
 * Collects a consignee name, phone and detailed address from a form and posts them as an
 * address-save request. Clicks on the back button, the address field and the submit button all go
 * through onViewClicked, which dispatches on the view id. Submit leads to addressSave, which fills
 * a parameter map, signs it and sends it through mApiService with SaveObserver handling the
 * result.
 */
package com.drabera.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.base.BaseActivity;
import com.drabera.utils.NetWorkUtils;
import com.suke.widget.SwitchButton;

import java.util.HashMap;

public class MyAdressActivity extends BaseActivity {

    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.consignee_edt)
    EditText mEdtConsignee;
    @BindView(R.id.phone_edt)
    EditText mEdtPhone;
    @BindView(R.id.address_detail_edt)
    EditText mEdtAddressDetail;
    @BindView(R.id.address_edt)
    TextView mEdtAddress;
    @BindView(R.id.switchButton1)
    SwitchButton switchButton;
    @BindView(R.id.submit)
    Button mBtnsubmit;

    @Override
    public int initLayoutId() {
        return R.layout.layout_my_address;
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after super.initView, by which point the bound title view is available.
        mTvTitle.setText("收货地址");
    }

    @OnClick({R.id.title_back_btn, R.id.address_edt, R.id.submit})
    public void onViewClicked(View view) {
        // Ids other than the three listed fall through the switch with no action.
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.address_edt:
                break;
            case R.id.submit:
                addressSave();
                break;
        }
    }

    protected void addressSave() {
        // Every key the request carries is put in before signing; fields with no form input go out
        // as empty strings.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", "");
        map.put("custId", "");
        map.put("custName", mEdtConsignee.getText().toString());
        map.put("provinceId", "");
        map.put("cityId", "");
        map.put("areaId", "");
        map.put("address", mEdtAddressDetail.getText().toString());
        map.put("tel", mEdtPhone.getText().toString());
        map.put("postCode", "");
        map.put("isDefaults", "");
        map.put("state", "");
        map.put("provinceName", "");
        map.put("cityName", "");
        map.put("areaName", "");
        //生成签名
        String secret = NetWorkUtils.getSecret(map);
        map.put("secret", secret);

        // RxSaveTransformer is applied before subscribing, and SaveObserver is given mActivity as
        // its context.
        mApiService.addressSave(map).compose(new RxSaveTransformer()).subscribe(new SaveObserver<String>(mActivity) {
            @Override
            public void onNext(String stringBaseBean) {
                super.onNext(stringBaseBean);

            }
        });
    }

}
