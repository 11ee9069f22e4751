/*
 * Builds a device identity record from the serial read through SystemInfoReader plus IMEI and
 * OAID, stamps it with its creation time and an Adler-32 checksum, and caches the first record
 * built in a static field. getDeviceInfo is the entry point; createDeviceInfo and computeChecksum
 * can also be called on their own.
 */
package unnamed;

import android.content.Context;

import java.util.zip.Adler32;

public class DeviceInfoHelper {
    public static DeviceInfo cachedInfo;
    public static final Object LOCK = new Object();

    /**
     * Returns the cached record once one exists, otherwise builds one when a context is given; a
     * null build leaves the cache empty, so a later call tries again.
     */
    public static synchronized DeviceInfo getDeviceInfo(Context context) {
        if(cachedInfo != null) {
            return cachedInfo;
        }

        if(context != null) {
            cachedInfo = createDeviceInfo(context);
        }
        return cachedInfo;
    }

    /**
     * Joins IMEI, device id, timestamp, model and serial through %s, so a null field contributes
     * the text null, and returns the Adler-32 of those bytes in the platform charset; a null
     * record gives 0.
     */
    public static long computeChecksum(DeviceInfo info) {
        if(info == null) {
            return 0L;
        } else {
            String str = String.format("%s%s%s%s%s", info.getImei(), info.getDeviceId(), info.getTimestamp(), info.getModel(), info.getSerial());
            if(CommonUtils.isEmpty(str)) {
                return 0L;
            } else {
                Adler32 instance = new Adler32();
                instance.reset();
                instance.update(str.getBytes());
                return instance.getValue();
            }
        }
    }

    /**
     * Returns null for a null context or an empty serial. The IMEI is stored as both IMEI and
     * device id, and the checksum is set last because it reads the fields set before it.
     */
    public static DeviceInfo createDeviceInfo(Context context) {
        if(context != null) {
            synchronized(LOCK) {
                String serial = SystemInfoReader.getInstance(context).readSerial();
                if(!CommonUtils.isEmpty(serial)) {
                    // Only one trailing newline is removed: "ABC\n\n" becomes "ABC\n".
                    if(serial.endsWith("\n")) {
                        serial = serial.substring(0,serial.length() - 1);
                    }

                    DeviceInfo info = new DeviceInfo();
                    long timestamp = System.currentTimeMillis();
                    String imei = DeviceIdProvider.getImei(context);
                    String oaid = DeviceIdProvider.getOaid(context);
                    info.setImei(imei);
                    info.setDeviceId(imei);
                    info.setTimestamp(timestamp);
                    info.setOaid(oaid);
                    info.setSerial(serial);
                    info.setChecksum(computeChecksum(info));
                    return info;
                }
            }
        }

        return null;
    }
}
