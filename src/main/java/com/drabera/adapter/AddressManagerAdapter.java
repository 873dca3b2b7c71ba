/*
 * Lists saved addresses with a default badge, phone and address, and wires each row's delete
 * button to a server request built from that row's id. The edit button gets a listener with an
 * empty body. The delete result goes to SaveObserver, and this adapter does not change the shown
 * list after it.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.bean.address.AddressMangeBean;
import com.drabera.utils.NetWorkUtils;

import java.util.HashMap;

public class AddressManagerAdapter extends BaseQuickAdapter<AddressMangeBean, BaseViewHolder> {

     private Activity mActivity;

    public AddressManagerAdapter(Activity mActivity) {
        super(R.layout.item_address_manager);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressMangeBean item) {
        // Any isDefaults other than 0 shows the badge, so 1 or any other nonzero value counts as
        // default.
        if (item.getIsDefaults() == 0) {
            helper.getView(R.id.tv_default).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_default).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_mobile, item.getTel());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The listener captures the final item, so a recycled view rebound to another row gets a
        // new listener carrying that row's id.
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDelete(item.getId());
            }
        });
    }


    /**
     * Builds the request map from NetWorkUtils.getMap(), adds id, then signs it.
     */
    protected void addressDelete(int id) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", String.valueOf(id));
        // getSecret is given the map only after id is in it, so the secret it derives covers the
        // id; keys put after this line would be left outside it.
        map.put("secret", NetWorkUtils.getSecret(map));
        // The transformer is applied before subscribing, and SaveObserver, built with mActivity,
        // receives the result; onNext only defers to the base class.
        RetrofitManager.sApiService()
                .addressDelete(map)
                .compose(new RxSaveTransformer()).subscribe(new SaveObserver<String>(mActivity){
            @Override
            public void onNext(String value) {
                super.onNext(value);
            }
        });
    }
}
