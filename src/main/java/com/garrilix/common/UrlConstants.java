package com.garrilix.common;

/**
 * Addresses and ids of outside services that the app uses.
 */
public class UrlConstants {
    /** YiDun one-click login business id; the app config replaces it. */
    public static String yiDunOneClickBusinessId = "";

    public static final String THIRD_PARTY_SDK_URL = AppUrls.baseUrl + "h5/sdk.html";
    public static final String PRIVACY_URL = AppUrls.baseUrl + "h5/privacy.html";
    public static final String USER_AGREEMENT_URL = AppUrls.baseUrl + "h5/agreement.html";
}
