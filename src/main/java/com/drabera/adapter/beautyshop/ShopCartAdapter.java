/*
 * Binds a shopping cart grouped by shop. Each row shows the shop name, an optional select-all box
 * and a nested ShopCartItemAdapter list of that shop's items. Checking a shop box tells that
 * shop's nested adapter and posts an Organization_Type ShopCartMessageEvent on EventBus, and a
 * child click in a nested list posts a Commodity_Delete event. Nested adapters are kept by adapter
 * position, and the box's tag connects a check change back to that map.
 */
package com.drabera.adapter.beautyshop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.shopcart.ShopCartListBean;
import com.drabera.utils.messageevent.ShopCartMessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCartAdapter extends BaseQuickAdapter<ShopCartListBean, BaseViewHolder> implements CompoundButton.OnCheckedChangeListener {
    // 是否只展示购买信息（不显示全选框）
    private boolean isPurchaseInfo = false;
    /**
     * Collects each distinct CheckBox ever bound. Recycled rows reuse the same box, so the
     * contains check prevents duplicates, and entries are never removed.
     */
    private List<CheckBox> select_list = new ArrayList<>();
    /**
     * Keyed by adapter position and overwritten on each rebind, so a position always maps to the
     * nested adapter most recently bound there.
     */
    private HashMap<Integer, ShopCartItemAdapter> adapterList = new HashMap<>();

    public ShopCartAdapter() {
        super(R.layout.recycler_shop_cart_list);
    }

    /**
     * Only affects rows bound after the call.
     */
    public void setPurchaseInfo(boolean flag) {
        this.isPurchaseInfo = flag;
    }

    public HashMap<Integer, ShopCartItemAdapter> getAdapterList() {
        return adapterList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartListBean item) {
        helper.setText(R.id.organName, item.getOrganName());

        final ShopCartItemAdapter itemAdapter = new ShopCartItemAdapter();
        adapterList.put(helper.getAdapterPosition(), itemAdapter);

        // 购买信息模式下隐藏全选框
        if (isPurchaseInfo) {
            helper.getView(R.id.select_all).setVisibility(View.GONE);
            // The nested adapter is put into purchase-info mode as well.
            itemAdapter.setPurchaseInfo(isPurchaseInfo);
        } else {
            CheckBox select_all = helper.getView(R.id.select_all);
            // The tag holds the row's adapter position, and onCheckedChanged uses it to find this
            // row's nested adapter.
            select_all.setTag(helper.getAdapterPosition());

            if (!select_list.contains(select_all)) {
                select_list.add(select_all);
            }
            select_all.setOnCheckedChangeListener(this);
        }

        // 购物车内的商品列表
        RecyclerView swipeRecyclerView = helper.getView(R.id.shopcart_item);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(MeiduoApp.getContext()));
        swipeRecyclerView.setAdapter(itemAdapter);

        itemAdapter.setNewData(item.getCartList());

        // 删除商品
        itemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is within this shop's item list.
                ShopCartListBean.CartListBean cartListBean = (ShopCartListBean.CartListBean) adapter.getData().get(position);

                ShopCartMessageEvent messageEvent = new ShopCartMessageEvent();
                messageEvent.setType(ShopCartMessageEvent.Commodity_Delete);
                messageEvent.setCommodity(cartListBean);
                EventBus.getDefault().post(messageEvent);
            }
        });
    }

    /**
     * 设置所有店铺全选框的选中状态，先反向切换以确保触发选中回调
     *
     * @param flag
     */
    public void setAllItemCheck(boolean flag) {
        // For each box: if it already equals flag, it is first set to !flag so that the following
        // setChecked(flag) fires a change. Such a box therefore calls onCheckedChanged twice and
        // posts two events.
        for (CheckBox checkBox : select_list) {
            if (checkBox.isChecked() == flag) {
                checkBox.setChecked(!flag);
            }
            checkBox.setChecked(flag);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Looks up the nested adapter with the Integer position stored in the box's tag.
        ShopCartItemAdapter itemAdapter = adapterList.get((Integer) buttonView.getTag());
        itemAdapter.setAllItemCheck((Integer) buttonView.getTag(), isChecked);

        ShopCartMessageEvent messageEvent = new ShopCartMessageEvent();
        // The event carries the new checked state and the shop's adapter position.
        messageEvent.setType(ShopCartMessageEvent.Organization_Type);
        messageEvent.setChecked(isChecked);
        messageEvent.setOrganization_positon((Integer) buttonView.getTag());
        EventBus.getDefault().post(messageEvent);
    }
}
