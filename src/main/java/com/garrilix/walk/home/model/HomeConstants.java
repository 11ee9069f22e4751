package com.garrilix.walk.home.model;

import unnamed.KvStore;

/**
 * 首页用到的常量
 */
public class HomeConstants {

    /**
     * Starts null until assigned, and every user of the class shares one value.
     */
    public static String cacheKey;

    /** The TuiA ad position of the home header. */
    public static final int AD_POSITION = 1;

    /** Whether the app config called this user an old one (stored when the config is applied). */
    public static boolean isOldUser() {
        return KvStore.getBoolean("KEY_IS_OLD_USER", false);
    }
}
