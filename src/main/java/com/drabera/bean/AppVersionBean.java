package com.drabera.bean;

public class AppVersionBean {
    private int versionCode;

    public int getVersionCode() {
        return versionCode;
    }
}
