/*
 * Holds the data for a group-buying invitation, including end time, commodity name, image and id,
 * organisation, prices, group counts, remark and icons. All fields are read-only through getters.
 */
package com.drabera.bean.fightgroup;

public class FightGroupInviteFriendBean {
    private String endTime;
    private String commImg;
    /**
     * gapNo and clusterNo are ints that default to 0 when unset.
     */
    private int gapNo;
    private String commodityName;
    /**
     * icons and icon are separate Strings; the class neither splits nor relates them.
     */
    private String icons;
    private int commodityId;
    private String remark;
    private String organName;
    /**
     * groupPrice is a String while price is a double, so comparing the two needs a parse.
     */
    private String groupPrice;
    private double price;
    private int clusterNo;
    private String icon;

    public String getEndTime() {
        return endTime;
    }

    public String getCommImg() {
        return commImg;
    }

    public int getGapNo() {
        return gapNo;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getIcons() {
        return icons;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrganName() {
        return organName;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public double getPrice() {
        return price;
    }

    public int getClusterNo() {
        return clusterNo;
    }

    public String getIcon() {
        return icon;
    }
}
