/*
 * A screen with no UI of its own. It reads the action extra, posts a home page-switch event on
 * EventBus for the actions it knows, and finishes at once. Any other or missing action just
 * finishes, which returns to whatever was underneath. The gold and source extras travel in the
 * intent, but onCreate reads only the action.
 */
package com.garrilix.walk.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.HomeViewPageEvent
import org.greenrobot.eventbus.EventBus

/**
 * Routes an action of the home's links that has no page of its own in the list: the home's pages
 * by their event, any other action back to the home, which reloads.
 */
class DispatchActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_ACTION = "action"
        const val EXTRA_GOLD = "gold"
        const val EXTRA_SOURCE = "source"

        @JvmStatic
        fun start(context: Context, action: String?, gold: String?) = start(context, action, gold, "")

        @JvmStatic
        fun start(context: Context, action: String?, gold: String?, source: String?) {
            context.startActivity(Intent(context, DispatchActivity::class.java)
                .putExtra(EXTRA_ACTION, action).putExtra(EXTRA_GOLD, gold).putExtra(EXTRA_SOURCE, source))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // qwccy and idionsPuzzle both lead to HOME_CCY_PAGE. For example, action dati posts
        // HOME_DT_PAGE, which HomeActivity turns into a showPage call.
        when (intent.getStringExtra(EXTRA_ACTION)) {
            "qwccy", "idionsPuzzle" -> EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
            "dati" -> EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE))
            "qunhongbao" -> EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE))
        }
        finish()
    }
}
