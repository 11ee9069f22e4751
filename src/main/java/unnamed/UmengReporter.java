/*
 * Sends analytics events to Umeng through MobclickAgent. Each report method returns early when the
 * context is null or a required string is empty. It then builds a one-entry attribute map and
 * reports against the application context. Any Exception thrown while reporting is printed and not
 * rethrown. reportEvent tags the event as from an old or new user, reportEventWithType uses a
 * caller-chosen type, and reportEventWithValue uses any key and value. Instances keep no state;
 * getInstance lazily creates one shared object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.garrilix.walk.home.model.HomeConstants;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengReporter {

    private static UmengReporter instance = null;

    public static UmengReporter getInstance() {
        if (instance == null) {
            synchronized (UmengReporter.class) {
                if (instance == null) {
                    instance = new UmengReporter();
                }
            }
        }
        return instance;
    }

    public void reportEvent(Context context, String id) {
        if (context == null || TextUtils.isEmpty(id)) {
            return;
        }
        LogUtil.logDebug("UmengUtil", "id = " + id);
        try {
            boolean isOldUser = HomeConstants.isOldUser();
            Map<String, String> value = new HashMap<>();

            // The value is "old" when HomeConstants.isOldUser() is true, else "new".
            value.put("type", isOldUser ? "old" : "new");

            MobclickAgent.onEvent(context.getApplicationContext(), id, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, unlike the other report methods. key is not checked, so a null key is stored, which
     * HashMap allows.
     */
    public static void reportEventWithValue(Context context, String id, String key, String value) {
        if (context == null || TextUtils.isEmpty(value) || TextUtils.isEmpty(id)) {

            return;
        }
        try {
            Map<String, String> map = new HashMap<>();
            map.put(key, value);
            MobclickAgent.onEvent(context.getApplicationContext(), id, map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void reportEventWithType(Context context, String id, String type) {
        if (context == null || TextUtils.isEmpty(type) || TextUtils.isEmpty(id)) {
            return;
        }

        // Logged only when LogUtil's debug flag is on.
        LogUtil.logDebug("UmengUtil", "id = " + id + ", type = " + type);

        try {
            Map<String, String> map = new HashMap<>();
            map.put("type", type);
            MobclickAgent.onEvent(context.getApplicationContext(), id, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
