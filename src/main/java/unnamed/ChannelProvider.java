/*
 * Supplies a channel name string, looked up with an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ChannelProvider {

    String getChannel(Context context);
}
