/*
 * Reads the device's IMEI and OAID and returns null where either cannot be obtained.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The IMEI (null without the phone-state permission, as on Android 10 and later) and the OAID of
 * the vendor's id service (null when no service answers or on the main thread).
 */
public class DeviceIdProvider {

    public static String getImei(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getOaid(Context context) {
        try {
            return DeviceIdHelper.fetchDeviceId(context);
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
