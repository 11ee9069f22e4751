/*
 * Every ad callback is empty by default, and only onAdDismiss forwards, to onAdClosed. An
 * implementer that overrides onAdClosed therefore hears both dismisses and closes, unless it also
 * overrides onAdDismiss.
 */
package unnamed;

import com.anythink.core.api.ATAdInfo;

/**
 * What a screen hears of an ad it asked for; it overrides the events it needs. A dismissed ad is
 * a closed one.
 */
public interface AdListener {
    default void onAdLoaded(ATAdInfo info) {
    }

    default void onAdShow(ATAdInfo info) {
    }

    default void onAdClick(ATAdInfo info) {
    }

    default void onAdDismiss(ATAdInfo info) {
        onAdClosed(info);
    }

    default void onAdClosed(ATAdInfo info) {
    }

    default void onAdFinished(ATAdInfo info) {
    }

    /** A reward video was watched to its reward. */
    default void onAdReward(ATAdInfo info) {
    }

    /** A reward video was closed before its reward. */
    default void onAdSkip(ATAdInfo info) {
    }

    default void onAdFailed(String code, String msg) {
    }

    default void onAdEvent(ATAdInfo info) {
    }

    default void onAdVideoStart(ATAdInfo info) {
    }

    default void onAdVideoEnd(ATAdInfo info) {
    }

    /**
     * Not routed to onAdFailed: a load failure is heard only by overriding this method.
     */
    default void onAdLoadFail(String code, String msg) {
    }
}
