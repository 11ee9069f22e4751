// Stand-in for Umeng analytics (com.umeng.analytics), which no registry serves: only what this app
// calls. Events are written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        // Only writes the event to the log, while Umeng's MobclickAgent.onEvent reports the event
        // to Umeng's analytics service.
        Log.i("MobclickAgent", eventId + " " + values);
    }
}
