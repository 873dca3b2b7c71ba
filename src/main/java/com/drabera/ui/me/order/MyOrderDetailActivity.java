/*
 * Shows one order's details, all read from the Parcelable extra "orderBean" into views whose
 * @BindView fields are filled by the binding class. initView first picks the status label from
 * osId. For orders whose orderType is not 1, checkState and gosId refine that label, and for some
 * statuses it fills a horizontal, overlapping avatar strip from the comma-separated icons string.
 * It then fills the shared text fields and the product image, and a later prepayType rule can
 * overwrite the price caption set earlier. Clicks go to onViewCilcked, which reads the same
 * orderBean to open the organisation page or a project page.
 */
package com.drabera.ui.me.order;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.activity.beautyshop.OrganizationH5Activity;
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.activity.headline.AssembleDetailsActivity;
import com.drabera.adapter.order.OrderFriendAdapter;
import com.drabera.base.BaseActivity;
import com.drabera.bean.order.OrderBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class MyOrderDetailActivity extends BaseActivity {
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.tv_orderstatus)
    TextView mTvOrderstatus;
    @BindView(R.id.tv_orderNo)
    TextView mTvOrderNo;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_orderTime)
    TextView mTvOrderTime;
    @BindView(R.id.tv_totalMoney)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_discountsMoney)
    TextView mTvDiscountsMoney;
    @BindView(R.id.tv_actualMoney)
    TextView mTvActualMoney;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_organName)
    TextView mtvOrganName;
    @BindView(R.id.tv_message1)
    TextView mtvMessage1;
    @BindView(R.id.tv_message2)
    TextView mtvMessage2;
    @BindView(R.id.tv_price)
    TextView mtvPrice;
    @BindView(R.id.isStage)
    TextView isStage;    //分期
    @BindView(R.id.isInsurance)
    TextView isInsurance;    //保险
    @BindView(R.id.tv_number)
    TextView mTvNumber;    //订单数量
    @BindView(R.id.item_rv)
    RecyclerView rv;  //参与人头像
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.my_project_image)
    ImageView mProjectImage;
    @BindView(R.id.tv_price_text)
    TextView tv_price_text;
    @BindView(R.id.over_price)
    TextView over_price;

    /**
     * The order on display, set once in initView and read again by onViewCilcked, so clicks rely
     * on initView having stored a non-null value.
     */
    private OrderBean orderBean;

    @Override
    public int initLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    public void initView() {
        super.initView();
        // The cast requires mVTitleBar's parent to be a LinearLayout; the spacer is sized to the
        // system status bar height so the title row starts below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        mTvTitle.setText("订单详情");

        // getParcelableExtra returns null when the extra is absent, and every following line
        // dereferences orderBean, so callers must supply it under the key "orderBean".
        orderBean = getIntent().getParcelableExtra("orderBean");
        // osId picks the base label; every value from 1 to 10 is handled, and any other value
        // leaves mTvOrderstatus with whatever text the layout gave it.
        if (orderBean.getOsId() == 1) {  //待付款
            mTvOrderstatus.setText("待付款");

            // For orderType other than 1, checkState "1" wins over gosId; otherwise gosId 1, 2 and
            // 0 or 3 pick the three group labels, and any other gosId keeps the plain label set
            // just above. checkState is called with equals, so it must not be null on this path.
            if (orderBean.getOrderType() != 1){
                if (orderBean.getCheckState().equals("1")){
                    mTvOrderstatus.setText("拼团中·待付款");
                }else {
                    if (orderBean.getGosId() == 1) {
                        mTvOrderstatus.setText("拼团中·待付款");
                    } else if (orderBean.getGosId() == 2) {
                        mTvOrderstatus.setText("拼团成功·待付款");
                    } else if (orderBean.getGosId() == 0 || orderBean.getGosId() == 3) {
                        mTvOrderstatus.setText("拼团失败·待付款");
                    }
                }

                // Group orders hide the price caption and show the single-buy rulePrice instead;
                // the prepayType block near the end can still replace over_price's text.
                tv_price_text.setVisibility(View.GONE);
                over_price.setVisibility(View.VISIBLE);
                over_price.setText("单买：¥" + orderBean.getRulePrice());
            }

        } else if (orderBean.getOsId() == 2) { //已付款
            mTvOrderstatus.setText("已付款");

            if (orderBean.getOrderType() != 1){
                if (orderBean.getCheckState().equals("1")){
                    mTvOrderstatus.setText("拼团中·已付款");
                }else {
                    if (orderBean.getGosId() == 1) {
                        mTvOrderstatus.setText("拼团中·已付款");
                    } else if (orderBean.getGosId() == 2) {
                        mTvOrderstatus.setText("拼团成功·已付款");
                    } else if (orderBean.getGosId() == 0 || orderBean.getGosId() == 3) {
                        mTvOrderstatus.setText("拼团失败·已付款");
                    }
                }

                // The adapter gets the raw icons string, and then the split list only if that
                // string is non-empty, so "a.png,b.png" gives two items; when it is empty,
                // setNewData is skipped and the adapter keeps whatever its constructor built from
                // the string.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv.setLayoutManager(linearLayoutManager);
                OrderFriendAdapter adapter = new OrderFriendAdapter(mActivity, orderBean.getIcons());
                rv.setAdapter(adapter);
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(orderBean.getIcons())) {
                    String[] pictureStr = orderBean.getIcons().split(",");
                    for (int i = 0; i < pictureStr.length; i++) {
                        list.add(pictureStr[i]);
                    }
                    adapter.setNewData(list);
                }

                // Each item except the last gets a right offset of -50 px, which pulls the next
                // avatar 50 px left over it. With three avatars, positions 0 and 1 overlap their
                // right neighbours and position 2 keeps its full width. The size is read from
                // adapter.getData() at layout time, so it follows later data changes.
                rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if(parent.getChildPosition(view) != adapter.getData().size()-1)
                            outRect.right=-50;
                    }
                });

                tv_price_text.setVisibility(View.GONE);
                over_price.setVisibility(View.VISIBLE);
                over_price.setText("单买：¥" + orderBean.getRulePrice());
            }
        } else if (orderBean.getOsId() == 3) { //申请退款
            // Statuses 3, 5 and 7 only set the label: no avatar strip, and the layout's price
            // caption stays unless prepayType is 0.
            mTvOrderstatus.setText("申请退款");
        } else if (orderBean.getOsId() == 4) { //订单取消
            mTvOrderstatus.setText("订单取消");

            // Cancelled group orders show the single-buy price but no avatar strip, and here gosId
            // 0 or 3 reads as an invalid group rather than a failed one.
            if (orderBean.getOrderType() != 1){
                tv_price_text.setVisibility(View.GONE);
                over_price.setVisibility(View.VISIBLE);
                over_price.setText("单买：¥" + orderBean.getRulePrice());

                if (orderBean.getCheckState().equals("1")){
                    mTvOrderstatus.setText("拼团中"+"·"+"取消订单");
                }else {
                    if (orderBean.getGosId() == 1) {
                        mTvOrderstatus.setText("拼团中" + "·" + "取消订单");
                    } else if (orderBean.getGosId() == 2) {
                        mTvOrderstatus.setText("拼团成功" + "·" + "取消订单");
                    } else if (orderBean.getGosId() == 0 || orderBean.getGosId() == 3) {
                        mTvOrderstatus.setText("拼团无效" + "·" + "取消订单");
                    }
                }

            }
        } else if (orderBean.getOsId() == 5) { //已发货
            mTvOrderstatus.setText("已发货");
        } else if (orderBean.getOsId() == 6) { //待评价
            mTvOrderstatus.setText("待评价");

            // Orders awaiting review build the avatar strip the same way as paid group orders but
            // keep the normal price caption.
            if (orderBean.getOrderType() != 1) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv.setLayoutManager(linearLayoutManager);
                OrderFriendAdapter adapter = new OrderFriendAdapter(mActivity, orderBean.getIcons());
                rv.setAdapter(adapter);
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(orderBean.getIcons())) {
                    String[] pictureStr = orderBean.getIcons().split(",");
                    for (int i = 0; i < pictureStr.length; i++) {
                        list.add(pictureStr[i]);
                    }
                    adapter.setNewData(list);
                }
               rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if(parent.getChildPosition(view) != adapter.getData().size()-1)
                            outRect.right=-50;
                    }
                });
            }
        } else if (orderBean.getOsId() == 7) {  //订单完成
            mTvOrderstatus.setText("订单完成");
        } else if (orderBean.getOsId() == 8 || orderBean.getOsId() == 9 || orderBean.getOsId() == 10) {  //退款
            mTvOrderstatus.setText("已退款");

            if (orderBean.getOrderType() != 1){
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv.setLayoutManager(linearLayoutManager);
                OrderFriendAdapter adapter = new OrderFriendAdapter(mActivity, orderBean.getIcons());
                rv.setAdapter(adapter);
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(orderBean.getIcons())) {
                    String[] pictureStr = orderBean.getIcons().split(",");
                    for (int i = 0; i < pictureStr.length; i++) {
                        list.add(pictureStr[i]);
                    }
                    adapter.setNewData(list);
                }

                rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if(parent.getChildPosition(view) != adapter.getData().size()-1)
                            outRect.right=-50;
                    }
                });

                tv_price_text.setVisibility(View.GONE);
                over_price.setVisibility(View.VISIBLE);
                over_price.setText("单买：¥" + orderBean.getRulePrice());
            }
        }

        mTvNumber.setText("x" +  orderBean.getBuyNum());

        mTvOrderNo.setText("订单号：" + orderBean.getOrderNo());
        mTvMobile.setText("预定手机号：" + orderBean.getCustomTel());
        mTvOrderTime.setText("下单时间：" + orderBean.getCreateDate());

        if (orderBean.getOrderType() == 1){
            // For single orders the total is unit price times quantity. For example, 199.0 × 2
            // shows "¥398.00".
            mTvTotalMoney.setText(String.format("¥%.2f", orderBean.getRulePrice() * orderBean.getBuyNum()));
        }else {
            // Group orders show payPrice as the total instead of a computed product, so the total
            // and actual amounts match.
            mTvTotalMoney.setText("¥" + orderBean.getPayPrice());
        }

        mTvDiscountsMoney.setText("");
        mTvActualMoney.setText("¥" + orderBean.getPayPrice());
        mTvAddress.setText("医院地址：" + orderBean.getAddress());
        mtvOrganName.setText(orderBean.getOrganName());
        // Html.fromHtml renders the bracketed commodity name in bold monospace, followed by
        // commRemark, which is parsed as HTML too, so markup in the remark is rendered rather than
        // shown literally.
        mtvMessage1.setText(Html.fromHtml("<b><tt>" + "[" + orderBean.getCommodityName() + "]" + "</tt></b>" + orderBean.getCommRemark()));
        mtvMessage2.setText(orderBean.getOrganName());
        BigDecimal bigDecimal = new BigDecimal(orderBean.getPayPrice()).setScale(2, RoundingMode.UP);
        mtvPrice.setText("¥" + orderBean.getPayPrice());


        if (orderBean.getOrderType() == 1){
            // Single orders load the first entry of the comma-separated commImg, so "a.jpg,b.jpg"
            // loads "a.jpg", and nothing is loaded when it is empty; group orders load groupCover
            // with no emptiness check.
            if (!TextUtils.isEmpty(orderBean.getCommImg())){
                GlideUtils.loadImageViewLoadingOrder(orderBean.getCommImg().split(",")[0], mProjectImage);
            }
        }else {
            GlideUtils.loadImageViewLoadingOrder(orderBean.getGroupCover(), mProjectImage);
        }

        // This runs after every status branch. For prepayType 0 it switches the caption to the
        // deposit label and sets over_price to the amount left to pay at the hospital, rulePrice
        // minus payPrice: 199.0 and 50.0 show "¥149.00". It makes over_price visible but does not
        // show a caption that a group branch hid.
        if (orderBean.getPrepayType() == 0) {
            tv_price_text.setText("预付订金：");
            over_price.setVisibility(View.VISIBLE);
            over_price.setText(String.format("到院再付：¥%.2f", orderBean.getRulePrice() - orderBean.getPayPrice()));
        }

        //是否可以分期付款
        if (orderBean.getIsStage() == 1) {
            isStage.setVisibility(View.VISIBLE);
        }

        //是否有保险
        if (orderBean.getIsInsurance() == 1) {
            isInsurance.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the three views wired in the binding class. The project row opens the plain project
     * page for orderType 1 and the group details page for any other type, passing ids converted
     * with String.valueOf.
     */
    @OnClick({R.id.title_back_btn, R.id.organization_layout, R.id.project_layout})
    public void onViewCilcked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;

            case R.id.organization_layout:
                OrganizationH5Activity.start(this, String.valueOf(orderBean.getOrganId()));
                break;

            case R.id.project_layout:
                if (orderBean.getOrderType() == 1){
                    ProjectDetailActivity.start(mActivity, String.valueOf(orderBean.getCommodityId()),
                            orderBean.getCommImg(), orderBean.getCommodityName(), orderBean.getRemark());
                }else {
                    AssembleDetailsActivity.start(mActivity, String.valueOf(orderBean.getClusterNo()), String.valueOf(orderBean.getGroupState()),
                            String.valueOf(orderBean.getGroupId()), String.valueOf(orderBean.getGrId()),String.valueOf(orderBean.getCommodityId()),
                            orderBean.getCommImg(), orderBean.getCommodityName(), orderBean.getRemark(),orderBean.getGroupCover());
                }

                break;

            default:
                break;
        }
    }
}
