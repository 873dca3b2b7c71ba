/*
 * One advert with numeric id, picture URL and a skipParam String, all read-only; skipParam is
 * returned as given and never parsed here.
 */
package com.drabera.bean.headline;

public class AdvertInfoVo1 {
    private int advertId;
    private String skipParam;
    private String pictureUrl;

    public int getAdvertId() {
        return advertId;
    }

    public String getSkipParam() {
        return skipParam;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
