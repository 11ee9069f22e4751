/*
 * Static helpers that return null when the context is null and otherwise delegate to the
 * LogServiceFactory and ReportClient singletons with the given key.
 */
package unnamed;

import android.content.Context;

public class ComponentFactory {
    public static LogService createPrimary(Context context, String keyValue) {
        return context == null ? null : LogServiceFactory.getInstance(context, keyValue);
    }

    public static ReportService createSecondary(Context context, String keyValue) {
        return context == null ? null : ReportClient.getInstance(context, keyValue);
    }

    public static String getEmptyKey() {
        return null;
    }
}
