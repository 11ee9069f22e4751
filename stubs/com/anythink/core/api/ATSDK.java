// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: only the members this app calls.
package com.anythink.core.api;

import android.content.Context;
import java.util.Map;

/** SDK set-up: init records the application it ran for; the auto-loaded ads load only for it. */
public final class ATSDK {
    private static Context application;

    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void initCustomMap(Map<String, Object> customMap) {
    }

    /**
     * appId and appKey are ignored here; only the application context is kept.
     */
    public static void init(Context context, String appId, String appKey) {
        application = context.getApplicationContext();
    }

    public static boolean isInited(Context context) {
        return application != null && application == context.getApplicationContext();
    }

    public static void start() {
    }
}
