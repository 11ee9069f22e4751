/*
 * Hosts the video red packet page. The presenter builds the view, restores saved state and loads
 * the packet list. The view's onClose ends the activity.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.PlaysViewListener
import unnamed.SilentRequestHelper
import unnamed.VideoTaskPresenter

/**
 * The video red packets (红包雨), opened from the home's task row with its "url".
 */
class HbyActivity : AppCompatActivity(), PlaysViewListener {
    private lateinit var presenter: VideoTaskPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = VideoTaskPresenter(this, this)
        setContentView(presenter.view)
        // Saved state is restored before the first list load, which then runs with it.
        savedInstanceState?.let { presenter.restoreState(it) }
        presenter.loadHongBaoList()
        // Runs alongside the list load; nothing here uses its result.
        SilentRequestHelper.fetchSilently()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onClose() = finish()
}
