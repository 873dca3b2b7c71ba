/*
 * Server answer with a status code, a message and a DataBean payload for a video upload.
 */
package com.drabera.bean;

public class GetUploadVideoAuthBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The upload authorization and its request id, kept as opaque strings.
     */
    public static class DataBean {
        private String uploadAuth;
        private String requestId;

        public String getUploadAuth() {
            return uploadAuth;
        }

        public String getRequestId() {
            return requestId;
        }
    }
}
