/*
 * Binds each union shop to a card. The card shows the organisation name, the area with its
 * distance in km, the channel label and a shop picture. It also holds a nested vertical list of
 * the shop's coupons drawn by UnionCouponAdapter, and a follow icon chosen by isFavourite. The
 * follow button and the shop area are registered as child click targets for the owning screen.
 */
package com.drabera.adapter.headline;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.headline.UnionGoodShopBean;
import com.drabera.utils.GlideUtils;

public class UnionBoutiqueAdapter extends BaseQuickAdapter<UnionGoodShopBean,BaseViewHolder> {
    public UnionBoutiqueAdapter(){
        super(R.layout.recycler_boutique_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, UnionGoodShopBean item) {
        // The place text appends the distance after a space with the unit, so area "Downtown" and
        // distance 2.5 give "Downtown 2.5km".
        helper.setText(R.id.tv_store_name,item.getOrganName())
            .setText(R.id.tv_place,item.getAreaName() + " " + item.getDistance() + "km")
            .setText(R.id.tv_label,item.getChannelName())
            .addOnClickListener(R.id.iv_follow)
            .addOnClickListener(R.id.ll_good_shop)
        ;
        GlideUtils.loadImageViewLoading(item.getCompletePicture(),(ImageView)helper.getView(R.id.iv_icon));
        RecyclerView recyclerView = helper.getView(R.id.rv_coupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(MeiduoApp.getContext()));
        // A new coupon adapter and layout manager are set on every bind, so a recycled card always
        // shows this shop's coupons from getCouponChild.
        UnionCouponAdapter adapter = new UnionCouponAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getCouponChild());
        // Nested scrolling is turned off so the inner coupon list does not take scroll gestures
        // from the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        if (!item.isFavourite()) {
            helper.setImageResource(R.id.iv_follow,R.mipmap.ic_follow);
        }else {
            helper.setImageResource(R.id.iv_follow,R.mipmap.ic_already_follow);
        }
    }
}
