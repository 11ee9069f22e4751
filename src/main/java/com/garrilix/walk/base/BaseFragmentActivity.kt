/*
 * Activity base whose onCreate calls the overridable initImmersionBar hook, empty here, right
 * after the superclass setup.
 */
package com.garrilix.walk.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class BaseFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()
    }

    open fun initImmersionBar() {
    }
}
