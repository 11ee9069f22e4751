/*
 * Writes Android log lines only when HttpConfig.isDebug() was true at class load. The three flags
 * are read once during static initialisation, so later changes to that setting have no effect
 * here. Each method returns Log's result, or 0 when disabled, and a null message is logged as
 * "null".
 */
package unnamed;

import android.util.Log;

import com.zzxy.httplibrary.HttpConfig;

public final class LogUtil {
    public static final boolean debugEnabled = HttpConfig.isDebug();
    public static final boolean infoEnabled = HttpConfig.isDebug();
    public static final boolean errorEnabled;

    static {
        HttpConfig.isDebug();
        errorEnabled = HttpConfig.isDebug();
    }

    public static int logDebug(String tag, String msg) {
        return (debugEnabled) ? Log.d(tag, String.valueOf(msg)) : 0;
    }

    public static int logError(String tag, String msg) {
        return (errorEnabled) ? Log.e(tag, String.valueOf(msg)) : 0;
    }

    public static int logInfo(String tag, String msg) {
        return (infoEnabled) ? Log.i(tag, String.valueOf(msg)) : 0;
    }
}
