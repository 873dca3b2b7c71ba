/*
 * Shows a user's birthday and sex, displaying 女 for "F" and 男 otherwise. initData first sets sex
 * from the locally stored value. queryOneByCondition then fetches the profile for the id given in
 * initArguments, and the response overwrites birthday and sex.
 */
package com.drabera.fragment.me;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.headline.CustomerInforBean;
import com.drabera.utils.NetWorkUtils;

import java.util.HashMap;

public class MyAccountInfomationFragment extends BaseRxFragment {
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    /**
     * Set by initArguments from the "id" key. It stays null if initArguments never ran or the key
     * is missing.
     */
    private  String id;
    private CustomerInforBean mInforBean;
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public int initViews() {
        return R.layout.fragment_account_information;
    }
    @Override
    public void initData() {
        // Any stored value other than "F", including an empty string, shows 男.
        if (AppGetSp.getUserSex() .equals("F")){
            mTvSex.setText("女");
        }else {
            mTvSex.setText("男");

        }
        // The request runs after the local sex is shown, so the response value replaces it.
        queryOneByCondition();
    }

    private void queryOneByCondition() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", id);
        // getSecret receives the map after id has been added to it.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.queryOneByCondition(map).compose(new RxSimpleTransformer<CustomerInforBean>())
                .subscribe(new SimpleObserver<CustomerInforBean>(mActivity) {
                    @Override
                    public void onNext(CustomerInforBean bean) {
                        super.onNext(bean);
                        mInforBean = bean;
                        // Both a null and an empty birthday clear the field.
                        if (mInforBean.getBirthday()==null||mInforBean.getBirthday().equals("")) {
                            mTvBirthday.setText("");

                        }else {
                            // keep only the date part (yyyy-MM-dd)
                            mTvBirthday.setText(mInforBean.getBirthday().substring(0,10));

                        }
                        // Uses the same rule as initData: "F" shows 女 and anything else shows 男.
                        if (bean.getSex().equals("F")){
                            mTvSex.setText("女");
                        }else {
                            mTvSex.setText("男");

                        }
                    }
                });
    }

    @Override
    public void initArguments(Bundle bundle) {
        id = bundle.getString("id");

    }

}
