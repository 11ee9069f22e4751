/*
 * Stand-in for the vendor OpenID SDK's IdentifierManager (OPPO's family), a device service that
 * no registry serves and that only a phone of that vendor has: this host has no such service, so
 * it reports unsupported and gives no value.
 */
package unnamed;

import android.content.Context;

public class IdentifierManager {

    public static final class Holder {
        public static final IdentifierManager INSTANCE = new IdentifierManager();
    }

    public boolean isSupported(Context context) {
        return false;
    }

    public String getValue(Context context, String name) {
        return null;
    }
}
