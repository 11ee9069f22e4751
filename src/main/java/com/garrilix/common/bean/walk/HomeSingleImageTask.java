/*
 * Wraps one DataBean of a title, content and url, all read-only strings. data and each string can
 * be null when the answer leaves them out.
 */
package com.garrilix.common.bean.walk;

/**
 * A single-image row of the home.
 */
public class HomeSingleImageTask {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
