/*
 * Static ids and page addresses; the three page URLs join AppUrls.baseUrl with a path once, when
 * this class loads, so a later change to baseUrl does not reach them.
 */
package com.garrilix.common;

/**
 * Addresses and ids of outside services that the app uses.
 */
public class UrlConstants {
    /** YiDun one-click login business id; the app config replaces it. */
    public static String yiDunOneClickBusinessId = "";

    /** The app's WeChat open-platform id and secret (sign-in and its access-token exchange). */
    public static final String appId = "wx5d3c9a1e7f2b4068";
    public static final String appSecret = "8c9ae29f142ac955919163a2113c1d31";

    /** The channel of a build whose APK carries none (DEBUG_CHANNEL for debug builds). */
    public static final String DEFAULT_CHANNEL = "official";
    public static final String DEBUG_CHANNEL = "debug";

    /**
     * baseUrl already ends with a slash, so each path is appended without one, e.g. base +
     * "h5/sdk.html".
     */
    public static final String THIRD_PARTY_SDK_URL = AppUrls.baseUrl + "h5/sdk.html";
    public static final String PRIVACY_URL = AppUrls.baseUrl + "h5/privacy.html";
    public static final String USER_AGREEMENT_URL = AppUrls.baseUrl + "h5/agreement.html";
}
