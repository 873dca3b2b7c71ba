/*
 * Describes one shopping-cart change as a mutable object: a type code, the affected cart item, a
 * checked flag, a count and the indexes of an organization and of a commodity. It is built with
 * the default constructor and filled through setters; until set, the ints read 0, the flag reads
 * false and the item reads null. A fresh event's type 0 equals the initial Organization_Type, so
 * an event whose type is never set compares as that type.
 */
package com.drabera.utils.messageevent;

import com.drabera.bean.shopcart.ShopCartListBean;

public class ShopCartMessageEvent {
    public static int Organization_Type=0;
    public static int Commodity_Type=1;
    public static int Commodity_Add=3;
    public static int Commodity_Delete=4;
    private int type;
    private ShopCartListBean.CartListBean commodity;
    private boolean isChecked;
    private int number;
    /**
     * Indexes are stored exactly as given, with no range check.
     */
    private int organization_positon;
    private int commodity_positon;

    /**
     * These static getters and setters read and write class-wide fields. A setter therefore
     * changes the code for every event and every later comparison, not only for this instance.
     */
    public static int getOrganization_Type() {
        return Organization_Type;
    }

    public static void setOrganization_Type(int organization_Type) {
        Organization_Type = organization_Type;
    }

    public static int getCommodity_Type() {
        return Commodity_Type;
    }

    public ShopCartListBean.CartListBean getCommodity() {
        return commodity;
    }

    public void setCommodity(ShopCartListBean.CartListBean commodity) {
        this.commodity = commodity;
    }

    public static void setCommodity_Type(int commodity_Type) {
        Commodity_Type = commodity_Type;
    }

    public static int getCommodity_Add() {
        return Commodity_Add;
    }

    public static void setCommodity_Add(int commodity_Add) {
        ShopCartMessageEvent.Commodity_Add = commodity_Add;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getOrganization_positon() {
        return organization_positon;
    }

    public void setOrganization_positon(int organization_positon) {
        this.organization_positon = organization_positon;
    }

    public int getCommodity_positon() {
        return commodity_positon;
    }

    public void setCommodity_positon(int commodity_positon) {
        this.commodity_positon = commodity_positon;
    }
}
