/*
 * Each nested class holds only the fields one route needs, through private fields and getters.
 * Every value is a string, so ids stay textual end to end.
 */
package com.drabera.bean;

/**
 * Parameter objects that H5 pages hand to JsToAndroid, one class per route.
 */
public class H5RouterBean {

    /**
     * Identifies one diary book by its id.
     */
    public static class diaryBookDetail {
        private String diaryBookId;

        public String getDiaryBookId() {
            return diaryBookId;
        }
    }

    /**
     * Carries only an organization id. Its shape matches groupBuyWithOrgan, so the route is told
     * apart by class, not by fields.
     */
    public static class endorseWithOrgan {
        private String organId;

        public String getOrganId() {
            return organId;
        }
    }

    public static class groupBuyWithOrgan {
        private String organId;

        public String getOrganId() {
            return organId;
        }
    }

    /**
     * A news item's id together with the image, title and content that describe it, for example
     * when it is shown or shared.
     */
    public static class newsDetail {
        private String newsId;
        private String image;
        private String title;
        private String content;

        public String getNewsId() {
            return newsId;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * A user id plus a recordType string that qualifies which kind of record is meant.
     */
    public static class userDetail {
        private String recordType;
        private String userId;

        public String getRecordType() {
            return recordType;
        }

        public String getUserId() {
            return userId;
        }
    }

    /**
     * A video's id, its cover image and its playable url.
     */
    public static class videoDetail {
        private String videoId;
        private String cover;
        private String url;

        public String getVideoId() {
            return videoId;
        }

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }
    }
}
