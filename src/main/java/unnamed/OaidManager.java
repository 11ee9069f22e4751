/*
 * Static gate over the identifier service. init records in AppFlags whether identifiers are
 * supported and marks the SDK as ready. Both getters throw a RuntimeException until init has run.
 */
package unnamed;

import android.content.Context;

public class OaidManager {

    public static boolean isInitialized() {
        if (!AppFlags.isTaskEnabled) throw new RuntimeException("SDK Need Init First!");
        return AppFlags.isAdEnabled;
    }

    public static String getOuid(Context context) {
        if (!AppFlags.isTaskEnabled) throw new RuntimeException("SDK Need Init First!");
        return IdentifierManager.Holder.INSTANCE.getValue(context.getApplicationContext(), "OUID");
    }

    public static void init(Context context) {
        context = context.getApplicationContext();
        AppFlags.isAdEnabled = IdentifierManager.Holder.INSTANCE.isSupported(context);
        AppFlags.isTaskEnabled = true;
    }
}
