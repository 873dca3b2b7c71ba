package com.drabera.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * itemType 1 is the add tile, any other type a chosen picture.
 */
public class SelectPictureBean implements MultiItemEntity {
    private int itemType;
    private String picture;

    public SelectPictureBean(int itemType, String picture) {
        this.itemType = itemType;
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
