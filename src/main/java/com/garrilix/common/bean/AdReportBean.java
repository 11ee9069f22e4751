/*
 * Holds one flag of the ad report answer, with a getter only; it reads false when unset.
 */
package com.garrilix.common.bean;

/**
 * The answer to an ad report.
 */
public class AdReportBean {
    private boolean app_open_screen_switch;

    public boolean isApp_open_screen_switch() {
        return app_open_screen_switch;
    }
}
