/*
 * Picks a ChannelProvider from the device's manufacturer name, lower-cased, so differences in
 * letter case don't matter.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * The OAID provider of the device's vendor: OPPO's family (OaidProvider), Xiaomi's (OaidProvider2),
 * Lenovo's (OaidProvider3); null for other vendors.
 */
public class IdProviderFactory {

    public static ChannelProvider create(Context context) {
        // A null MANUFACTURER becomes an empty string, which matches no case and so gives null
        // instead of a NullPointerException from the switch.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        switch (maker) {
            case "oppo":
            case "oneplus":
            case "realme":
                return new OaidProvider();
            case "xiaomi":
            case "redmi":
                return new OaidProvider2();
            case "lenovo":
            case "motorola":
                return new OaidProvider3();
            default:
                return null;
        }
    }
}
