/*
 * Handles connectivity-change broadcasts by calling the registered listener at once and then, half
 * a second later through MainThreadPoster, posting a NetworkChangeEvent on the default EventBus.
 * Broadcasts with any other action are only logged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.garrilix.common.bean.walk.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangingReceiver extends BroadcastReceiver {

    public interface NetworkChangeListener{
        void onNetworkChanged();
    }

    private NetworkChangeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        LogUtil.logInfo("NetworkChangingReceiver", "NetworkChangingReceiver action = " + action);
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // setListener must have been called before a connectivity broadcast arrives, because
            // the listener is called here with no null check.
            listener.onNetworkChanged();
            //延迟0.5s发送网络变化事件
            MainThreadPoster.postDelayed(new TaskRunnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new NetworkChangeEvent());
                }
            },500L);
        }
    }

    public void setListener(NetworkChangeListener listener) {
        this.listener = listener;
    }

}
