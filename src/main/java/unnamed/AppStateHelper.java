/*
 * Forwards to the IdentifierIdClient for the given context, returning its id value or whether it
 * reports support.
 */
package unnamed;

import android.content.Context;

public class AppStateHelper {

    public static String getStoredString(Context context) {
        return IdentifierIdClient.getInstance(context).getIdValue();
    }

    public static boolean isStoredFlagSet(Context context) {
        return IdentifierIdClient.getInstance(context).isSupported();
    }
}
