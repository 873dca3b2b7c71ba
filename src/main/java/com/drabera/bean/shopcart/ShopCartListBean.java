/*
 * Groups cart lines by organisation. Each ShopCartListBean holds an organ id, a name, a checked
 * flag and a list of CartListBean lines, and each line holds its quantity, its prices and a list
 * of CouponChild entries. All three classes implement Serializable and are static nested, so
 * serializing the outer object walks the whole tree without pulling in an enclosing instance.
 */
package com.drabera.bean.shopcart;

import java.io.Serializable;
import java.util.List;

/**
 * Handed to the purchase screen as a Serializable list ("all_shop").
 */
public class ShopCartListBean implements Serializable {
    /**
     * The runtime List must itself be serializable, such as ArrayList, or writing the object
     * throws NotSerializableException.
     */
    private List<CartListBean> cartList;
    private int organId;
    private String organName;
    /**
     * This flag has only a setter, while CartListBean.checked has both a getter and a setter. The
     * two flags are stored separately, and nothing here keeps them in step.
     */
    private boolean checked;

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public int getOrganId() {
        return organId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static class CartListBean implements Serializable {
        private int quantity;
        private boolean checked;
        private List<CouponChild> couponChild;
        private double oldPrice;
        private double rulePrice;
        private int id;
        private int buyType;
        private String commName;
        private int commodityId;
        private String commRemark;
        private String commImg;
        private int organId;

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<CouponChild> getCouponChild() {
            return couponChild;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public double getRulePrice() {
            return rulePrice;
        }

        public int getId() {
            return id;
        }

        public int getBuyType() {
            return buyType;
        }

        public String getCommName() {
            return commName;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public String getCommRemark() {
            return commRemark;
        }

        public String getCommImg() {
            return commImg;
        }

        public int getOrganId() {
            return organId;
        }

        public static class CouponChild implements Serializable {
            /**
             * reductionPrice is an int while the line prices are doubles, so subtracting it from
             * rulePrice promotes the result to double.
             */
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
}
