/*
 * Lists account detail entries with their matter, date and a signed amount.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.AccountDetailedBean;

public class InvitationDetailedAdapter extends BaseQuickAdapter<AccountDetailedBean, BaseViewHolder> {

    public InvitationDetailedAdapter() {
        super(R.layout.recycler_obtain_detailed);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailedBean item) {
        helper.setText(R.id.tv_title,item.getMatter())
                .setText(R.id.tv_date,item.getCreateDate());
        // An add flag of 0 prefixes a minus sign and any other value a plus sign. An amount of 5
        // shows as -5 or +5.
        if(item.getIsAdd()==0){
            helper.setText(R.id.tv_number,"-"+item.getAmount());
        }else {
            helper.setText(R.id.tv_number,"+"+item.getAmount());
        }
    }
}
