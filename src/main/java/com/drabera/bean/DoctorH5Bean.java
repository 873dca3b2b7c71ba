/*
 * Each nested class is a read-only holder of the fields one action needs, with private fields,
 * getters only and nothing computed.
 */
package com.drabera.bean;

/**
 * Parameter objects that the doctor H5 page hands to JsToAndroid, one class per action.
 */
public class DoctorH5Bean {

    /**
     * A hot project's id, image, name and remak text, all kept as strings.
     */
    public static class hotProjectDetail {
        private String commId;
        private String commImg;
        private String commName;
        private String remak;

        public String getCommId() {
            return commId;
        }

        public String getCommImg() {
            return commImg;
        }

        public String getCommName() {
            return commName;
        }

        public String getRemak() {
            return remak;
        }
    }

    public static class inlineService {
        private String organId;

        public String getOrganId() {
            return organId;
        }
    }

    /**
     * doctorId is an int here, while lookAllDiscountProject carries the same name as a String.
     */
    public static class lookAllCase {
        private int doctorId;

        public int getDoctorId() {
            return doctorId;
        }
    }

    public static class lookAllDiscountProject {
        private String doctorId;

        public String getDoctorId() {
            return doctorId;
        }
    }

    /**
     * lat and lng are kept as strings, so they must be parsed before use as numbers.
     */
    public static class organAddressMap {
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
