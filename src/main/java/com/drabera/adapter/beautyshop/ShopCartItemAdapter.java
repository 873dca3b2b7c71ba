/*
 * Binds shopping-cart lines and reports user actions on them as ShopCartMessageEvent posts on the
 * default EventBus; the adapter never changes the beans itself. In purchase-info mode each row is
 * read-only and shows only the quantity. Otherwise convert wires a selection checkbox, a quantity
 * stepper and a nested list of up to two coupons back to this adapter. onCheckedChanged and
 * onChangeValue find the bean through the checkbox tag or the stepper's position. setPurchaseInfo
 * only affects rows bound after the call.
 */
package com.drabera.adapter.beautyshop;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.shopcart.ShopCartListBean;
import com.drabera.utils.AddSubUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.SpannableStringUtils;
import com.drabera.utils.messageevent.ShopCartMessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCartItemAdapter extends BaseQuickAdapter<ShopCartListBean.CartListBean, BaseViewHolder> implements CompoundButton.OnCheckedChangeListener, AddSubUtils.OnChangeValueListener {

    private boolean isPurchaseInfo = false;//是否是购买信息

    /**
     * Holds each distinct checkbox view bound so far, not one entry per cart item, because rows
     * are recycled; the list only grows.
     */
    private List<CheckBox> select_list_organ = new ArrayList<>();

    public ShopCartItemAdapter() {
        super(R.layout.recycler_shop_cart_list_item);
    }

    /**
     * Sets every remembered checkbox. A box whose state actually changes fires onCheckedChanged,
     * which posts one event for the bean currently in its tag.
     */
    public void setAllItemCheck(int organPosition, boolean flag) {
        for (CheckBox checkBox : select_list_organ) {
            checkBox.setChecked(flag);
        }
    }

    public void setPurchaseInfo(boolean purchaseInfo) {
        isPurchaseInfo = purchaseInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartListBean.CartListBean item) {
        SpannableString msp = new SpannableString(String.format("[%s] %s", item.getCommName(), item.getCommRemark()));
        // Bold covers the bracketed name: for name "Lip" the text is "[Lip] remark", and 0..5
        // spans "[Lip]".
        msp.setSpan(new StyleSpan(Typeface.BOLD), 0, item.getCommName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new StyleSpan(Typeface.NORMAL), item.getCommName().length(), item.getCommRemark().length() + item.getCommName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.commName, msp);

        //购买类型为0时显示预付订金和到店再付，否则显示全额付
        if (item.getBuyType() == 0) {
            // Deposit plan: with rulePrice 1000 and oldPrice 200 this reads "预付订金：200.00
            // 到店再付：800.00", where the second amount is rulePrice minus the deposit.
            helper.setText(R.id.buyType, SpannableStringUtils.getBuilder("")
                    .append(String.format("预付订金：%.2f  ", item.getOldPrice()))
                    .append(String.format("到店再付：%.2f", item.getRulePrice() - item.getOldPrice()))
                    .setForegroundColor(MeiduoApp.getContext().getResources().getColor(R.color.shop_cart_price))
                    .create());
        } else {
            helper.setText(R.id.buyType, String.format("全额付：%.2f", item.getRulePrice()));
        }

        if (!TextUtils.isEmpty(item.getCommImg())) {
            // Only the first comma-separated URL is loaded, e.g. "a.jpg,b.jpg" loads "a.jpg".
            GlideUtils.loadImageViewLoading(item.getCommImg().split(",")[0], (ImageView) helper.getView(R.id.commImg));
        }

        if (isPurchaseInfo) {
            // Read-only mode hides selection, stepper and coupons and shows the quantity as text,
            // e.g. 3 becomes "x3".
            helper.getView(R.id.select_all).setVisibility(View.GONE);
            helper.getView(R.id.add_sub).setVisibility(View.GONE);
            helper.getView(R.id.coupon_recycler).setVisibility(View.GONE);
            helper.getView(R.id.number).setVisibility(View.VISIBLE);
            helper.setText(R.id.number, String.format("x%d", item.getQuantity()));
        } else {
            // The tag carries the bean so onCheckedChanged can tell which item was toggled. A
            // reused checkbox then takes this item's own selection.
            CheckBox select_all = helper.getView(R.id.select_all);
            select_all.setTag(item);
            select_all.setChecked(item.isChecked());
            // Stops the same recycled checkbox from being added twice.
            if (!select_list_organ.contains(select_all)) {
                select_list_organ.add(select_all);
            }
            select_all.setOnCheckedChangeListener(this);
            ((AddSubUtils) helper.getView(R.id.add_sub)).setCurrentNumber(item.getQuantity());
            ((AddSubUtils) helper.getView(R.id.add_sub)).setPosition(helper.getAdapterPosition());
            ((AddSubUtils) helper.getView(R.id.add_sub)).setOnChangeValueListener(this);

            RecyclerView view = helper.getView(R.id.coupon_recycler);
            if (item.getCouponChild() != null && item.getCouponChild().size() > 0) {
                view.setVisibility(View.VISIBLE);
                // A fresh coupon adapter and layout manager are created on every bind.
                ShopCartItemCouponAdapter couponAdapter = new ShopCartItemCouponAdapter();
                view.setLayoutManager(new LinearLayoutManager(MeiduoApp.getContext()));
                view.setAdapter(couponAdapter);
                if (item.getCouponChild() != null) {

                    // With five coupons, subList(0, 2) passes only entries 0 and 1.
                    if (item.getCouponChild().size() > 2) {
                        couponAdapter.setNewData(item.getCouponChild().subList(0, 2));
                    } else {
                        couponAdapter.setNewData(item.getCouponChild());
                    }
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }
        // Stores the row position on the right-hand view and registers it as a child click, so
        // BaseQuickAdapter's item-child click listener receives it.
        helper.getView(R.id.right).setTag(helper.getAdapterPosition());
        helper.addOnClickListener(R.id.right);

    }

    /**
     * Posts a Commodity_Type event carrying the new checked state and the bean that convert stored
     * in the tag.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShopCartMessageEvent messageEvent = new ShopCartMessageEvent();
        messageEvent.setType(ShopCartMessageEvent.Commodity_Type);
        messageEvent.setChecked(isChecked);
        messageEvent.setCommodity((ShopCartListBean.CartListBean) buttonView.getTag());
        EventBus.getDefault().post(messageEvent);

    }

    /**
     * The stepper passes its new value and the adapter position it got in convert; the event
     * carries that count and the bean at that position.
     */
    @Override
    public void onChangeValue(int value, int position) {
        ShopCartMessageEvent messageEvent = new ShopCartMessageEvent();
        messageEvent.setType(ShopCartMessageEvent.Commodity_Add);
        messageEvent.setNumber(value);
        messageEvent.setCommodity(getItem(position));
        EventBus.getDefault().post(messageEvent);
    }
}
