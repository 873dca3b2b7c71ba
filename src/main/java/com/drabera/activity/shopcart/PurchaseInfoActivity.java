/*
 * Shows the items of a shopping cart passed in as groups, totals the checked ones and turns them
 * into an order. start passes the group list as a Serializable extra. initData copies it, hands it
 * to a ShopCartAdapter with setPurchaseInfo(true), and calls calculatePrice, which fills the price
 * texts and the cartIds and organIds lists. confirmOrder sends those lists and the total to
 * orderSave. With the returned order id, it opens PayOrderActivity as a cart payment and closes
 * this screen.
 */
package com.drabera.activity.shopcart;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.beautyshop.ShopCartAdapter;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.shopcart.ShopCartListBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.SpacesItemBottomDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseInfoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.shopcart_list)
    RecyclerView shopcart_list;
    @BindView(R.id.total_price)
    TextView total_price_text;
    @BindView(R.id.actual_price)
    TextView actual_price;
    @BindView(R.id.phone)
    TextView phoneText;

    private ShopCartAdapter shopCartAdapter;

    /**
     * Copy of the groups received from the caller; each group holds a cartList of items.
     */
    private List<ShopCartListBean> all_shop;
    /**
     * Ids of checked items, rebuilt by calculatePrice and sent to orderSave.
     */
    private List<String> cartIds = new ArrayList<>();
    /**
     * One organ id per group, added even for groups with no checked item, rebuilt by
     * calculatePrice.
     */
    private List<String> organIds = new ArrayList<>();
    private double total_price = 0.00;//总金额

    @Override
    public int initLayoutId() {
        return R.layout.activity_purchase_info;
    }

    public static void start(Activity activity,List<ShopCartListBean> all_shop){
        Intent intent = new Intent(activity,PurchaseInfoActivity.class);
        // The cast requires the list passed in to implement Serializable, as ArrayList does.
        intent.putExtra("all_shop", (Serializable) all_shop);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);
        visible(mIvBack);
        mTvTitleName.setText("确认信息");
    }

    @Override
    public void initData() {
        super.initData();
        all_shop = new ArrayList<>();
        if(getIntent()!=null){
            List<ShopCartListBean> all_shop1 = (List<ShopCartListBean>)getIntent().getSerializableExtra("all_shop");
            all_shop.addAll(all_shop1);
        }
        shopCartAdapter = new ShopCartAdapter();
        shopcart_list.addItemDecoration(new SpacesItemBottomDecoration(DensityUtils.dip2px(mActivity, 9f)));
        shopcart_list.setLayoutManager(new LinearLayoutManager(mActivity));
        shopcart_list.setAdapter(shopCartAdapter);

        shopCartAdapter.setPurchaseInfo(true);
        shopCartAdapter.setNewData(all_shop);
        calculatePrice();
        phoneText.setText(AppGetSp.getMobile());
    }

    /**
     * 计算总金额
     */
    private void calculatePrice() {

        // Both id lists are cleared first so that repeated calls do not append duplicates.
        organIds.clear();
        cartIds.clear();
        // When all_shop is empty nothing is recomputed: total_price keeps its earlier value (0.00
        // at start) and the price texts are not set.
        if (all_shop.size() > 0) {
            total_price = 0.00;
            for (int i = 0; i < all_shop.size(); i++) {
                ShopCartListBean cartBean = all_shop.get(i);
                List<ShopCartListBean.CartListBean> cartList = cartBean.getCartList();
                for (int j = 0; j < cartList.size(); j++) {
                    ShopCartListBean.CartListBean goodsBean = cartList.get(j);
                    if (goodsBean.isChecked()) {
                        // buyType 0 uses oldPrice, and any other value uses rulePrice. For
                        // example, one checked item with buyType 0, oldPrice 50 and quantity 2,
                        // plus one with buyType 1, rulePrice 30 and quantity 1, gives 50*2 + 30*1
                        // = 130.00.
                        if (goodsBean.getBuyType() == 0) {
                            total_price += goodsBean.getOldPrice() * goodsBean.getQuantity();
                        } else {
                            total_price += goodsBean.getRulePrice() * goodsBean.getQuantity();
                        }
                        cartIds.add(String.valueOf(goodsBean.getId()));
                    }
                }
                // Added once per group, outside the checked test.
                organIds.add(String.valueOf(cartBean.getOrganId()));
            }
            //实际金额
            total_price_text.setText(String.format("¥%.2f", total_price));
            // Both texts show the same two-decimal value, for example ¥130.00.
            actual_price.setText(String.format("¥%.2f", total_price));
        }
    }

    @OnClick({R.id.iv_back, R.id.confirm_order})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.confirm_order:
                confirmOrder();
                break;
        }
    }

    private void confirmOrder() {
        StringBuilder sb = new StringBuilder();
        for(String orgion:organIds){
            sb.append(orgion);
            sb.append(",");
        }
        // Drops the trailing comma, so organ ids 3 and 7 become "3,7".
        String organids = sb.substring(0,sb.length()-1);

        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("customId", AppGetSp.getUserId());
        map.put("customName", AppGetSp.getUsername());
        map.put("nickName", AppGetSp.getUsername());
        map.put("customTel", AppGetSp.getMobile());
        map.put("orderType", "1");
        // Sent as text with two decimals, matching the displayed total.
        map.put("payPrice", String.format("%.2f", total_price));
        // Sent as the list's toString form, for example "[12, 15]", not as a comma-joined string.
        map.put("cartIds", cartIds.toString());
        mApiService.orderSave(map)
                .compose(new RxSimpleTransformer<String>())
                .subscribe(new SimpleObserver<String>(mActivity) {
                    @Override
                    public void onNext(String s) {
                        // The server reply is used as the order id. isCart "1" makes
                        // PayOrderActivity load it as a cart payment order, and organids is passed
                        // on for the payment request.
                        PayOrderActivity.start(mActivity,s,"1","1",organids);
                        finish();
                    }
                });
    }

}
