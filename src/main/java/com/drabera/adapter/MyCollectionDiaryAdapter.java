/*
 * Shows only each ManageAddressBean's name in tv_name of an item_collection_diary row; no other
 * field or click target is bound.
 */
package com.drabera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.ManageAddressBean;

public class MyCollectionDiaryAdapter extends BaseQuickAdapter<ManageAddressBean, BaseViewHolder> {

    public MyCollectionDiaryAdapter(){
        super(R.layout.item_collection_diary);
    }
    /**
     * convert is called once per visible row, with the bean at that position.
     */
    @Override
    protected void convert(BaseViewHolder helper, ManageAddressBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }

}
