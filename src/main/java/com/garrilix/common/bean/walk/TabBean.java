package com.garrilix.common.bean.walk;

/**
 * One bottom tab of the config.
 */
public class TabBean {
    private String name;

    public String getName() { return name; }
}
