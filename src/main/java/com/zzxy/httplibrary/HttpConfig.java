/*
 * Holds a static debug flag for the network library; it stays false until setDebug is called.
 */
package com.zzxy.httplibrary;

/**
 * Settings of the network library; the app sets them at start.
 */
public class HttpConfig {
    private static boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        HttpConfig.debug = debug;
    }
}
