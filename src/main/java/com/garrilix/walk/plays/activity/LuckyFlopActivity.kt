/*
 * A flip-a-card draw. Every card sends the same Plays/flopGo request, and the take callback shared
 * with LuckyRedActivity turns the answer into onResult or onError on this activity. The tapped
 * card is remembered so the won gold can be written on it, and RESULT_OK tells the opener that
 * gold was won.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.LuckyRedGoBean
import com.garrilix.walk.R
import unnamed.ApiRequestCallback
import unnamed.LuckyRedListener

class LuckyFlopActivity : AppCompatActivity(), LuckyRedListener {
    private lateinit var resultTv: TextView
    private var flipped: TextView? = null
    /**
     * Reuses LuckyRedActivity's parser, so both games expect a LuckyRedGoBean answer.
     */
    private val takeRequest = ApiRequestCallback(LuckyRedActivity.takeCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lucky_flop)
        resultTv = findViewById(R.id.lucky_result_tv)
        findViewById<TextView>(R.id.lucky_close_tv).setOnClickListener { onCancel() }
        val cards = findViewById<ViewGroup>(R.id.flop_cards_lay)
        for (i in 0 until cards.childCount) {
            cards.getChildAt(i).setOnClickListener {
                // The last tapped card wins: tapping another before the answer arrives moves the
                // gold text to that card.
                flipped = it as TextView
                takeRequest.postRequest("Plays/flopGo")
            }
        }
    }

    override fun onResult(bean: LuckyRedGoBean) {
        // flipped is null only when no card was tapped, and then only the result line changes.
        flipped?.text = getString(R.string.lucky_gold, bean.gold)
        resultTv.text = getString(R.string.lucky_result, bean.gold)
        setResult(RESULT_OK)
    }

    override fun onError(msg: String?) {
        resultTv.text = msg
    }

    override fun onCancel() {
        finish()
    }

    override fun onDestroy() {
        // Pending takes are cancelled before the activity goes away.
        takeRequest.cancelRequests()
        super.onDestroy()
    }
}
