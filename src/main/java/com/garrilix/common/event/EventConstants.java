/*
 * Holds the int codes that events and auth requests carry. Its instances are also events carrying
 * a refresh flag, a name, a type and a value, all final and set once in the constructor.
 */
package com.garrilix.common.event;

/**
 * Codes the app's events and auth requests carry.
 */
public class EventConstants {
    /** The position of the login page's WeChat sign-in (the state's suffix WeChat answers with). */
    public static final int WECHAT_LOGIN = 1077;
    /** The reward video of the nine-grid gold dialog's "continue". */
    public static final int CONTINUE_REWARD_TYPE = 1077;
    /** The WeChat sign-in asked by the red-packet home. */
    public static final int WX_LOGIN_POSITION = 1078;
    /** The splash ad shown as an interstitial. */
    public static final int SPLASH_AD_POSITION = 1081;
    public static final int REFRESH_HOME = 1068;
    public static final int EXTRA_COIN_VIDEO = 1069;
    /**
     * 0, 1 and 2 form one set of type codes, apart from the four-digit codes above.
     */
    public static final int HOME_TASK_MODULE = 0;
    public static final int ME_TASK_TYPE = 1;
    public static final int LIMIT_TYPE = 2;
    public static final String SOURCE = "home";
    /** The new-user sign-in's claim (a MessageEvent's type). */
    public static final int ANSWER_HOME_SIGN_IN = 1079;
    /** A reward video of a withdrawal's extra progress. */
    public static final int AD_TYPE_WITHDRAW = 1080;

    private final boolean refresh;
    private final String name;
    private final int type;
    /**
     * Kept as a string; nothing here parses it.
     */
    private final String value;

    /** An event: name (with its type and value) asks the home to act; refresh asks it to reload afterwards. */
    public EventConstants(boolean refresh, String name, int type, String value) {
        this.refresh = refresh;
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
