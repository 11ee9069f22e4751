/*
 * A typed row. type is an int that reads 0 when missing, which matches none of the listed kinds.
 * data holds the row's url and image source.
 */
package com.garrilix.common.bean.walk;

/**
 * A lottery row of the home (type 9 wheel, 11 idioms, 3 and 16 image links).
 */
public class HomeLotteryTask {
    private int type;
    private DataBean data;

    public int getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String src;

        public String getUrl() {
            return url;
        }

        public String getSrc() {
            return src;
        }
    }
}
