package com.garrilix.walk.home.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * The reward face's home: the host of the home pages. [dialogState] is nonzero while a home dialog
 * is open, so that the home's delayed popups wait.
 */
class HomeActivity : AppCompatActivity() {

    companion object {
        @JvmField
        var dialogState = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
