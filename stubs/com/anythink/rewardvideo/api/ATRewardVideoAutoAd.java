// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: only the members this app calls.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.ATSDK;
import java.util.HashSet;
import java.util.Set;

/**
 * Auto-loaded reward videos: each placement given to init loads (reported on the main looper) and is
 * ready; a show reports play start, reward, play end, then close, and the placement loads again.
 */
public final class ATRewardVideoAutoAd {
    private static final Set<String> ready = new HashSet<>();
    private static ATRewardVideoAutoLoadListener loadListener;

    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
        ready.clear();
        for (String placementId : placementIds) {
            if (!ATSDK.isInited(context)) {
                listener.onRewardVideoAutoLoadFail(placementId, new AdError("-1", "SDK not inited"));
                continue;
            }
            load(placementId);
        }
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    /**
     * The activity goes unused and no video appears: all callbacks run back to back in one post,
     * while the real SDK first shows an ad screen.
     */
    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        boolean shown = ready.remove(placementId);
        ATAdInfo info = new ATAdInfo(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!shown) {
                listener.onRewardedVideoAdPlayFailed(new AdError("-1", "no ad ready for " + placementId), info);
                return;
            }
            listener.onRewardedVideoAdPlayStart(info);
            listener.onReward(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onRewardedVideoAdClosed(info);
            load(placementId);
        });
    }

    private static void load(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready.add(placementId);
            if (loadListener != null) {
                loadListener.onRewardVideoAutoLoaded(placementId);
            }
        });
    }
}
