/*
 * Models one selectable label row for a multi-item list adapter, holding a display string, an
 * optional detail code and a chosen flag. The adapter gets the row's view type from getItemType,
 * which returns the stored type field. The string-only constructors fix that type at TYPE_CONTENT.
 * Both string getters turn a null field into an empty string, so callers can display or compare
 * them without a null check.
 */
package com.drabera.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AddLabelBean implements MultiItemEntity {

    /**
     * View type that the one- and two-argument string constructors assign; the list adapter reads
     * it through getItemType to choose the row layout.
     */
    public final static int TYPE_CONTENT = 2;

    private int type;
    private String str;
    private String detailCode;
    private boolean isChoosed;

    public AddLabelBean(int type, String str) {
        this.type = type;
        this.str = str;
    }

    public AddLabelBean(int type, String str, String detailCode, boolean isChoosed) {
        this.type = type;
        this.str = str;
        this.detailCode = detailCode;
        this.isChoosed = isChoosed;
    }

    public AddLabelBean(String str) {
        this(TYPE_CONTENT, str);
    }

    public AddLabelBean(String str, boolean isChoosed) {
        // Chains through the one-argument constructor, so the type is TYPE_CONTENT and detailCode
        // stays null, which getDetailCode reads back as an empty string.
        this(str);
        this.isChoosed = isChoosed;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStr() {
        return str == null ? "" : str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public String getDetailCode() {
        return detailCode == null ? "" : detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
