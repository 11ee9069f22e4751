// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: only the members this app calls.
package com.anythink.interstitial.api;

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
 * Auto-loaded interstitials: each placement given to init loads (reported on the main looper) and is
 * ready; a show reports show then close, and the placement loads again.
 */
public final class ATInterstitialAutoAd {
    private static final Set<String> ready = new HashSet<>();
    private static ATInterstitialAutoLoadListener loadListener;

    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
        ready.clear();
        for (String placementId : placementIds) {
            if (!ATSDK.isInited(context)) {
                listener.onInterstitialAutoLoadFail(placementId, new AdError("-1", "SDK not inited"));
                continue;
            }
            load(placementId);
        }
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        boolean shown = ready.remove(placementId);
        // Nothing is displayed: show and close are reported together on the next main-looper pass,
        // whereas the SDK shows a full-screen ad and reports close only when the user dismisses
        // it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!shown) {
                listener.onInterstitialAdVideoError(new AdError("-1", "no ad ready for " + placementId));
                return;
            }
            ATAdInfo info = new ATAdInfo(placementId);
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
            load(placementId);
        });
    }

    private static void load(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready.add(placementId);
            if (loadListener != null) {
                loadListener.onInterstitialAutoLoaded(placementId);
            }
        });
    }
}
