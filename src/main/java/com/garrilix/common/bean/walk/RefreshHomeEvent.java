package com.garrilix.common.bean.walk;

/** Asks the home to refresh the page at position. */
public class RefreshHomeEvent {
    public static final int POSITION_HOME_MAIN = 0;

    private final boolean refresh;
    private final int position;

    public RefreshHomeEvent(boolean refresh, int position) {
        this.refresh = refresh;
        this.position = position;
    }

    public boolean isRefresh() { return refresh; }

    public int getPosition() { return position; }
}
