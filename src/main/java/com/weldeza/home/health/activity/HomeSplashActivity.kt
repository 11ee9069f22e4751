/*
 * Entry activity that waits for the app config, routes to one of three screens, then finishes
 * itself. While it waits, it re-checks every 100 ms by posting to its own decor view.
 */
package com.weldeza.home.health.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.AppKT
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.LoginActivity
import unnamed.AdManager2
import unnamed.KvStore
import unnamed.UserManager

/**
 * The launcher: starts loading the auto-loaded ads and, once the config of this start has answered,
 * goes on to the tool face (the config's tool switch) or the reward face: the login page until it
 * has been shown to this user, then the reward home. Started again on a return from the background
 * (not the task's root then), it goes back to the screen the user left.
 */
class HomeSplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A second launch into an existing task would stack another splash over the running
        // screen. Finishing at once reveals the screen below instead.
        if (!isTaskRoot) {
            finish()
            return
        }
        AdManager2.initAutoAds(this)
        // No uid once the config has answered (an account deletion clears it): this start fetches it again.
        val app = application as AppKT
        if (app.configAnswered && UserManager.getInstance().uid.isEmpty()) app.fetchAppConfig()
        openMainScreen()
    }

    private fun openMainScreen() {
        if (!(application as AppKT).configAnswered) {
            // Polls instead of listening: each miss posts another check 100 ms later, until
            // configAnswered turns true.
            window.decorView.postDelayed({ openMainScreen() }, 100)
            return
        }
        // Order matters here: the tool switch wins even for a user who has already seen the login
        // page.
        val next = when {
            AppConfig.instance.toolSwitch -> HwToolMainActivity::class.java
            KvStore.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false) -> HomeActivity::class.java
            else -> LoginActivity::class.java
        }
        startActivity(Intent(this, next))
        finish()
    }
}
