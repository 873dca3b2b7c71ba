/*
 * Displays one product: a banner of images, name, prices, distance, sales count, deposit and
 * remaining amount, and the organization and service staff linked to it, all filled from one
 * server response. initData sets up an empty banner, reads the product id and optional coordinates
 * from the intent, then requests the product. The response is kept in productBean. The button
 * handlers use it to open the organization page or to add one unit to the cart.
 */
package com.drabera.activity.beautyshop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.beautyshop.ProductBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.views.threeparty.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.banner)
    Banner mRecBanner;
    @BindView(R.id.commName)
    TextView commName;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.rulePrice)
    TextView rulePrice;
    @BindView(R.id.rulePrice_all)
    TextView rulePrice_all;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.buyNum)
    TextView buyNum;
    @BindView(R.id.depositPrice)
    TextView depositPrice;
    @BindView(R.id.lavePrice)
    TextView lavePrice;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.organName)
    TextView organName;
    @BindView(R.id.aptitude)
    TextView aptitude;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.personalName)
    TextView personalName;
    @BindView(R.id.technicalName)
    TextView technicalName;
    @BindView(R.id.fields)
    TextView fields;
    @BindView(R.id.stl_tab)
    SlidingTabLayout stl_tab;

    private List<String> mImgs;

    /**
     * Product id from the intent extra "id"; 0 when absent.
     */
    private int id;
    /**
     * Optional coordinates from the intent; when null or empty, the request falls back to the
     * device location.
     */
    private String lat;
    private String lng;

    /**
     * Null until the product request succeeds; OnClick ignores taps until then.
     */
    private ProductBean productBean;

    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        // The banner starts with an empty list, 6000 ms between slides and the indicator on the
        // right; the images arrive later through update.
        mImgs = new ArrayList<>();
        mRecBanner.setImageLoader(new GlideImageLoader());
        mRecBanner.setImages(mImgs);
        mRecBanner.setDelayTime(6000);
        mRecBanner.setIndicatorGravity(BannerConfig.RIGHT);
        mRecBanner.start();

        if (getIntent() != null) {
            Intent intent = getIntent();
            id = intent.getIntExtra("id", 0);
            lat = intent.getStringExtra("lat");
            lng = intent.getStringExtra("lng");
        }
        getCommodityInfo();
    }

    private void getCommodityInfo() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", String.valueOf(id));
        // TextUtils.isEmpty treats both null and "" as missing, so either one falls back to the
        // AppUtils coordinates.
        map.put("lat", TextUtils.isEmpty(lat) ? AppUtils.getLatitude() : lat);
        map.put("lng", TextUtils.isEmpty(lng) ? AppUtils.getLongitude() : lng);
        map.put("userId", AppGetSp.getUserId());
        mApiService.getCommodityInfo(map)
                .compose(new RxSimpleTransformer<ProductBean>())
                .subscribe(new SimpleObserver<ProductBean>(mActivity) {
                    @Override
                    public void onNext(ProductBean bean) {
                        productBean = bean;
                        // commImg holds comma-separated image URLs, so "a.jpg,b.jpg" becomes two
                        // slides; an empty value leaves the banner as it was.
                        if (!TextUtils.isEmpty(bean.getComm().getCommImg())) {
                            List<String> mImgs = Arrays.asList(bean.getComm().getCommImg().split(","));
                            mRecBanner.update(mImgs);
                        }

                        commName.setText(bean.getComm().getCommName());
                        remark.setText(bean.getComm().getRemark());
                        // rulePrice is shown in two places, while price below is struck through as
                        // the comparison price.
                        rulePrice.setText(String.valueOf(bean.getComm().getRulePrice()));
                        rulePrice_all.setText(String.valueOf(bean.getComm().getRulePrice()));
                        price.setText(String.valueOf(bean.getComm().getPrice()));
                        // Adds the strike-through flag to the existing paint flags instead of
                        // replacing them.
                        price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // Formatted to two decimals in the default locale, so a distance of 1.234
                        // shows as 距离1.23km.
                        distance.setText("距离" + String.format("%.2f", bean.getComm().getDistance()) + "km");
                        buyNum.setText(String.valueOf(bean.getComm().getBuyNum()) + "购买");
                        depositPrice.setText(String.valueOf(bean.getComm().getDepositPrice()));
                        // The remaining amount is rulePrice minus depositPrice; for example, 300
                        // and 50 give 250.
                        lavePrice.setText(String.valueOf(bean.getComm().getRulePrice() - bean.getComm().getDepositPrice()));

                        organName.setText(bean.getOrgan().getOrganName());
                        aptitude.setText(bean.getOrgan().getAptitude());
                        address.setText(bean.getOrgan().getAddress());

                        personalName.setText(bean.getServicePersonal().getPersonalName());
                        technicalName.setText(bean.getServicePersonal().getTechnicalName());
                        fields.setText(bean.getServicePersonal().getFields());

                        Glide.with(ProductDetailActivity.this)
                                .load(bean.getOrgan().getLogo())
                                .apply(new RequestOptions().circleCrop())
                                .into(logo);

                    }
                });
    }


    /**
     * Ignores every bound button until productBean is set, since each branch reads the loaded
     * product.
     */
    @OnClick({R.id.add_shopcart, R.id.organization, R.id.pay})
    public void OnClick(View view) {
        if (productBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_shopcart:
                addShopCart();
                break;
            case R.id.organization:
                // Passes the organization id as a string, the type that
                // OrganizationH5Activity.start takes.
                OrganizationH5Activity.start(this, String.valueOf(productBean.getOrgan().getId()));
                break;
            default:
                break;
        }
    }

    /**
     * Sends one unit of the current product, with the organization id from the loaded product and
     * the commodity id from the intent. oldPrice and rulePrice both carry rulePrice, while price
     * carries the struck-through price.
     */
    private void addShopCart() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("organId", String.valueOf(productBean.getOrgan().getId()));
        map.put("commodityId", String.valueOf(id));
        map.put("buyType", "1");
        map.put("quantity", "1");
        map.put("oldPrice", String.valueOf(productBean.getComm().getRulePrice()));
        map.put("price", String.valueOf(productBean.getComm().getPrice()));
        map.put("rulePrice", String.valueOf(productBean.getComm().getRulePrice()));
        map.put("state", "1");
        map.put("custId", AppGetSp.getUserId());

        // No observer method is overridden here, so any response handling is whatever SaveObserver
        // does itself.
        mApiService.cartSave(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                });

    }
}
