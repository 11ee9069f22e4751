/*
 * Carries one flag, final and set in the constructor, that chooses between reloading the gold and
 * only showing it again.
 */
package com.garrilix.common.event;

/**
 * EventBus event: the user's gold is to be loaded again (refresh) or only shown again.
 */
public class GoldRefreshEvent {
    private final boolean refresh;

    public GoldRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
