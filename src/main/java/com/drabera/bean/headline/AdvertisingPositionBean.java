/*
 * Picture URL and skipParam for one advert slot, without the id that AdvertInfoVo1 also carries.
 */
package com.drabera.bean.headline;

public class AdvertisingPositionBean {
    private String pictureUrl;
    private String skipParam;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getSkipParam() {
        return skipParam;
    }
}
