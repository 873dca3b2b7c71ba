/*
 * Holds one shop with id, names, area, star score, distance, logo and picture, plus two nested
 * lists: commodities as CommListBean and coupons as CouponChildBean. Only the favourite flag has a
 * setter. Both list getters return the stored list itself, so a caller's changes alter this
 * object, and either list is null when never assigned.
 */
package com.drabera.bean.headline;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class UnionGoodShopBean {
    private List<CommListBean> commList;
    private int id;
    /**
     * A boolean that defaults to false when unset; setFavourite changes it in place.
     */
    private boolean isFavourite;
    private String organName;
    private String channelName;
    private String areaName;
    private double starScore;
    /**
     * A double here; the class does no unit conversion or rounding.
     */
    private double distance;
    private String logo;
    private String completePicture;
    private List<CouponChildBean> couponChild;

    public List<CommListBean> getCommList() {
        return commList;
    }

    public int getId() {
        return id;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean Favourite) {
        this.isFavourite = Favourite;
    }

    public String getOrganName() {
        return organName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getAreaName() {
        return areaName;
    }

    public double getStarScore() {
        return starScore;
    }

    public double getDistance() {
        return distance;
    }

    public String getLogo() {
        return logo;
    }

    public String getCompletePicture() {
        return completePicture;
    }

    public List<CouponChildBean> getCouponChild() {
        return couponChild;
    }

    /**
     * Implements MultiItemEntity but always returns type 0, so a multi-type adapter gives every
     * commodity the same layout.
     */
    public static class CommListBean implements MultiItemEntity {
        private String commName;
        /**
         * A double, unlike the String rulePrice in HomePageListBean.
         */
        private double rulePrice;
        private int buyNum;
        private int id;
        private String commImg;
        private String remark;

        public String getCommName() {
            return commName;
        }

        public double getRulePrice() {
            return rulePrice;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public int getId() {
            return id;
        }

        public String getCommImg() {
            return commImg;
        }

        public String getRemark() {
            return remark;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * reductionPrice is an int, so it cannot hold a fractional amount.
     */
    public static class CouponChildBean {
        private int reductionPrice;
        private String couponName;

        public int getReductionPrice() {
            return reductionPrice;
        }

        public String getCouponName() {
            return couponName;
        }
    }
}
