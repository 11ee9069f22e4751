/*
 * Guards checked before showing UI. The first tells whether an activity is finishing or destroyed.
 * The second allows an ad only when its config value is nonzero and AdSwitchHelper.isAdEnabled()
 * also holds; a zero value short-circuits, so the helper is not asked.
 */
package com.garrilix.walk.utils

import android.app.Activity
import unnamed.AdSwitchHelper

object WalkUtils {

    /** True when the activity can no longer take a popup or a page. */
    @JvmStatic
    fun isIntercepted(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed

    /** The ad of key shows while ads are on and its config value is not 0. */
    @JvmStatic
    fun isAdEnabled(key: String, configValue: Int): Boolean = configValue != 0 && AdSwitchHelper.isAdEnabled()
}
