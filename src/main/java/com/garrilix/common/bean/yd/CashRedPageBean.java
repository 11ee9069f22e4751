/*
 * Holds one page of records and whether another page follows. For example, page 3 with has_more
 * false is the last page.
 */
package com.garrilix.common.bean.yd;

import java.util.List;

/**
 * One page of the cash red envelope's records.
 */
public class CashRedPageBean {
    private int page;
    private boolean has_more;
    private List<Record> list;

    public int getPage() { return page; }

    public boolean isHas_more() { return has_more; }

    public List<Record> getList() { return list; }

    /**
     * One record: a title and its money, both kept as strings.
     */
    public static class Record {
        private String title;
        private String money;

        public String getTitle() { return title; }

        public String getMoney() { return money; }
    }
}
