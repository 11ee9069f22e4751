/*
 * Returns OaidManager.getOuid as the channel, initializing OaidManager on the first call with a
 * context; it gives null for a null context or when OaidManager reports not initialized.
 */
package unnamed;

import android.content.Context;

public class OaidProvider implements ChannelProvider {
	public boolean initialized = false;

	@Override
	public String getChannel(Context context) {
		if(context==null){return null;}
		if(!initialized){
			OaidManager.init(context);
			initialized=true;
		}

		boolean isSupported = OaidManager.isInitialized();
		Logger2.log("getOAID", "isSupported", isSupported);
		if(!isSupported){return null;}

		return OaidManager.getOuid(context);
	}
}
