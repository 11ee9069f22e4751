package com.garrilix.walk.utils

import android.app.Activity

object WalkUtils {
    /** True when the activity is going away, so nothing more should open over it. */
    @JvmStatic
    fun isIntercepted(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
}
