/*
 * Holds one tab's name and page index. Nothing here checks page against the page constants, so an
 * unknown value passes through.
 */
package com.garrilix.common.bean.walk;

/**
 * One bottom tab of the config: its name and the page it shows (a HomeViewPageEvent page).
 */
public class TabBean {
    private String name;
    private int page;

    public String getName() { return name; }

    public int getPage() { return page; }
}
