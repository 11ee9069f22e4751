/*
 * Wraps the home tool-image row in a data object whose list holds each image's two strings and a
 * guide flag. Nothing here limits the list to three entries or rejects an empty or null list.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The home's row of one to three tool images.
 */
public class HomeToolImageTask {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One image: src and url are separate strings, either null when absent, and showGuide
         * reads false unless it was set.
         */
        public static class ListBean {
            private String url;
            private String src;
            private boolean showGuide;

            public String getUrl() {
                return url;
            }

            public String getSrc() {
                return src;
            }

            public boolean isShowGuide() {
                return showGuide;
            }
        }
    }
}
