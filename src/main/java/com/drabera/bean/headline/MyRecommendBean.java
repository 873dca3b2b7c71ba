/*
 * One recommended person with icon, nickname and fee; the fee is a String, so sums need parsing
 * first.
 */
package com.drabera.bean.headline;

public class MyRecommendBean {
    private String icon;
    private String nickName;
    private String recommendedFee;

    public String getIcon() {
        return icon;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRecommendedFee() {
        return recommendedFee;
    }
}
