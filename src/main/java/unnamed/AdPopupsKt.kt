/*
 * Decides from the config values in AppConfigManager.appConfig whether to ask AdManager2 to show
 * an ad at various screens. Each function returns true only when it requested an ad. Most
 * functions log the controlling value first, then treat exactly 0 as off. A null config or missing
 * field never equals 0, so in that case the ad is still requested. Functions taking an Action run
 * it right away when no ad is shown, or from the ad listener when the ad ends, closes or fails, so
 * the caller's follow-up comes after the ad. showCloseHomeResultPopup instead uses a counter kept
 * in KvStore to show its ad only on every Nth call.
 */
@file:JvmName("AdPopupsKt")

package unnamed

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.garrilix.common.utils.LookupKeys

private val TAG = "\u1382"

fun showCloseSignInAd(mActivity: Activity, action: Action<Unit>): Boolean = run {
    LogUtil.logDebug(
        TAG,
        "ad_config:ad_ggqdjltchc0sjl=${AppConfigManager.appConfig?.ad_ggqdjltchc0sjl}"
    )
    // Only an explicit 0 disables this ad; a null appConfig makes the comparison false, so the ad
    // branch is taken.
    if (AppConfigManager.appConfig?.ad_ggqdjltchc0sjl == 0) {
        action.invoke()
        false
    } else {
        // Every listener outcome runs the action, so the follow-up still happens when the ad fails
        // to load or show.
        AdManager2.showCloseAd(mActivity, "关闭签到" + LookupKeys.getPlacementWord(), object : AdListener {
            override fun onAdFinished(info: ATAdInfo?) {
                action.invoke()
            }

            override fun onAdClosed(info: ATAdInfo?) {
                action.invoke()
            }

            override fun onAdFailed(gmError: String?, errorMsg: String?) {
                action.invoke()
            }
        })
        true
    }
}

fun showCloseHomeResultPopup(mActivity: Activity): Boolean = run {
    var result = false
    // A missing config or a count of 0 or less disables this popup and leaves the stored counter
    // untouched.
    val count = AppConfigManager.appConfig?.ad_mxcgbjltcccp ?: 0
    LogUtil.logDebug(TAG, "ad_config:ad_mxcgbjltcccp=$count")
    if (count > 0) {
        var currentCount = KvStore.getInt("close_home_reward_result_count", 0)
        currentCount += 1
        // Example: with count 3 and a stored value of 2, currentCount becomes 3, the ad is shown
        // and 0 is stored; the next two calls store 1 and 2 without showing anything.
        if (currentCount >= count) {
            currentCount = 0
            result = true
            AdManager2.showCloseHomeResultAd(mActivity, "关闭首页" + LookupKeys.getPlacementWord() + "结果弹窗")
        }
        // The counter is written on every enabled call, so progress toward the threshold persists
        // between calls.
        KvStore.putInt("close_home_reward_result_count", currentCount)
    }
    result
}

fun showDjPositionAd(mActivity: Activity, position: String): Boolean = run {
    LogUtil.logDebug(
        TAG,
        "ad_config:ad_djwxhbiconc0sjl=${AppConfigManager.appConfig?.ad_djwxhbiconc0sjl}"
    )
    if (AppConfigManager.appConfig?.ad_djwxhbiconc0sjl == 0) {
        false
    } else {
        AdManager2.showPositionAd(mActivity, position)
        true
    }
}

fun showBsPositionAd(mActivity: Activity, position: String): Boolean = run {
    LogUtil.logDebug(
        TAG,
        "ad_config:ad_bsjlc0sjl=${AppConfigManager.appConfig?.ad_bsjlc0sjl}"
    )
    if (AppConfigManager.appConfig?.ad_bsjlc0sjl == 0) {
        false
    } else {
        AdManager2.showPositionAd(mActivity, position)
        true
    }
}

fun showSignInAd(mActivity: Activity): Boolean = run {
    LogUtil.logDebug(
        TAG,
        "ad_config:ad_lxrhbjlorqdjlorksptxc0sjl=${AppConfigManager.appConfig?.ad_lxrhbjlorqdjlorksptxc0sjl}"
    )
    if (AppConfigManager.appConfig?.ad_lxrhbjlorqdjlorksptxc0sjl == 0) {
        false
    } else {
        AdManager2.showPositionAd(
            mActivity,
            LookupKeys.getPlacementPrefix() + "签到" + LookupKeys.getPlacementWord() + "0s跳"
        )
        true
    }
}

fun showNewUserAd(mActivity: Activity, action: Action<Unit>): Boolean = run {
    val isNew = AppConfigManager.appConfig?.userData?.isNew
    LogUtil.logDebug(
        TAG,
        "ad_config:ad_xrhbqccp=${AppConfigManager.appConfig?.ad_xrhbqccp} isNew=$isNew"
    )
    // The config switch is checked before the new-user conditions, so a 0 skips the ad even for
    // new users.
    if (AppConfigManager.appConfig?.ad_xrhbqccp == 0) {
        action.invoke()
        false
    } else if (isNew != 1 ||
        KvStore.getBoolean("KEY_NEW_USER_RED", false) ||
        "1" != AppConfigManager.appConfig?.is_view_nuser_red
    ) {
        // Reached when isNew is not 1 (including null), when the KEY_NEW_USER_RED flag is already
        // set, or when is_view_nuser_red is not the string "1"; this function never writes that
        // flag itself.
        action.invoke()
        false
    } else {
        // This listener overrides only onAdClosed and onAdFailed, unlike the close-ad listeners,
        // which also react to onAdFinished.
        AdManager2.showNewUserPositionAd(mActivity, "新人" + LookupKeys.getNewUserPlacementWord() + "前", object : AdListener {
            override fun onAdClosed(info: ATAdInfo?) {
                action.invoke()
            }

            override fun onAdFailed(gmError: String?, errorMsg: String?) {
                action.invoke()
            }
        })
        true
    }
}

fun showCloseNewUserAd(mActivity: Activity, action: Action<Unit>): Boolean = run {
    LogUtil.logDebug(
        TAG,
        "ad_config:ad_ggxrhbhc0sjl=${AppConfigManager.appConfig?.ad_ggxrhbhc0sjl}"
    )
    if (AppConfigManager.appConfig?.ad_ggxrhbhc0sjl == 0) {
        action.invoke()
        false
    } else {
        AdManager2.showCloseAd(mActivity, "关闭新人" + LookupKeys.getNewUserPlacementWord(), object : AdListener {
            override fun onAdFinished(info: ATAdInfo?) {
                action.invoke()
            }

            override fun onAdClosed(info: ATAdInfo?) {
                action.invoke()
            }

            override fun onAdFailed(gmError: String?, errorMsg: String?) {
                action.invoke()
            }
        })
        true
    }
}

fun showNewUserSignInPositionAd(mActivity: Activity): Boolean = run {
    LogUtil.logDebug(
        TAG,
        "ad_config:ad_lxrhbjlorqdjlorksptxc0sjl=${AppConfigManager.appConfig?.ad_lxrhbjlorqdjlorksptxc0sjl}"
    )
    // This uses the same config switch as showSignInAd, so one value turns both placements on or
    // off.
    if (AppConfigManager.appConfig?.ad_lxrhbjlorqdjlorksptxc0sjl == 0) {
        false
    } else {
        AdManager2.showPositionAd(
            mActivity,
            LookupKeys.getPlacementPrefix() + "新人" + LookupKeys.getNewUserPlacementWord() + "0s跳"
        )
        true
    }
}
