package com.garrilix.common.event;

/**
 * Codes the app's events and auth requests carry.
 */
public class EventConstants {
    /** The position of the login page's WeChat sign-in (the state's suffix WeChat answers with). */
    public static final int WECHAT_LOGIN = 1077;
    /** The WeChat sign-in asked by the red-packet home. */
    public static final int WX_LOGIN_POSITION = 1078;
    /** The splash ad shown as an interstitial. */
    public static final int SPLASH_AD_POSITION = 1079;
}
