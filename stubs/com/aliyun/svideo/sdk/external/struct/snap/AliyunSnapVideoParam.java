/*
 * Stand-in for the Aliyun short-video SDK 3.x (not served): the recorder's settings (sort mode and
 * the shortest and longest video, in ms).
 */
package com.aliyun.svideo.sdk.external.struct.snap;

/**
 * Keeps only the sort mode and the four durations; the SDK's builder also takes resolution, ratio
 * and other recorder settings.
 */
public class AliyunSnapVideoParam {
    private final int sortMode;
    private final int minVideoDuration;
    private final int maxVideoDuration;
    private final int minDuration;
    private final int maxDuration;

    private AliyunSnapVideoParam(Builder builder) {
        sortMode = builder.sortMode;
        minVideoDuration = builder.minVideoDuration;
        maxVideoDuration = builder.maxVideoDuration;
        minDuration = builder.minDuration;
        maxDuration = builder.maxDuration;
    }

    public static class Builder {
        private int sortMode;
        private int minVideoDuration;
        private int maxVideoDuration;
        private int minDuration;
        private int maxDuration;

        public Builder setSortMode(int sortMode) {
            this.sortMode = sortMode;
            return this;
        }

        public Builder setMinVideoDuration(int millis) {
            this.minVideoDuration = millis;
            return this;
        }

        public Builder setMaxVideoDuration(int millis) {
            this.maxVideoDuration = millis;
            return this;
        }

        public Builder setMinDuration(int millis) {
            this.minDuration = millis;
            return this;
        }

        public Builder setMaxDuration(int millis) {
            this.maxDuration = millis;
            return this;
        }

        public AliyunSnapVideoParam build() {
            return new AliyunSnapVideoParam(this);
        }
    }
}
