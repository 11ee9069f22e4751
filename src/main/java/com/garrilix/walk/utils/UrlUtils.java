/*
 * Recognises links in the app's own scheme and extracts the page type, which sits between the
 * scheme and any query. The is… methods all share one check, and the get… methods all share one
 * parser.
 */
package com.garrilix.walk.utils;

import android.text.TextUtils;

/**
 * The backend's links to the app's own pages: {@code walk://<type>[?<params>]}, e.g.
 * {@code walk://dati} or {@code walk://appInstall?url=...}. Other links are web or other apps' links.
 */
public class UrlUtils {
    public static final String APP_SCHEME = "walk://";

    public static boolean isAppUrl(String url) {
        // The prefix test is case-sensitive: null, empty and an uppercase scheme are not app
        // links.
        return !TextUtils.isEmpty(url) && url.startsWith(APP_SCHEME);
    }

    public static boolean isAppLink(String url) {
        return isAppUrl(url);
    }

    public static boolean isActionUrl(String url) {
        return isAppUrl(url);
    }

    public static boolean isRouterUrl(String url) {
        return isAppUrl(url);
    }

    /** The page type of an app link, e.g. "dati"; empty for other links. */
    public static String getUrlType(String url) {
        if (!isAppUrl(url)) {
            return "";
        }
        String rest = url.substring(APP_SCHEME.length());
        int end = rest.indexOf('?');
        return end < 0 ? rest : rest.substring(0, end);
    }

    public static String getAction(String url) {
        return getUrlType(url);
    }

    public static String getRouter(String url) {
        return getUrlType(url);
    }
}
