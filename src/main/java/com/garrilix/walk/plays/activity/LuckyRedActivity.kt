/*
 * The lucky red packet. onCreate loads the packet's amount and taken flag through
 * HomeRedPackModel. The open button sends Plays/luckyRedGo through an ApiRequestCallback, and the
 * companion's takeCallback parses the answer into onResult or onError. A taken packet disables the
 * button, whether it was taken before load or after a win; a win also sets RESULT_OK.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.walk.LuckyRedGoBean
import com.garrilix.walk.R
import com.google.gson.Gson
import unnamed.ApiCallback
import unnamed.ApiRequestCallback
import unnamed.HomeRedPackModel
import unnamed.LuckyRedListener
import unnamed.ResultCallback2
import unnamed.UserManager

class LuckyRedActivity : AppCompatActivity(), LuckyRedListener {
    private lateinit var openTv: TextView
    private lateinit var resultTv: TextView
    /**
     * Built at construction; takeCallback only keeps this listener, so no view is touched before
     * onCreate.
     */
    private val takeRequest = ApiRequestCallback(takeCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lucky_red)
        val redTv = findViewById<TextView>(R.id.lucky_red_tv)
        openTv = findViewById(R.id.lucky_red_open_btn)
        resultTv = findViewById(R.id.lucky_result_tv)
        openTv.setOnClickListener { takeRequest.postRequest("Plays/luckyRedGo") }
        findViewById<TextView>(R.id.lucky_close_tv).setOnClickListener { onCancel() }
        HomeRedPackModel(object : ResultCallback2<RedPackageBean> {
            override fun onSuccess(data: RedPackageBean, code: Int) {
                redTv.text = getString(R.string.lucky_gold, data.red)
                // The button follows isTaken, so a packet already taken cannot be opened again.
                openTv.isEnabled = !data.isTaken
                if (data.isTaken) openTv.setText(R.string.lucky_red_taken)
            }

            // This calls the activity's one-argument onError, because the object's own onError
            // takes two arguments; the code is dropped.
            override fun onError(msg: String?, code: Int) = onError(msg)
        }).loadRedPack(UserManager.getInstance().uid)
    }

    override fun onResult(bean: LuckyRedGoBean) {
        resultTv.text = getString(R.string.lucky_result, bean.gold)
        // Disabled after a win so the same packet is not taken twice from this screen.
        openTv.isEnabled = false
        setResult(RESULT_OK)
    }

    override fun onError(msg: String?) {
        resultTv.text = msg
    }

    override fun onCancel() {
        finish()
    }

    override fun onDestroy() {
        takeRequest.cancelRequests()
        super.onDestroy()
    }

    companion object {
        /** The answer of a take, as the listener's result or error. */
        fun takeCallback(listener: LuckyRedListener) = object : ApiCallback {
            override fun onSuccess(data: Any?, code: Int) {
                val gson = Gson()
                listener.onResult(gson.fromJson(gson.toJsonTree(data), LuckyRedGoBean::class.java))
            }

            override fun onFailure(msg: String?, code: Int) = listener.onError(msg)
        }
    }
}
