/*
 * Wraps one DataBean of an image source and its url. HomeImageAdTask subclasses it without
 * changes, so both share this shape.
 */
package com.garrilix.common.bean.walk;

/**
 * An image row of the home.
 */
public class HomeImageTask {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String src;
        private String url;

        public String getSrc() {
            return src;
        }

        public String getUrl() {
            return url;
        }
    }
}
