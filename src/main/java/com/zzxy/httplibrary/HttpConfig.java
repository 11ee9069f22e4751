package com.zzxy.httplibrary;

/**
 * Settings of the HTTP module; debug turns on LogUtil's output.
 */
public class HttpConfig {
    public static boolean debug = false;

    public static boolean isDebug() {
        return debug;
    }
}
