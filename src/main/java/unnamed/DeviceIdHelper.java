/*
 * Fetches a device id string from a ChannelProvider that is created lazily and cached in static
 * fields shared by all callers; calls must come off the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public class DeviceIdHelper {

    public static ChannelProvider idProvider;
    public static boolean providerInited;

    /**
     * Returns null when no provider exists or the provider throws; a null context or a main-thread
     * call throws instead.
     */
    public static synchronized String fetchDeviceId(Context context) {
        if (context == null) {
            throw new RuntimeException("Context is null");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        String id = null;
        initProvider(context);
        if (idProvider != null) {
            try {
                id = idProvider.getChannel(context);
            } catch (Exception e) {
                //do nothing
            }
        }
        return id;
    }

    public static void initProvider(Context context) {
        // Double-checked creation: providerInited stays true even if create returned null, so
        // creation is never retried.
        if (idProvider == null && !providerInited) {
            synchronized (DeviceIdHelper.class) {
                if (idProvider == null && !providerInited) {
                    idProvider = IdProviderFactory.create(context);
                    providerInited = true;
                }
            }
        }
    }
}
