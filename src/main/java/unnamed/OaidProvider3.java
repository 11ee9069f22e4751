/*
 * Returns the OAID as a channel value, creating the client on the first call. An init result of 1
 * counts as supported; a null context or an unsupported device yields null.
 */
package unnamed;

import android.content.Context;

public class OaidProvider3 implements ChannelProvider{

    public OpenDeviceIdClient2 helper;
    public boolean initialized = false;
    public boolean supported = false;

    @Override
    public String getChannel(Context context) {
        if (context == null) return null;
        // Initialization runs only once, so an unsupported result is kept and never retried.
        if (!initialized) {
            helper = new OpenDeviceIdClient2();
            supported = helper.init(context, null) == 1;
            initialized = true;
        }
        Logger2.log("getOAID", "isSupported", supported);
        return (supported && helper.isSupported()) ? helper.getOAID() : null;
    }
}
