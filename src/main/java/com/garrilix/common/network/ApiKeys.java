/*
 * Gathers the fixed values that every request envelope carries: the app id, the version and three
 * CipherKey sets. VERSION is read once, when the class is first loaded, from AppConfig.instance,
 * so that instance has to exist before any code touches ApiKeys.
 */
package com.garrilix.common.network;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.utils.AppVersionUtil;

import unnamed.CipherKey;

/**
 * The app id, version and key sets of the request/response envelope. A response names its key set
 * by poiuhjkl "1", "2" or "3"; requests are made with the first.
 */
public final class ApiKeys {
    /**
     * Sent as app_id next to VERSION in every request map that BaseParamsBuilder builds.
     */
    public static final String APP_ID = "10086";
    /** The manifest's versionName, the one place the version is written. */
    public static final String VERSION = AppVersionUtil.INSTANCE.getVersionName(AppConfig.instance);
    /**
     * The same 62-character alphanumeric set is the third argument of all three key sets.
     */
    private static final String SESSION_KEY_SOURCE = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * All three sets use the AES/CBC/PKCS5Padding transformation and differ only in their string
     * arguments; BaseParamsBuilder reads index 0 alone.
     */
    public static final CipherKey[] KEYS = {
            new CipherKey("u8jzPde0IgxLd6GncfBAepfJ", "Bd9Ke0eLEU0yWFhdioZ4etBlAyWdF2Ro", SESSION_KEY_SOURCE,
                    "AES", "AES/CBC/PKCS5Padding", "gLKOmxgJTeKdNnFR", "IBXuDL7DxtpYlSXpfKtHF4vU"),
            new CipherKey("CsMehGAkWvj7FAc9QeWJKY40", "uvVhAJWLBh9o1sYNOguBMlOFC1VuFd4L", SESSION_KEY_SOURCE,
                    "AES", "AES/CBC/PKCS5Padding", "wb8DwkNhFdnXsiVp", "zz63FfkCzJr4i0B3JrTAwR4y"),
            new CipherKey("9ojfljoQoaF1LlqsajAIxNKu", "8iA9M2KGQFlO19F70YPMlrinqBUmsoog", SESSION_KEY_SOURCE,
                    "AES", "AES/CBC/PKCS5Padding", "CkhvMdgaKjIg8xNb", "e3nNyjOq9wMxEhh2FDEEtfjg"),
    };

    private ApiKeys() {
    }
}
