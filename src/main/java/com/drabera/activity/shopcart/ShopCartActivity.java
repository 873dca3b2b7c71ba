/*
 * Shows the signed-in customer's shopping cart as a list of shops, each holding cart items, and
 * keeps an in-memory copy of that list (all_shop) in step with the adapter. list4Page reloads the
 * cart from the server, and item events arrive over EventBus as ShopCartMessageEvent while the
 * activity is started. Each event changes the copy's check or quantity state, then calculatePrice
 * recomputes the total and checked quantity, and judgeChecked syncs the select-all box. The
 * delete, favourite and quantity-save requests each reload the cart when they succeed, and
 * checkout hands the checked items to PurchaseInfoActivity.
 */
package com.drabera.activity.shopcart;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.beautyshop.ShopCartAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.PagesBean;
import com.drabera.bean.shopcart.ShopCartListBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.messageevent.ShopCartMessageEvent;
import com.drabera.widget.SpacesItemBottomDecoration;
import com.drabera.widget.StateLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCartActivity extends BaseActivity {

    @BindView(R.id.manager_layout)
    LinearLayout manager_layout;

    @BindView(R.id.select_all)
    CheckBox select_all;

    @BindView(R.id.state_layout)
    StateLayout state_layout;

    @BindView(R.id.total_price)
    TextView total_price_text;

    @BindView(R.id.settlement_num)
    TextView settlement_num;

    @BindView(R.id.shopcart_list)
    RecyclerView shopcart_list;

    private ShopCartAdapter shopCartAdapter;

    private List<ShopCartListBean> select_shop;
    /**
     * Holds the shops from the latest load; every handler below reads and mutates these beans in
     * place.
     */
    private List<ShopCartListBean> all_shop;

    /**
     * Sum of quantities over checked items, not the count of checked lines; calculatePrice sets
     * it, and checkout is allowed only while it is above zero.
     */
    private int select_count = 0;


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_right_button)
    TextView tv_right_button;

    @Override
    public int initLayoutId() {
        return R.layout.activity_shop_cart;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ShopCartActivity.class));
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Sizes the spacer view to the status bar height so the title row starts below the system
        // status bar.
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack,tv_right_button);
        mTvTitleName.setText("购物车");
        tv_right_button.setText("管理");
    }

    @Override
    public void initData() {
        super.initData();
        shopCartAdapter = new ShopCartAdapter();
        select_shop = new ArrayList<>();
        all_shop = new ArrayList<>();
        shopcart_list.addItemDecoration(new SpacesItemBottomDecoration(DensityUtils.dip2px(mActivity, 9f)));
        shopcart_list.setLayoutManager(new LinearLayoutManager(mActivity));
        shopcart_list.setAdapter(shopCartAdapter);
        shopCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // getSelect_shop, calculatePrice and the other helpers assume the two lists above already
        // exist, so they are created before this first load.
        list4Page();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so the cart reflects changes made on other screens, such as
        // after returning from checkout.
        list4Page();
    }

    @OnClick({R.id.iv_back, R.id.tv_right_button, R.id.save_button, R.id.settlement, R.id.select_all, R.id.delete_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_button:
                cartDeleteBatch(true,0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.save_button:
                collectionSave();
                break;
            case R.id.select_all:
                // The CheckBox has already toggled by the time the click arrives, so isChecked
                // gives the new state to apply to every item.
                shopCartAdapter.setAllItemCheck(select_all.isChecked());
                break;
            case R.id.settlement:
                // select_count is only as fresh as the last calculatePrice call, which runs after
                // each event and each reload.
                if (select_count > 0) {
                    PurchaseInfoActivity.start(this, getSelect_shop());
                } else {
                    Toast.makeText(this, "未选中任何商品", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_right_button:
                // The mode is stored only in the button text, so the label strings here and in
                // initView must stay identical.
                if (tv_right_button.getText().equals("管理")) {
                    manager_layout.setVisibility(View.VISIBLE);
                    tv_right_button.setText("完成");
                } else {
                    manager_layout.setVisibility(View.GONE);
                    tv_right_button.setText("管理");
                }
                break;
        }
    }

    /**
     * @param isSelected true:删除选中的商品 false:删除单个商品
     */
    private void cartDeleteBatch(boolean isSelected,int id) {
        // When isSelected is false, only the given id is sent; otherwise id is ignored and the ids
        // come from every checked item across all shops.
        List<Integer> ids = new ArrayList<>();

        if(isSelected){
            for (ShopCartListBean shopCartListBean : all_shop) {
                for (ShopCartListBean.CartListBean cartListBean : shopCartListBean.getCartList()) {
                    if (cartListBean.isChecked()) {
                        ids.add(cartListBean.getId());
                    }
                }
            }
        }else{
            ids.add(id);
        }
        // With nothing to delete, no request is made and the list is left as is.
        if(ids.size()!=0){
            HashMap<String, String> map = NetWorkUtils.getMap();
            // ArrayList.toString formats the ids as a bracketed, comma-separated list, e.g. ids 3
            // and 7 are sent as "[3, 7]".
            map.put("ids", ids.toString());
            mApiService.cartDeleteBatch(map)
                    .compose(new RxSaveTransformer())
                    .subscribe(new SaveObserver<String>(mActivity) {
                        @Override
                        public void onNext(String s) {
                            // The cart is rebuilt from the server rather than by removing beans
                            // locally.
                            list4Page();
                        }
                    });
        }
    }

    private void collectionSave() {
        // Collects commodity ids, not cart-entry ids; with nothing checked the request still goes
        // out and carries "[]".
        List<Integer> ids = new ArrayList<>();
        for (ShopCartListBean shopCartListBean : all_shop) {
            for (ShopCartListBean.CartListBean cartListBean : shopCartListBean.getCartList()) {
                if (cartListBean.isChecked()) {
                    ids.add(cartListBean.getCommodityId());//收藏商品id
                }
            }
        }
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordIds", ids.toString());
        map.put("custId", AppGetSp.getUserId());
        map.put("recordType", String.valueOf(3));
        map.put("state", "1");
        mApiService.collectionSave(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SimpleObserver<String>(mActivity) {
                    @Override
                    public void onNext(String s) {
                        list4Page();
                    }
                });
    }

    /**
     * Runs on the main thread because every case ends by writing to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(ShopCartMessageEvent event) {
        switch (event.getType()) {
            //店铺选中
            case 0:
                // Only the shop bean's own flag is set here; its items' flags are left as they
                // are, and the position indexes all_shop directly.
                all_shop.get(event.getOrganization_positon()).setChecked(event.isChecked());
                break;
            //商品选中
            case 1:
                //购物车选中查找
                for (ShopCartListBean listBean : all_shop) {
                    for (ShopCartListBean.CartListBean cartListBean : listBean.getCartList()) {
                        // Matches by equals against the event's item; if the adapter shares these
                        // bean instances, this writes back to the same object.
                        if (cartListBean.equals(event.getCommodity())) {
                            cartListBean.setChecked(event.isChecked());
                        }
                    }
                }
                break;
            //数量改变
            case 3:
                //购物车选中查找
                for (ShopCartListBean listBean : all_shop) {
                    for (ShopCartListBean.CartListBean cartListBean : listBean.getCartList()) {
                        if (cartListBean.equals(event.getCommodity())) {
                            cartListBean.setQuantity(event.getNumber());
                            // Every quantity change is saved at once with the item's own buyType.
                            // The cart is reloaded after the save completes.
                            addShopCart(cartListBean);
                        }
                    }
                }
                break;
            //删除单个商品
            case 4:
                // The single item is deleted through the batch endpoint with a one-element id
                // list.
                cartDeleteBatch(false,event.getCommodity().getId());
                break;
        }
        // Runs for every type, including values no case handles, so totals and select-all always
        // reflect the current flags.
        calculatePrice();
        judgeChecked();
    }

    //选中的商品
    private List<ShopCartListBean> getSelect_shop() {
        // select_shop gets a copy of the list itself, but the shop beans inside are the same
        // objects as in all_shop.
        select_shop.clear();
        select_shop.addAll(all_shop);
        List<ShopCartListBean> result = new ArrayList<>();
        if (select_shop.size() > 0) {
            for (int i = 0; i < select_shop.size(); i++) {
                ShopCartListBean cartListBean = select_shop.get(i);
                List<ShopCartListBean.CartListBean> product = new ArrayList<>();
                for (int j = 0; j < cartListBean.getCartList().size(); j++) {
                    ShopCartListBean.CartListBean listBean = cartListBean.getCartList().get(j);
                    if (listBean.isChecked()) {
                        product.add(listBean);
                    }
                }
                if (product.size() > 0) {
                    // Replaces the shop's cart list in place with only its checked items, so the
                    // matching entry in all_shop is trimmed too until the next list4Page reload.
                    // For example, a shop with items A (checked) and B (unchecked) leaves holding
                    // only A.
                    cartListBean.getCartList().clear();
                    cartListBean.getCartList().addAll(product);
                    // Shops with no checked item are left out of the result, so checkout receives
                    // only shops that have something to buy.
                    result.add(cartListBean);
                }
            }
        }
        return result;
    }

    private void calculatePrice() {
        double total_price = 0;
        // Reset before summing, so a pass with nothing checked leaves zero and blocks checkout.
        select_count = 0;
        if (all_shop.size() > 0) {
            for (int i = 0; i < all_shop.size(); i++) {
                ShopCartListBean cartListBean = all_shop.get(i);
                for (int j = 0; j < cartListBean.getCartList().size(); j++) {
                    ShopCartListBean.CartListBean listBean = cartListBean.getCartList().get(j);
                    if (listBean.isChecked()) {
                        // Uses oldPrice for buyType 0 and rulePrice for any other buyType. For
                        // example, buyType 0 at 12.5 with quantity 2 plus buyType 1 at 9.9 with
                        // quantity 1 gives 34.90 and a count of 3.
                        if(listBean.getBuyType() == 0){//单独购买
                            total_price = total_price + listBean.getOldPrice() * listBean.getQuantity();
                        }else{//拼团购买
                            total_price = total_price + listBean.getRulePrice() * listBean.getQuantity();
                        }
                        select_count = select_count + listBean.getQuantity();
                    }
                }
            }
        }
        settlement_num.setText(String.format("结算(%d)", select_count));
        // The total is formatted to two decimals behind the currency sign, e.g. 34.9 shows as
        // ¥34.90.
        total_price_text.setText(String.format("¥%.2f", total_price));
    }

    //情况下列表所有商品已选中状态
    private void judgeChecked() {
        // Starts true, so an empty cart or shops with no items leave select-all checked.
        boolean isChecked = true;
        if (all_shop.size() > 0) {
            for (int i = 0; i < all_shop.size(); i++) {
                ShopCartListBean cartListBean = all_shop.get(i);
                for (int j = 0; j < cartListBean.getCartList().size(); j++) {
                    ShopCartListBean.CartListBean listBean = cartListBean.getCartList().get(j);
                    if (!listBean.isChecked()) {
                        isChecked = false;
                        // This break leaves only the inner loop; the outer loop goes on to the
                        // next shop, and once isChecked is false it stays false.
                        break;
                    }
                }
            }
        }
        select_all.setChecked(isChecked);
    }

    //购物车列表
    private void list4Page() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // pageNum and pageSize come from BaseActivity; this screen never changes them.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("custId", AppGetSp.getUserId());
        mApiService.list4PageCart(map)
                .compose(new RxPageTransformer<>(shopCartAdapter, pageNum))
                .subscribe(new SimpleObserver<PagesBean<ShopCartListBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<ShopCartListBean> shopCartListBeanPagesBean) {
                        // Cleared before the null check, so a response without data also empties
                        // the local copy.
                        all_shop.clear();
                        if (shopCartListBeanPagesBean.getData() != null) {
                            all_shop.addAll(shopCartListBeanPagesBean.getData());
                            // The empty view needs the first page and a server total of zero;
                            // otherwise content is shown.
                            if (pageNum == 1 && shopCartListBeanPagesBean.getTotal() == 0) {
                                state_layout.showEmptyView("还是空的，快去逛逛吧～", R.mipmap.shop_cart_empty);
                            } else {
                                state_layout.showContentView();
                            }
                        } else {
                            state_layout.showEmptyView("还是空的，快去逛逛吧～", R.mipmap.shop_cart_empty);
                        }
                        // Recomputed after every reload because the new beans carry the server's
                        // check and quantity state.
                        calculatePrice();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

   private void addShopCart(ShopCartListBean.CartListBean cartListBean) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // The existing cart entry id goes with the new quantity, so the server updates that entry
        // with the item's current buyType.
        map.put("id", String.valueOf(cartListBean.getId()));
        map.put("organId", String.valueOf(cartListBean.getOrganId()));
        map.put("commodityId", String.valueOf(cartListBean.getCommodityId()));
        map.put("buyType", String.valueOf(cartListBean.getBuyType()));
        map.put("quantity", String.valueOf(cartListBean.getQuantity()));
        map.put("custId", AppGetSp.getUserId());

        mApiService.cartSave(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // Reloads in onComplete rather than in onNext, whose body is empty, so the
                        // list refreshes only after the stream completes.
                        list4Page();
                    }
                });
    }

    //EventBus
    @Override
    public void onStart() {
        super.onStart();
        // Events are only received between onStart and onStop; registering here and unregistering
        // in onStop keeps the default bus from holding the activity after it stops.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


}
