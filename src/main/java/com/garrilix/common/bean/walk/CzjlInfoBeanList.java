/*
 * Wraps the record list in the order received. The getters add no sorting, so the order is newest
 * first only if the server sends it that way.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The user's withdrawal records, newest first.
 */
public class CzjlInfoBeanList {
    private List<CzjlInfoBean> list;

    public List<CzjlInfoBean> getList() { return list; }

    /** One withdrawal: money in yuan, its time and its status text. */
    public static class CzjlInfoBean {
        /**
         * money, add_time and status are all unparsed strings, shown as they arrive.
         */
        private String money;
        private String add_time;
        private String status;

        public String getMoney() { return money; }

        public String getAdd_time() { return add_time; }

        public String getStatus() { return status; }
    }
}
