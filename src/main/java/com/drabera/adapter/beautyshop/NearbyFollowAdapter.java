/*
 * Binds one nearby-shop card per UnionGoodShopBean: logo, names, score, distance, a five-cell star
 * row and a nested list of the shop's commodities. When a shop has more than two commodities, the
 * nested list first shows two and adds a footer that toggles between that view and the full list.
 * Tapping a commodity opens ProjectDetailActivity with that commodity's id, image, name and
 * remark.
 */
package com.drabera.adapter.beautyshop;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.adapter.beautyshop.organization.CommentStarAdapter;
import com.drabera.bean.headline.UnionGoodShopBean;
import com.drabera.utils.GlideUtils;
import com.drabera.widget.LinearLayoutManagerScrollView;

public class NearbyFollowAdapter extends BaseQuickAdapter<UnionGoodShopBean, BaseViewHolder> {
    public NearbyFollowAdapter() {
        super(R.layout.recycler_nearby_follow);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnionGoodShopBean item) {
        // Loads the logo with a rounding value of 3 into the card's picture.
        GlideUtils.loadAppointRoundImage(item.getLogo(), (ImageView) helper.getView(R.id.completePicture), 3);

        // The score is shown with one decimal and the distance with two, so 1.236 becomes
        // "1.24km".
        helper.setText(R.id.organName, item.getOrganName())
                .setText(R.id.channelName, item.getChannelName())
                .setText(R.id.areaName, item.getAreaName())
                .setText(R.id.commentScore, String.format("%.1f分", item.getStarScore()))
                .setText(R.id.distance, String.format("%.2fkm", item.getDistance()));

        RecyclerView comment_star = (RecyclerView) helper.getView(R.id.comment_star);
        // Each bind sets a new layout manager and star adapter, so a recycled card never keeps the
        // previous shop's stars.
        comment_star.setLayoutManager(new LinearLayoutManager(MeiduoApp.getContext(), LinearLayoutManager.HORIZONTAL, false));
        CommentStarAdapter starAdapter = new CommentStarAdapter();
        comment_star.setAdapter(starAdapter);
        // Adds five entries that each carry the shop's score, one for each star cell.
        for (int i = 0; i < 5; i++) {
            starAdapter.addData(item.getStarScore());
        }

        RecyclerView rvCoupon = (RecyclerView) helper.getView(R.id.rv_coupon);
        int position = helper.getAdapterPosition();
        rvCoupon.setTag(position);
        // The coupon list also gets a new layout manager and adapter on every bind, which drops
        // any footer left from the card's previous shop.
        rvCoupon.setLayoutManager(new LinearLayoutManagerScrollView(MeiduoApp.getContext()));
        CommListAdapter adapter = new CommListAdapter();
        // The position indexes the inner adapter's current data (the first two items, or the full
        // list when expanded), and both start in the commList order.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UnionGoodShopBean.CommListBean commListBean = (UnionGoodShopBean.CommListBean) adapter.getData().get(position);
                ProjectDetailActivity.start(MeiduoApp.getContext(), String.valueOf(commListBean.getId()), commListBean.getCommImg(), commListBean.getCommName(), commListBean.getRemark());
            }
        });
        // Turns off nested scrolling so the inner list does not scroll apart from the outer list.
        rvCoupon.setNestedScrollingEnabled(false);
        rvCoupon.setAdapter(adapter);
        // With 5 commodities, two are shown and the footer reads "查看其他3个优惠". With 2 or fewer, all
        // are shown and no footer is added.
        if (item.getCommList().size() > 2) {
            // subList is a view onto commList, not a copy.
            adapter.setNewData(item.getCommList().subList(0, 2));
            adapter.addFooterView(addMoreView(adapter, item, rvCoupon));
        } else {
            adapter.setNewData(item.getCommList());
        }
    }

    /**
     * Builds the expand and collapse footer. The Boolean tag on llMore records whether the list is
     * expanded and starts as false.
     */
    private View addMoreView(CommListAdapter adapter, UnionGoodShopBean item, RecyclerView rvCoupon) {
        // Passes the parent for layout parameters but does not attach the view, because
        // addFooterView adds it.
        View view = LayoutInflater.from(MeiduoApp.getContext()).inflate(R.layout.view_more_item, (ViewGroup) rvCoupon.getParent(), false);
        LinearLayout llMore = view.findViewById(R.id.ll_more);
        TextView tvMore = view.findViewById(R.id.tv_more);
        llMore.setTag(false);
        tvMore.setText(String.format("查看其他%d个优惠", item.getCommList().size() - 2));
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When expanded, collapses back to the first two items, restores the count text
                // and shows the "more" arrow.
                if ((boolean) v.getTag()) {
                    v.setTag(false);
                    tvMore.setText(String.format("查看其他%d个优惠", item.getCommList().size() - 2));
                    Drawable nav_up = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_gray_more);
                    // setCompoundDrawables does not size the drawable itself, so bounds are set
                    // from its minimum size first; without them the drawable would not show.
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tvMore.setCompoundDrawables(null, null, nav_up, null);
                    adapter.setNewData(item.getCommList().subList(0, 2));
                } else {
                    // When collapsed, shows the full list, changes the text to "关闭" and swaps in
                    // the retract arrow.
                    v.setTag(true);
                    tvMore.setText("关闭");
                    Drawable nav_up = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_gray_retract);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tvMore.setCompoundDrawables(null, null, nav_up, null);
                    adapter.setNewData(item.getCommList());
                }
            }
        });

        return view;
    }
}
