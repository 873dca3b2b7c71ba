/*
 * Wraps one user record under the single user field, read through getUser.
 */
package com.drabera.bean.account;

public class ShopUserBean {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    /**
     * Account fields: a token, a numeric id beside a separate string userId, and icon, sex,
     * username, mobile, organId and approveAuth as strings. isBind is an int rather than a
     * boolean, so callers compare it as a number.
     */
    public static class UserBean {
        private String token;
        private int id;
        private String userId;
        private String icon;
        private String sex;
        private String username;
        private int isBind;
        private String mobile;
        private String organId;
        private String approveAuth;

        public String getToken() {
            return token;
        }

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getIcon() {
            return icon;
        }

        public String getSex() {
            return sex;
        }

        public String getUsername() {
            return username;
        }

        public int getIsBind() {
            return isBind;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrganId() {
            return organId;
        }

        public String getApproveAuth() {
            return approveAuth;
        }
    }
}
