/*
 * Wraps one DataBean holding the text. data is null when absent, so check it first.
 */
package com.garrilix.common.bean.walk;

/**
 * The company line at the foot of the me page.
 */
public class HomeMeCompany {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String text;

        public String getText() { return text; }
    }
}
