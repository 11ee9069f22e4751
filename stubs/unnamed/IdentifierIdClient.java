/*
 * Stand-in for the vendor id SDK's IdentifierIdClient (vivo's family), a device service that no
 * registry serves and that only a phone of that vendor has: this host has no such service, so it
 * reports unsupported and has no id; a change notice drops what was read.
 */
package unnamed;

import android.content.Context;

public class IdentifierIdClient {
    private static IdentifierIdClient instance;
    private String idValue;

    public static synchronized IdentifierIdClient getInstance(Context context) {
        if (instance == null) {
            instance = new IdentifierIdClient();
        }
        return instance;
    }

    public boolean isSupported() {
        return false;
    }

    public String getIdValue() {
        return idValue;
    }

    public void notifyChanged(int sourceId, String sourceName) {
        idValue = null;
    }
}
