package com.garrilix.common.event;

/**
 * Codes the app's events and auth requests carry.
 */
public class EventConstants {
    /** The position of the login page's WeChat sign-in (the state's suffix WeChat answers with). */
    public static final int WECHAT_LOGIN = 1077;
}
