/*
 * Stand-in for the vendor OAID helper (Xiaomi's family), a device service that no registry serves
 * and that only a phone of that vendor has: this host has no such service, so it reports
 * unsupported and gives no OAID.
 */
package unnamed;

import android.content.Context;

public class OaidHelper {

    public static boolean isSupported() {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
