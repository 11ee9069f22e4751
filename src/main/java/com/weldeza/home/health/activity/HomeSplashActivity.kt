package com.weldeza.home.health.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.AdManager2

/** The launcher: starts loading the auto-loaded ads, then goes on to the main screen. */
class HomeSplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdManager2.initAutoAds(this)
        startActivity(Intent(this, HwToolMainActivity::class.java))
        finish()
    }
}
