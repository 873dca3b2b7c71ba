/*
 * Holds only an item type, returned through MultiItemEntity so a multi-type adapter can pick a
 * layout; REC_TEXT, REC_VIDEO and REC_PIC define the values 1 to 3.
 */
package com.drabera.bean.show;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShowRecommendBean implements MultiItemEntity {

    public static final int REC_TEXT = 1;
    public static final int REC_VIDEO = 2;
    public static final int REC_PIC = 3;

    private int itemType;

    public ShowRecommendBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
