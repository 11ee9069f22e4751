/*
 * Opens the splash activity with no transition animation, at most once per process unless force is
 * true. The flag lives in this singleton, so it resets only when the process restarts.
 */
package com.garrilix.walk.splash

import android.app.Activity
import android.content.Intent

object SplashLauncher {
    private var splashShown: Boolean = false

    @JvmStatic
    fun start(activity: Activity, moduleType: String, force: Boolean) {
        if (force || !splashShown) {
            val intent = Intent(activity, CommonSplashActivity::class.java).apply {
                putExtra("module_type", moduleType)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            // Set after every launch, including forced ones, so later calls without force do
            // nothing.
            splashShown = true
        }
    }
}
