/*
 * Runs a full-screen splash with a transparent status bar and hidden navigation, passing the
 * module_type extra to a SplashView. A 3000 ms fallback finishes the activity unless the view
 * reports it is shown. onShow cancels that timeout and blocks the back key, and after that only
 * the view's onClose ends the screen.
 */
package com.garrilix.walk.splash

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import com.garrilix.walk.utils.WindowUtils
import com.garrilix.walk.widget.SplashView

class CommonSplashActivity : Activity() {

    private val handler = Handler()

    /**
     * Removing all handler callbacks here drops the pending timeout, so finishing early leaves no
     * delayed finish() queued behind it.
     */
    override fun finish() {
        super.finish()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Starts true so back works during the wait; onShow sets it false while the splash content is
     * up.
     */
    private var allowBack = true
    override fun onBackPressed() {
        if (allowBack) {
            super.onBackPressed()
        }
    }

    fun setAllowBack(allowBack: Boolean) {
        this.allowBack = allowBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.setStatusBarTransparent(this, true)
        WindowUtils.setNavigationHidden(this, true)
        val moduleType = intent?.getStringExtra("module_type")
        val splashView = SplashView(this)
        splashView.setModuleType(moduleType)
        // Example: if onShow never fires, the activity finishes 3000 ms after onCreate.
        handler.postDelayed(
            Runnable {
                finish()
            }, 3000
        )
        splashView.setCloseListener(object : SplashView.CloseListener {
            override fun onClose() {
                finish()
            }

            override fun onShow() {
                // Cancels the 3000 ms timeout so a shown splash stays until the view calls
                // onClose.
                handler.removeCallbacksAndMessages(null)
                setAllowBack(false)
            }
        })

    }
}
