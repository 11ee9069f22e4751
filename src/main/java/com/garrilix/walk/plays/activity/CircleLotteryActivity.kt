/*
 * Shows the wheel that LotteryCirclePresenter builds and passes the lifecycle on to it. A
 * successful spin sets RESULT_OK so the opener can tell a prize was won; start and failure are
 * ignored here.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.CircleLotteryResultData
import unnamed.CircleLotteryCallback
import unnamed.LotteryCirclePresenter

class CircleLotteryActivity : AppCompatActivity() {
    private lateinit var presenter: LotteryCirclePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter has to exist before setContentView, because its view is the layout.
        presenter = LotteryCirclePresenter(this, true, object : CircleLotteryCallback {
            override fun onStart() {
            }

            override fun onSuccess(entity: CircleLotteryResultData?) {
                setResult(RESULT_OK)
            }

            override fun onFailure(errCode: String?) {
            }
        })
        setContentView(presenter.view)
        // Page data is requested only after the view is set as content.
        presenter.loadPageData()
    }

    override fun onPause() {
        super.onPause()
        presenter.pauseView()
    }

    override fun onResume() {
        super.onResume()
        presenter.resumeView()
    }

    override fun onDestroy() {
        // The presenter is released before super.onDestroy, so it still has a live activity while
        // it cleans up.
        presenter.releaseResources()
        presenter.onDestroy()
        super.onDestroy()
    }
}
