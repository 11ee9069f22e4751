/*
 * Sends named analytics events to the server for the current user, and turns module click and show
 * events from EventBus into those names. getInstance must run before any report goes out. It
 * creates the shared NetworkClient that the static reportEvent needs, and it creates the instance
 * whose constructor subscribes to EventBus. Reports are dropped when the config enables test ads
 * or when the user id is empty.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.event.ModuleClickEvent;
import com.garrilix.common.network.NetworkClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActionReportModel {

    /**
     * Shared by every call to reportEvent. It stays null until getInstance creates it, and while
     * it is null every report is skipped without notice.
     */
    private static NetworkClient networkClient;
    private final static String TAG = "ActionReportModel";

    private static ActionReportModel instance;

    /**
     * Registers with the default EventBus so onReportEvent receives ModuleClickEvent posts. The
     * check avoids a second registration, which EventBus rejects.
     */
    public ActionReportModel() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The server reply is only logged, and nothing is retried after an error.
     */
    public static void reportEvent(String event_id) {
        if (AppConfigManager.appConfig.isUseTestAd()) {
            LogUtil.logError(TAG, "isUseTestAd ");
            return;
        }
        final String userId = UserManager.getInstance().getUid();
        if (networkClient != null && !TextUtils.isEmpty(userId)) {
            networkClient.sendEvent(userId, event_id, new NetworkClient.RequestCallback() {
                @Override
                public void onServerError(boolean b, int i, String s) {
                    LogUtil.logError(TAG, "errMsg = " + s);
                }

                @Override
                public void onSuccess(Object o, int i, String s) {
                    LogUtil.logError(TAG, "onSuccess status = " + i);
                }
            });
            LogUtil.logError(TAG, "event_id = " + event_id);
        }
    }

    /**
     * Creates the network client and the single subscribed instance on first use, then reuses both
     * on later calls.
     */
    public static ActionReportModel getInstance() {
        if (networkClient == null) {
            networkClient = new NetworkClient();
        }

        if (instance == null) {
            instance = new ActionReportModel();
        }
        return instance;
    }

    /**
     * Maps the module id to its click or show event and reports it.
     *
     * @param event
     */
    @Subscribe
    public void onReportEvent(ModuleClickEvent event) {
        Log.e(TAG, "收到事件:" + event.getEventId());
        // A type of 1 selects the click name and any other type selects the show name. Event ids
        // outside 1 to 11 match no case and send nothing. For example, id 2 with type 1 reports
        // "ali_dzp_icon_click", while id 2 with type 0 reports "ali_dzp_icon_show".
        int type = event.getType();
        switch (event.getEventId()) {
            case 1:
                reportEvent(type == 1 ? "ali_sy_icon_click" : "ali_sy_show");
                break;
            case 2:
                reportEvent(type == 1 ? "ali_dzp_icon_click" : "ali_dzp_icon_show");
                break;
            case 3:
                reportEvent(type == 1 ? "ali_xyfp_icon_click" : "ali_xyfp_icon_show");
                break;
            case 4:
                reportEvent(type == 1 ? "ali_tx_icon_click" : "ali_tx_icon_show");
                break;
            case 5:
                reportEvent(type == 1 ? "ali_cydt_icon_click" : "ali_cydt_icon_show");
                break;
            case 6:
                reportEvent(type == 1 ? "ali_syrwlb_icon_click" : "ali_syrwlb_icon_show");
                break;
            case 7:
                reportEvent(type == 1 ? "ali_ttchb_icon_click" : "ali_ttchb_icon_show");
                break;
            case 8:
                reportEvent(type == 1 ? "ali_grzxwzgg_icon_click" : "ali_grzxwzgg_icon_show");
                break;
            case 9:
                reportEvent(type == 1 ? "ali_grzxbanner_icon_click" : "ali_grzxbanner_icon_show");
                break;
            case 10:
                reportEvent(type == 1 ? "ali_grzxhdgg_icon_click" : "ali_grzxhdgg_icon_show");
                break;
            case 11:
                reportEvent(type == 1 ? "ali_hpfx_icon_click" : "ali_hpfx_icon_show");
                break;
        }
    }
}
