/*
 * Shows the refund state of one order, taken from an OrderBean that the launching intent carries
 * under the key "orderBean". initView fills the bound views once, in this order: the title spacer,
 * then product text and image, amount, order number and time, payment method, and finally the
 * refund stage chosen by osId. The bean is kept in a field because the click handler reuses it to
 * decide which detail screen to open.
 */
package com.drabera.ui.me.order;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.activity.headline.AssembleDetailsActivity;
import com.drabera.adapter.order.RefundAdapter;
import com.drabera.base.BaseActivity;
import com.drabera.bean.order.OrderBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;

/**
 * 退款详情
 */
public class RefundDetailActivity extends BaseActivity {
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.my_project_image)
    ImageView mIvProjectImage;
    @BindView(R.id.tv_message1)
    TextView mTvMessage;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_orderstatus)
    TextView tv_orderstatus;
    @BindView(R.id.tv_reason1)
    TextView tv_reason1;
    @BindView(R.id.pay_method)
    TextView pay_method;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.progress)
    LinearLayout progress;
    @BindView(R.id.tv_point)
    ImageView tv_point;
    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo;
    @BindView(R.id.tv_orderTime)
    TextView tv_orderTime;

    private RefundAdapter mAdapter;
    /**
     * Set in initView and read again in onViewCilcked. It is null if the intent has no such extra,
     * and then initView fails at its first use.
     */
    private OrderBean orderBean;

    @Override
    public int initLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    public void initView() {
        super.initView();
        // The cast assumes the spacer's parent is a LinearLayout. The spacer's height is set to
        // the status bar height taken from AppUtils.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mTvTitle.setText("订单详情");
        orderBean = getIntent().getParcelableExtra("orderBean");
        // Puts the commodity name in square brackets, in bold monospace, followed by the remark.
        // For example, name Foo and remark Bar show as a bold "[Foo]" then "Bar".
        mTvMessage.setText(Html.fromHtml("<b><tt>" + "[" + orderBean.getCommodityName() + "]" + "</tt></b>" + orderBean.getCommRemark()));
        // orderType 1 loads the first entry of a comma-separated image list, so "a.jpg,b.jpg"
        // loads a.jpg; if the list is empty, the layout's image stays. Any other type loads the
        // group cover instead.
        if (orderBean.getOrderType() == 1) {
            if (!TextUtils.isEmpty(orderBean.getCommImg())) {
                final String[] pictureStr = orderBean.getCommImg().split(",");
                GlideUtils.loadImageViewLoadingOrder(pictureStr[0], mIvProjectImage);
            }
        } else {
            GlideUtils.loadImageViewLoadingOrder(orderBean.getGroupCover(), mIvProjectImage);
        }
        tv_money.setText(String.valueOf("¥" + orderBean.getPayPrice()));
        tv_orderNo.setText("订单号：" + orderBean.getOrderNo());
        tv_orderTime.setText("下单时间：" + orderBean.getCreateDate());
        // Only payType 1 sets a label here; any other value keeps the text the layout defines.
        if (orderBean.getPayType() == 1) {
            pay_method.setText("微信支付");
        }
        // Only osId 10 and 8 change the refund section. 10 fills the status texts and the request
        // time. 8 shows the progress row and the finish row, hides tv_point, and fills both time
        // fields. Any other osId leaves the layout's defaults.
        if (orderBean.getOsId() == 10) {
            tv_status.setText("正在取消");
            tv_reason1.setText("您的申请已提交");
            time.setText(String.valueOf(orderBean.getReqredTime()));
            tv_orderstatus.setText("退款中");
        } else if (orderBean.getOsId() == 8) {
            progress.setVisibility(View.VISIBLE);
            tv_point.setVisibility(View.GONE);
            tv_status.setText("已到账");
            tv_reason1.setText("您的退款已到账");
            rl_finish.setVisibility(View.VISIBLE);
            time.setText(String.valueOf(orderBean.getRefundTime()));
            time1.setText(String.valueOf(orderBean.getCreateDate()));
            tv_orderstatus.setText("已退款");
        }
    }


    /**
     * The binding class attaches debounced listeners for exactly these two ids, and both call this
     * method.
     */
    @OnClick({R.id.title_back_btn,R.id.project_layout})
    public void onViewCilcked(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.project_layout:
                // Branches on orderType the same way initView picks the image. A value of 1 opens
                // ProjectDetailActivity; anything else opens AssembleDetailsActivity, with the
                // group fields passed as strings.
                if (orderBean.getOrderType() == 1) {
                    ProjectDetailActivity.start(mActivity, String.valueOf(orderBean.getCommodityId()), orderBean.getCommImg(), orderBean.getCommodityName(), orderBean.getRemark());
                } else {
                    AssembleDetailsActivity.start(mActivity, String.valueOf(orderBean.getClusterNo()), String.valueOf(orderBean.getGroupState()), String.valueOf(orderBean.getGroupId()), String.valueOf(orderBean.getGrId()), String.valueOf(orderBean.getCommodityId()), orderBean.getCommImg(), orderBean.getCommodityName(), orderBean.getRemark(), orderBean.getGroupCover());
                }
                break;
        }
    }
}
