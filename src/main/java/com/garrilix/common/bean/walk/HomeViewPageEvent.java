/*
 * Carries which home page to show, as one of the five page constants numbered 0 to 4.
 */
package com.garrilix.common.bean.walk;

/**
 * EventBus event: the home is asked to show one of its pages.
 */
public class HomeViewPageEvent {
    public static final int HOME_STEP_PAGE = 0;
    public static final int HOME_CCY_PAGE = 1;
    public static final int HOME_DT_PAGE = 2;
    public static final int HOME_HBQ_PAGE = 3;
    public static final int HOME_ME_PAGE = 4;

    /**
     * Final and stored unchecked, so a value outside 0 to 4 passes through unchanged.
     */
    private final int page;

    public HomeViewPageEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
