/*
 * Returns null for a null context or when OaidHelper reports no support, logging the support flag;
 * otherwise returns OaidHelper.getOaid(context).
 */
package unnamed;

import android.content.Context;

public class OaidProvider2 implements ChannelProvider {
    @Override
    public String getChannel(Context context) {
        if (context == null) return null;

        boolean supported = OaidHelper.isSupported();
        Logger2.log("getOAID", "isSupported", supported);
        if (!supported) return null;

        return OaidHelper.getOaid(context);
    }
}
