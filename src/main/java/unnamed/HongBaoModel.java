/*
 * Starts red-packet requests through one NetworkClient and relays every answer to the
 * ResultCallback2 given at construction, so several requests can share one callback and be told
 * apart by the number they were asked with.
 */
package unnamed;

import com.garrilix.common.bean.walk.HongBaoBeanList;
import com.garrilix.common.network.NetworkClient;

/**
 * The video red packets' requests; each answer goes to the callback with the type or id asked.
 */
public class HongBaoModel {
    private final NetworkClient network = new NetworkClient();
    private final ResultCallback2<HongBaoBeanList> callback;

    public HongBaoModel(ResultCallback2<HongBaoBeanList> callback) {
        this.callback = callback;
    }

    public void fetchHongBaoByType(int id) {
        network.getHongBao(id, relay(id));
    }

    public void fetchHongBaoList(int type) {
        network.getHongBaoList(type, relay(type));
    }

    /**
     * Wraps the requested number so both outcomes report it as code; the server's own code is
     * dropped, and on error isFail is dropped too.
     */
    private NetworkClient.RequestCallback<HongBaoBeanList> relay(int type) {
        return new NetworkClient.RequestCallback<HongBaoBeanList>() {
            @Override
            public void onSuccess(HongBaoBeanList data, int code, String msg) {
                callback.onSuccess(data, type);
            }

            @Override
            public void onServerError(boolean isFail, int code, String msg) {
                callback.onError(msg, type);
            }
        };
    }
}
