/*
 * A read-only holder for one ad answer. The outer bean wraps a single DataBean under data, and the
 * getters return the stored strings as read, with no checks.
 */
package com.garrilix.common.bean;

/**
 * A TuiA ad: its image, the page it opens and the addresses that count its exposure and clicks.
 */
public class TAAdBean {
    /**
     * Null when the answer has no data object; every field is reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String packageName;
        private String imageUrl;
        private String activityUrl;
        private String extTitle;
        /**
         * Exposure and click each have their own address string, kept separately.
         */
        private String reportExposureUrl;
        private String reportClickUrl;

        public String getPackageName() {
            return packageName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public String getExtTitle() {
            return extTitle;
        }

        public String getReportExposureUrl() {
            return reportExposureUrl;
        }

        public String getReportClickUrl() {
            return reportClickUrl;
        }
    }
}
