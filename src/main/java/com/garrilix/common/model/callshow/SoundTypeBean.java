/*
 * Models the columns answer as three nested wrappers, so reaching the list takes
 * getData().getData().getCols() on a Result. Any step is null when its key is absent.
 */
package com.garrilix.common.model.callshow;

import java.util.List;

/**
 * The music columns of KeXunCaiLing/lanMuZiYuan: Result.data.data.cols.
 */
public class SoundTypeBean {

    public static class Result {
        private Data data;

        public Data getData() { return data; }
    }

    public static class Data {
        private Inner data;

        public Inner getData() { return data; }
    }

    public static class Inner {
        private List<Col> cols;

        public List<Col> getCols() { return cols; }
    }

    /** One column: its name and the id its tracks are asked by. */
    public static class Col {
        private String name;
        /**
         * A string, passed on as given.
         */
        private String targetid;

        public String getName() { return name; }

        public String getTargetid() { return targetid; }
    }
}
