/*
 * Wraps one DataBean holding the title. data is null when the answer has none.
 */
package com.garrilix.common.bean.walk;

/**
 * The home's ATM banner row.
 */
public class ATMTaskInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
