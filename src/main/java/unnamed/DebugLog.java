/*
 * Static logging switches: stack traces and verbose Logcat output appear only while the shared
 * enabled flag is true.
 */
package unnamed;

import android.util.Log;

public class DebugLog {

	private static boolean enabled = true;

	public static void logException(Throwable e) {
		if (enabled && e != null) {
			e.printStackTrace();
		}
	}

	public static void logVerbose(String tag, String message) {
		if (enabled) {
			Log.v(tag, message);
		}
	}
}
