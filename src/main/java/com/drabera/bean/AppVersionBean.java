/*
 * Holds a version number and its download link, both read-only through getters.
 */
package com.drabera.bean;

public class AppVersionBean {
    private int versionCode;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
