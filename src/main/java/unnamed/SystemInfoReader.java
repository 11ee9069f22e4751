/*
 * Lazily created singleton, synchronized so that concurrent first calls share one instance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

/**
 * Reads the hardware serial: Build.getSerial with the phone-state permission, else Build.SERIAL.
 */
public class SystemInfoReader {
    private static SystemInfoReader instance;

    public static synchronized SystemInfoReader getInstance(Context context) {
        if (instance == null) {
            instance = new SystemInfoReader();
        }
        return instance;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public String readSerial() {
        // getSerial throws SecurityException, a RuntimeException, without the permission; in that
        // case the older Build.SERIAL field is returned.
        try {
            return Build.getSerial();
        } catch (RuntimeException e) {
            return Build.SERIAL;
        }
    }
}
