/*
 * Wraps the header task list, which is null until filled, so readers check it first.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The home header's tasks.
 */
public class MainBatteryHeaderTaskBeanList {
    private List<MainHeaderTaskBean> list;

    public List<MainHeaderTaskBean> getList() { return list; }
}
