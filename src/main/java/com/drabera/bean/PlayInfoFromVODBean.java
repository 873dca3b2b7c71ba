package com.drabera.bean;

public class PlayInfoFromVODBean {
    private String mp4Url;
    private String videoId;

    public String getMp4Url() {
        return mp4Url;
    }

    public String getVideoId() {
        return videoId;
    }
}
