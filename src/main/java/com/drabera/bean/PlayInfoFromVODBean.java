/*
 * Carries a video's mp4 url and id between screens through a Parcel.
 */
package com.drabera.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Travels to the video publishing screen as a Parcelable extra ("mBean").
 */
public class PlayInfoFromVODBean implements Parcelable {
    private String mp4Url;
    private String videoId;

    /**
     * Reads mp4Url and then videoId, the same order writeToParcel writes them. Changing one order
     * without the other swaps the two values.
     */
    protected PlayInfoFromVODBean(Parcel in) {
        mp4Url = in.readString();
        videoId = in.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR field.
     */
    public static final Creator<PlayInfoFromVODBean> CREATOR = new Creator<PlayInfoFromVODBean>() {
        @Override
        public PlayInfoFromVODBean createFromParcel(Parcel in) {
            return new PlayInfoFromVODBean(in);
        }

        @Override
        public PlayInfoFromVODBean[] newArray(int size) {
            return new PlayInfoFromVODBean[size];
        }
    };

    public String getMp4Url() {
        return mp4Url;
    }

    public String getVideoId() {
        return videoId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mp4Url);
        dest.writeString(videoId);
    }
}
