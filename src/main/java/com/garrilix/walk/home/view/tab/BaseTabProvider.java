/*
 * Base for tab providers: it holds the latest tab config and a log tag named after the concrete
 * subclass.
 */
package com.garrilix.walk.home.view.tab;

import com.garrilix.common.bean.walk.TabConfigList;

/**
 * The bottom tabs' source: subclasses build titles, icons and pages from the config last given.
 */
public abstract class BaseTabProvider {
    /**
     * getClass() is the runtime subclass, so each provider logs under its own name.
     */
    protected final String logTag = getClass().getSimpleName();
    protected TabConfigList tabConfig;

    /** A config with at least one tab. */
    public boolean isConfigValid(TabConfigList tabConfig) {
        // This checks the argument, not the stored field; null, a null list and an empty list all
        // give false.
        return tabConfig != null && tabConfig.getList() != null && !tabConfig.getList().isEmpty();
    }

    public void updateTabConfig(TabConfigList tabConfig) {
        // The config is stored without a check, so the field can hold one that isConfigValid would
        // reject.
        this.tabConfig = tabConfig;
    }
}
