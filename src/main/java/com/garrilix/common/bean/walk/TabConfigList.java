/*
 * Holds the tabs in list order. The list is null when absent and may be empty.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The bottom tabs, in order.
 */
public class TabConfigList {
    private List<TabBean> list;

    public List<TabBean> getList() { return list; }
}
