/*
 * A lazily created, double-checked singleton that forwards bindActivity to one shared
 * ActivityPropertyHolder, but only when the app's debuggable flag is set, so other builds never
 * show the entry.
 */
package com.garrilix.switch_manage.helper

import android.app.Activity
import android.content.pm.ApplicationInfo

class SwitchManageHelper private constructor() {
    private val floatViewHelper by lazy { ActivityPropertyHolder() }

    fun bindActivity(mActivity: Activity, action: (() -> Unit)?) {
        if (mActivity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            floatViewHelper.attach(mActivity, action)
        }
    }
    companion object {
        @Volatile
        private var helper: SwitchManageHelper? = null

        @JvmStatic
        fun getInstance() = helper ?: synchronized(this) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating separate instances.
            helper ?: SwitchManageHelper().also { helper = it }
        }
    }
}
