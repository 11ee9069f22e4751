/*
 * Tells whether an activity is resumed. An activity that isn't a LifecycleOwner counts as in front
 * until it starts finishing.
 */
package com.garrilix.common.utils

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

object ActivityUtils {
    /** Whether the activity is resumed (in front of the user). */
    fun isForeground(activity: Activity): Boolean =
        (activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: !activity.isFinishing
}
