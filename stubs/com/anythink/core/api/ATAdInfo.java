// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: only the members this app calls.
package com.anythink.core.api;

import java.util.UUID;

/** What one shown ad reports: its placement, a show id unique to the show, revenue 0.0, a network firm id. */
public class ATAdInfo {
    private final String networkPlacementId;
    private final String showId = UUID.randomUUID().toString();

    public ATAdInfo(String networkPlacementId) {
        this.networkPlacementId = networkPlacementId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String getShowId() {
        return showId;
    }

    /**
     * Fixed at 0.0, whereas the SDK reports each show's estimated revenue.
     */
    public double getPublisherRevenue() {
        return 0.0;
    }

    public int getNetworkFirmId() {
        return 15;
    }
}
