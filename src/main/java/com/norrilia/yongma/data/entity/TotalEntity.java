/*
 * Holds entities used inside the app: a refund reason with its selected flag, and a list header
 * item that carries a record count and returns its row layout through Item.
 */
package com.norrilia.yongma.data.entity;

import com.norrilia.yongma.R;
import com.norrilia.yongma.ui.repayment.interfaces.Item;

/**
 * 业务使用实体
 */
public class TotalEntity {

    public static class RefundReasonEntity {
        /**
         * 退款原因
         */
        public String reason;
        /**
         * 是否选中该原因
         */
        public boolean isSelected;
    }


    public static class LoanHeaderEntity implements Item {

        public int records;

        @Override
        public int getLayoutId() {
            return R.layout.item_loan_repayment_record_layout;
        }
    }
}
