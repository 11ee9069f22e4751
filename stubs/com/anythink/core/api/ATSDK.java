// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: only the members this app calls.
package com.anythink.core.api;

import android.content.Context;
import java.util.Map;

/** SDK set-up: init records that it ran; nothing else happens. */
public final class ATSDK {
    private static boolean inited;

    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void initCustomMap(Map<String, Object> customMap) {
    }

    public static void init(Context context, String appId, String appKey) {
        inited = true;
    }

    public static void start() {
    }
}
