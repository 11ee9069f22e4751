/*
 * Rate-limits taps, dialogs, refreshes and ad displays with time gates. Each public method reads
 * the wall clock and compares it with the last accepted time kept in its own static field. It
 * returns true only when more than its fixed number of milliseconds has passed, and then records
 * the new time. No two gate methods share a timestamp field, so one gate never blocks another, and
 * callers skip their action on false. All fields start at zero, so the first call of each gate in
 * a process passes; canClick differs by taking its window from the caller and letting a changed
 * key through inside it.
 */
package com.garrilix.common.utils;

import android.text.TextUtils;
import android.util.Log;

import unnamed.LogUtil;

public class ClickThrottle {
    /**
     * Last accepted times in milliseconds since the epoch. Each is read and written by exactly one
     * gate method, and a rejected call leaves it unchanged, except clickTime, which canClick
     * stamps on every call.
     */
    private static long lotteryVideoTime;
    private static long homeMeRefreshTime;
    private static long signInDialogTime;
    private static long redPackDialog1Time;
    private static long clickTime;
    private static long genericDialogTime;
    private static long shareDialogTime;
    private static long dobberClickTime;
    private static long commonDialogTime;
    private static long tabConfigTime;
    private static long signRewardDialogTime;
    private static long openDialogTime;
    private static long newUserDialogTime;
    private static long rewardVideo2Time;
    private static long dispatchClickTime;
    private static long tabConfigClickTime;
    private static long cpCcyDialogTime;
    private static long dialog5Time;
    private static long homeNetRefreshTime;
    private static long autoLotteryTime;
    private static long redPackDialogTime;
    private static long dialogClickTime;
    private static long rewardVideo3Time;
    /**
     * Key of the last call that canClick let through inside its window; it starts empty, and calls
     * accepted because the window had expired do not update it.
     */
    private static String lastClickKey = "";
    private static long clickRewardAdLogTime;
    private static long dialogOnceTime;
    private static long h5AdDialogTime;
    private static long oneSecondTime;
    private static long rewardAdClickTime;
    private static long videoDownloadTipsTime;
    private static long globalClickTime;

    /** Any tap of the sport page: at most one every 500 ms. */
    public static boolean canClickGlobal() {
        // This is wall-clock time: if the clock is set back, the difference turns negative and the
        // gate stays shut until the clock passes the stored time by the full window.
        long currentTime = System.currentTimeMillis();
        // With the last accepted time at t, a call at t+300 sees 300 and fails, and t+600 passes;
        // the check is strict, so a call at exactly t+500 also fails.
        if (currentTime - ClickThrottle.globalClickTime > 500) {
            ClickThrottle.globalClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 1000 ms gate on lotteryVideoTime; the elapsed time is logged whether or not the call passes.
     */
    public static boolean canClickDialog() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableShowLotteryVideo  " +
                "currentTime - showDialogTime==" + (currentTime - ClickThrottle.lotteryVideoTime));
        if (currentTime - ClickThrottle.lotteryVideoTime > 1000) {
            ClickThrottle.lotteryVideoTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 800 ms gate on homeMeRefreshTime, independent of the identical 800 ms window in
     * canRefreshHomeNet.
     */
    public static boolean canRefreshHomeMe() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableRefreshHomeMe  " +
                "currentTime - enableRefreshHomeMe== " + (currentTime -
                ClickThrottle.homeMeRefreshTime));
        if (currentTime - ClickThrottle.homeMeRefreshTime > 800) {
            ClickThrottle.homeMeRefreshTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 2500 ms window: after a pass at t, calls up to t+2500 fail and t+2501 passes, and failed
     * calls do not push the window forward.
     */
    public static boolean canShowSignInDialog() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableSignInDialogDialog  " +
                "currentTime - showSignInDialogTime==" + (currentTime - ClickThrottle.signInDialogTime));
        if (currentTime - ClickThrottle.signInDialogTime > 2500) {
            ClickThrottle.signInDialogTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 1000 ms gate kept in redPackDialog1Time, separate from the field of canShowRedPackDialog, so
     * both can pass within the same second.
     */
    public static boolean canShowRedPackDialog1() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableShowRedPackDialog1  " +
                "currentTime - ShowRedPackDialogTime1==" + (currentTime -
                ClickThrottle.redPackDialog1Time));
        if (currentTime - ClickThrottle.redPackDialog1Time > 1000) {
            ClickThrottle.redPackDialog1Time = currentTime;
            return true;
        }
        return false;
    }

    /**
     * The caller supplies the window, and a call inside it still moves clickTime, so steady
     * tapping closer than timeLimit keeps the gate shut until the taps pause for longer than it.
     * Inside the window a call passes when key differs from lastClickKey. Trace with timeLimit
     * 500: "a" at t passes because the window expired; "a" at t+200 is inside it, but lastClickKey
     * is still empty, so it passes and stores "a"; "a" at t+400 fails; "b" at t+600 passes because
     * the key changed.
     */
    public static boolean canClick(String key, int timeLimit) {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableClick  " +
                "currentTime - enableClick== " + (currentTime - ClickThrottle.clickTime));
        // A timeLimit of zero lets through any call made in a later millisecond than the previous
        // one.
        if (currentTime - ClickThrottle.clickTime > timeLimit) {
            ClickThrottle.clickTime = currentTime;
            return true;
        } else {
            // Stamping a rejected call too is what makes this a quiet-period check rather than a
            // fixed rate.
            ClickThrottle.clickTime = currentTime;
            if (!TextUtils.equals(ClickThrottle.lastClickKey, key)) {
                ClickThrottle.lastClickKey = key;
                return true;
            }
            return false;
        }
    }

    /**
     * 1000 ms gate on genericDialogTime.
     */
    public static boolean canClickAfterSecond() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableClick  " +
                "currentTime - showDialogTime   ==  " + (currentTime -
                ClickThrottle.genericDialogTime));
        if (currentTime - ClickThrottle.genericDialogTime > 1000) {
            ClickThrottle.genericDialogTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 1000 ms gate on shareDialogTime; only this method touches that field, so canShowShareDialog
     * does not affect it.
     */
    public static boolean canShowCommonDialog() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableShowShareDialog  " +
                "currentTime - showShareDialogTime ==" + (currentTime -
                ClickThrottle.shareDialogTime));
        if (currentTime - ClickThrottle.shareDialogTime > 1000) {
            ClickThrottle.shareDialogTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Silent 1000 ms gate on oneSecondTime; it logs nothing, so its rejections leave no trace in
     * the log.
     */
    public static boolean canTriggerGenericDialog() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - ClickThrottle.oneSecondTime > 1000) {
            ClickThrottle.oneSecondTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 800 ms gate kept in dobberClickTime, the only field this method touches.
     */
    public static boolean canShowShareDialog() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableDobberClick5  " +
                "currentTime - showDialogTime==" + (currentTime -
                ClickThrottle.dobberClickTime));
        if (currentTime - ClickThrottle.dobberClickTime > 800) {
            ClickThrottle.dobberClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Logs through android.util.Log directly instead of LogUtil, then applies a 1000 ms window on
     * commonDialogTime.
     */
    public static boolean canShowDialogOnce() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog  currentTime - " +
                "showDialogTime   nn ==" + (currentTime - ClickThrottle.commonDialogTime));
        if (currentTime - ClickThrottle.commonDialogTime > 1000) {
            ClickThrottle.commonDialogTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 1000 ms gate on tabConfigTime, separate from canRequestTabConfig's tabConfigClickTime and
     * its 10000 ms window.
     */
    public static boolean canOpenDialogClick() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableOpenDialogClick  " +
                "currentTime - showDialogTime   ==  " + (currentTime - ClickThrottle.tabConfigTime));
        if (currentTime - ClickThrottle.tabConfigTime > 1000) {
            ClickThrottle.tabConfigTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 2500 ms gate on signRewardDialogTime, the same length as the sign-in and H5 ad gates but
     * independent of both.
     */
    public static boolean canShowSignRewardDialog() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableShowSignRewardDialog  " +
                "currentTime - showH5AdDialogTime==" + (currentTime -
                ClickThrottle.signRewardDialogTime));
        if (currentTime - ClickThrottle.signRewardDialogTime > 2500) {
            ClickThrottle.signRewardDialogTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 2000 ms window on openDialogTime: after a pass at t, a call at t+1999 fails and one at
     * t+2001 passes.
     */
    public static boolean canShowOpenDialog() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableOpenDialogClick  " +
                "currentTime - showDialogTime   ==  " + (currentTime -
                ClickThrottle.openDialogTime));
        if (currentTime - ClickThrottle.openDialogTime > 2000) {
            ClickThrottle.openDialogTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 800 ms gate on newUserDialogTime.
     */
    public static boolean canShowNewUserDialog() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableShowNewUserDialog  " +
                "currentTime - showDialogTime==" + (currentTime - ClickThrottle.newUserDialogTime));
        if (currentTime - ClickThrottle.newUserDialogTime > 800) {
            ClickThrottle.newUserDialogTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 5000 ms window, so a second request arriving four seconds after an accepted one is dropped,
     * not delayed.
     */
    public static boolean canShowRewardVideo2() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableRewardVideo2  " +
                "currentTime - showDialogTime==" + (currentTime - ClickThrottle.rewardVideo2Time));
        if (currentTime - ClickThrottle.rewardVideo2Time > 5000) {
            ClickThrottle.rewardVideo2Time = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 1000 ms gate on dispatchClickTime.
     */
    public static boolean canDispatchClick() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableDispatchClick  " +
                "currentTime - showDialogTime==" + (currentTime -
                ClickThrottle.dispatchClickTime));
        if (currentTime - ClickThrottle.dispatchClickTime > 1000) {
            ClickThrottle.dispatchClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * A 10000 ms window, so triggers within ten seconds of an accepted one are refused.
     */
    public static boolean canRequestTabConfig() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableClick  currentTime - " +
                "requestTabConfigTime   ==  " + (currentTime -
                ClickThrottle.tabConfigClickTime));
        if (currentTime - ClickThrottle.tabConfigClickTime > 10000) {
            ClickThrottle.tabConfigClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Direct Log.e logging, then a 1000 ms gate on cpCcyDialogTime.
     */
    public static boolean canShowCpCcyDialog() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog  currentTime - showCpCCY   nn ==" + (currentTime - ClickThrottle.cpCcyDialogTime));
        if (currentTime - ClickThrottle.cpCcyDialogTime > 1000) {
            ClickThrottle.cpCcyDialogTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Direct Log.e logging, then a 1000 ms gate on dialog5Time.
     */
    public static boolean canShowDialog5() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog5  currentTime - showDialogTime5   nn ==" + (currentTime - ClickThrottle.dialog5Time));
        if (currentTime - ClickThrottle.dialog5Time > 1000) {
            ClickThrottle.dialog5Time = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 800 ms gate on homeNetRefreshTime.
     */
    public static boolean canRefreshHomeNet() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableRefreshHomeNet  currentTime " +
                "- enableRefreshHomeNet== " + (currentTime - ClickThrottle.homeNetRefreshTime));
        if (currentTime - ClickThrottle.homeNetRefreshTime > 800) {
            ClickThrottle.homeNetRefreshTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 3000 ms gate on autoLotteryTime; the log line shows only the elapsed time.
     */
    public static boolean canAutoLottery() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableAutoLotteryTime   ==  "
                + (currentTime - ClickThrottle.autoLotteryTime));
        if (currentTime - ClickThrottle.autoLotteryTime > 3000) {
            ClickThrottle.autoLotteryTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 1000 ms gate on redPackDialogTime.
     */
    public static boolean canShowRedPackDialog() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableShowRedPackDialog  " +
                "currentTime - ShowRedPackDialogTime==" + (currentTime -
                ClickThrottle.redPackDialogTime));
        if (currentTime - ClickThrottle.redPackDialogTime > 1000) {
            ClickThrottle.redPackDialogTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 700 ms window on dialogClickTime, the shortest fixed window after the 500 ms of
     * canClickGlobal.
     */
    public static boolean canClickDialogOpen() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableClick  currentTime - showDialogTime   ==  " + (currentTime - ClickThrottle.dialogClickTime));
        if (currentTime - ClickThrottle.dialogClickTime > 700) {
            ClickThrottle.dialogClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 5000 ms gate on rewardVideo3Time, independent of the rewardVideo2Time window of the same
     * length.
     */
    public static boolean canShowRewardVideo3() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableRewardVideo3  currentTime " +
                "- showDialogTime==" + (currentTime - ClickThrottle.rewardVideo3Time));
        if (currentTime - ClickThrottle.rewardVideo3Time > 5000) {
            ClickThrottle.rewardVideo3Time = currentTime;
            return true;
        }
        return false;
    }

    public static boolean canClickRewardAd() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "clickRewardAdTime  " +
                "currentTime - clickRewardAdTime   ==  " + (currentTime -
                ClickThrottle.clickRewardAdLogTime));
        // The decision rests on rewardAdClickTime with a 60000 ms window, so at most one call per
        // minute passes: after a pass at t, calls at t+30000 and t+59999 fail and t+60001 passes.
        if (currentTime - ClickThrottle.rewardAdClickTime > 60000) {
            ClickThrottle.rewardAdClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Silent 1000 ms gate on dialogOnceTime, separate from the commonDialogTime of
     * canShowDialogOnce.
     */
    public static boolean canShowDialogOnce2() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - ClickThrottle.dialogOnceTime > 1000) {
            ClickThrottle.dialogOnceTime = currentTime;
            return true;
        }
        return false;
    }

    public static boolean canShowH5AdDialog() {
        long currentTime = System.currentTimeMillis();
        LogUtil.logError("ClickUtil", "enableShowH5AdDialog  " +
                "currentTime - showH5AdDialogTime==" + (currentTime - ClickThrottle.h5AdDialogTime));
        // 2500 ms window on h5AdDialogTime.
        if (currentTime - ClickThrottle.h5AdDialogTime > 2500) {
            ClickThrottle.h5AdDialogTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * The download tips overlay on an ad video shows at most once in 5000 ms, like the reward
     * videos it sits on.
     */
    public static boolean canShowVideoDownloadTips() {
        long currentTime = System.currentTimeMillis();
        // The check is strict, so a call exactly 5000 ms after the last pass still fails.
        if (currentTime - ClickThrottle.videoDownloadTipsTime > 5000) {
            ClickThrottle.videoDownloadTipsTime = currentTime;
            return true;
        }
        return false;
    }
}
