/*
 * Groups eight static nested holders, each a small set of fields exposed only through getters,
 * with no setters anywhere. Only AppointmentBean and BuyNowBean implement Serializable, so they
 * alone can be put into an Intent or Bundle as Serializable extras. The remaining six must be used
 * where they are obtained or copied field by field. The outer class has no members of its own and
 * only serves as a namespace.
 */
package com.drabera.bean.beautyshop;

import java.io.Serializable;

/**
 * Parameter objects that the project detail H5 page hands to JsToAndroid, one class per action.
 */
public class ProjectDetailBean {

    /**
     * projectId and organId are Strings here, unlike the int id in BuyNowBean, so mixing them
     * needs conversion.
     */
    public static class AppointmentBean implements Serializable {
        private String projectId;
        private String organName;
        private String projectName;
        private String organId;

        public String getProjectId() {
            return projectId;
        }

        public String getOrganName() {
            return organName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getOrganId() {
            return organId;
        }
    }

    /**
     * payType and count are ints with no range check and default to 0 when unset.
     */
    public static class BuyNowBean implements Serializable {
        private int id;
        private int payType;
        private int count;

        public int getId() {
            return id;
        }

        public int getPayType() {
            return payType;
        }

        public int getCount() {
            return count;
        }
    }

    public static class CallBean {
        private String phoneNumber;

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    public static class CouponDetail {
        private int couponId;

        public int getCouponId() {
            return couponId;
        }
    }

    public static class DoctorDetailBean {
        private String doctorId;

        public String getDoctorId() {
            return doctorId;
        }
    }

    public static class OrganDetailBean {
        private String organId;

        public String getOrganId() {
            return organId;
        }
    }

    /**
     * price is kept as a String, so any arithmetic on it needs parsing first.
     */
    public static class ServiceBean {
        private String organId;
        private String description;
        private String price;
        private String imageUrl;

        public String getOrganId() {
            return organId;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * Any of these Strings is null when never assigned, so a share built from it must handle
     * missing text or image.
     */
    public static class ShareBean {
        private String imageUrl;
        private String name;
        private String description;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}
