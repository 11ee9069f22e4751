package com.garrilix.common;

/**
 * Addresses and ids of outside services that the app uses.
 */
public class UrlConstants {
    /** YiDun one-click login business id; the app config replaces it. */
    public static String yiDunOneClickBusinessId = "";
}
