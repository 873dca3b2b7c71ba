/*
 * Binds each loan entry to an item_loan row, showing the name, tip and up to four HTML-formatted
 * detail lines, with the status choosing between two layouts. Status 0 shows the waiting layout
 * with an outlined button; any other status shows the max amount and a filled button. One
 * ApplyClickLitener, set through setApplyClickListener, receives the bound entry when that row's
 * button is tapped.
 */
package com.norrilia.yongma.ui.cash.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.BaseViewHolder;
import com.norrilia.yongma.common.base.CommonAdapter;
import com.norrilia.yongma.data.entity.TotalResEntity;

import java.util.List;

public class LoanListAdapter extends CommonAdapter<TotalResEntity.LoanListBean, BaseViewHolder> {

    private ApplyClickLitener mListener;

    public LoanListAdapter(@Nullable List<TotalResEntity.LoanListBean> data) {
        super(R.layout.item_loan, data);
    }

    public void setApplyClickListener(ApplyClickLitener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalResEntity.LoanListBean item) {

        helper.setText(R.id.tv_loan_name, item.loanName);
        // Only status 0 takes this branch: setGone gets false for the max-money tip and amount and
        // true for tv_wait, and the button gets an outline with pink text. Every other value,
        // negatives included, gets the reverse with a filled button and white text.
        if (item.status == 0) {
            helper.setGone(R.id.tv_max_tip, false);
            helper.setGone(R.id.tv_max_money, false);

            helper.setGone(R.id.tv_wait, true);
            helper.setBackgroundRes(R.id.btn_function, R.drawable.bg_btn_line_fe4791_round);
            helper.setTextColor(R.id.btn_function, mContext.getResources().getColor(R.color.color_FE4791));
            helper.setText(R.id.btn_function, "敬请期待");

        } else {
            helper.setGone(R.id.tv_max_tip, true);
            helper.setGone(R.id.tv_max_money, true);
            helper.setText(R.id.tv_max_money, item.maxLoanMoney);

            helper.setGone(R.id.tv_wait, false);
            helper.setBackgroundRes(R.id.btn_function, R.drawable.bg_btn_fe4791_round);
            helper.setTextColor(R.id.btn_function, mContext.getResources().getColor(R.color.white));
            helper.setText(R.id.btn_function, "申请");
        }

        // The handler is attached only if a listener exists at bind time, so a listener set later
        // reaches rows only after they are rebound. The inner check covers a listener replaced by
        // null after binding.
        if (mListener != null) helper.getView(R.id.btn_function).setOnClickListener(v -> {
            if (mListener != null) mListener.apply(item);
        });

        helper.setText(R.id.tv_tip, item.tip);
        // Each detail view is switched by whether its string is null or empty, and text is set
        // only when present. The text is parsed as HTML so markup from the server renders styled.
        helper.setGone(R.id.item_1, TextUtils.isEmpty(item.item1) ? false : true);
        helper.setGone(R.id.item_2, TextUtils.isEmpty(item.item2) ? false : true);
        helper.setGone(R.id.item_3, TextUtils.isEmpty(item.item3) ? false : true);
        helper.setGone(R.id.item_4, TextUtils.isEmpty(item.item4) ? false : true);
        if (!TextUtils.isEmpty(item.item1)) helper.setText(R.id.item_1, Html.fromHtml(item.item1));
        if (!TextUtils.isEmpty(item.item2)) helper.setText(R.id.item_2, Html.fromHtml(item.item2));
        if (!TextUtils.isEmpty(item.item3)) helper.setText(R.id.item_3, Html.fromHtml(item.item3));
        if (!TextUtils.isEmpty(item.item4)) helper.setText(R.id.item_4, Html.fromHtml(item.item4));
    }

    /**
     * Callback for the row button; apply gets the exact entry bound to that row.
     */
    public interface ApplyClickLitener {

        void apply(TotalResEntity.LoanListBean obj);

    }
}
