/*
 * Passes a fragment instance to a new activity through a companion field. replace stores the
 * fragment and starts the activity. onCreate takes the fragment, clears the field and sets it as
 * the page content.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Hosts one fragment as its whole page; the fragment is handed over by [replace].
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After re-creation the fragment manager restores the earlier fragment itself, so adding
        // it again would stack a second copy.
        if (savedInstanceState != null) return
        // With no fragment waiting, for example when the activity is started without replace, the
        // page closes at once.
        val fragment = pending ?: return finish()
        // Cleared so that a later start without replace finishes instead of showing this fragment
        // again.
        pending = null
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    companion object {
        private var pending: Fragment? = null

        /** Opens a new page that shows fragment. */
        @JvmStatic
        fun replace(fragment: Fragment, activity: Activity) {
            pending = fragment
            activity.startActivity(Intent(activity, BaseReplaceFragmentActivity::class.java))
        }

        /** Opens a new page that shows fragment; its result goes to launcher. */
        @JvmStatic
        fun replace(fragment: Fragment, activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            pending = fragment
            launcher.launch(Intent(activity, BaseReplaceFragmentActivity::class.java))
        }
    }
}
