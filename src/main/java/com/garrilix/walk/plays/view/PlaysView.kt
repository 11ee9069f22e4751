/*
 * The video red packet list. showRedPacket redraws the packets. A tap plays an ad, and then,
 * rewarded or not, a ready packet goes to presenter.onTaskTimeout and a locked one to UnlockModel,
 * whose success reloads the list. When the presenter delivers anything other than the plain list
 * load, the gold won is shown and WalkSyncer fetches the gold again, which lands in
 * onGoldReceived. The page's ad slot loads at construction from the intent's "url".
 */
package com.garrilix.walk.plays.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATAdInfo
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.BannerAdInfo
import com.garrilix.common.bean.walk.HongBaoBeanList
import com.garrilix.common.utils.ToastUtils2
import com.garrilix.walk.R
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.BannerAdCallback
import unnamed.GoldRequestCallback
import unnamed.PageAdModel
import unnamed.PlaysViewListener
import unnamed.ResultCallback2
import unnamed.UnlockModel
import unnamed.UserManager
import unnamed.VideoTaskPresenter
import unnamed.WalkSyncer

/**
 * The video red packets: a ready one opens after a reward video, a locked one is unlocked by a video; the gold
 * taken is synced, and the page's ad slot shows its ad.
 */
class PlaysView(
    private val activity: FragmentActivity,
    private val presenter: VideoTaskPresenter,
    private val listener: PlaysViewListener
) : BannerAdCallback, GoldRequestCallback {
    val view: View = LayoutInflater.from(activity).inflate(R.layout.view_plays, null)
    private val packets: LinearLayout = view.findViewById(R.id.ll_hby_packets)
    private val message: TextView = view.findViewById(R.id.tv_hby_message)
    /**
     * This view is WalkSyncer's callback, so gold answers arrive in onGoldReceived and onError.
     */
    private val walkSyncer = WalkSyncer(activity, this)
    private val unlockModel = UnlockModel(object : ResultCallback2<Any?> {
        // A successful unlock reloads the list so the packet shows its new status.
        override fun onSuccess(data: Any?, code: Int) = presenter.loadHongBaoList()

        override fun onError(msg: String?, code: Int) = onResult(code, msg)
    })

    init {
        view.findViewById<View>(R.id.tv_hby_close).setOnClickListener { listener.onClose() }
        // Loaded once at construction for the slot "hby"; the url extra is null if the intent has
        // none.
        PageAdModel(this).loadAds("hby", activity.intent.getStringExtra("url"))
    }

    fun showRedPacket(list: HongBaoBeanList, taskId: Int) {
        packets.removeAllViews()
        list.list.forEach { packet ->
            packets.addView(TextView(activity).apply {
                // Status 0 is locked, 1 is ready and any other value is taken. For example, status
                // 1 with gold 20 shows "领取20金币红包".
                text = when (packet.status) {
                    0 -> "看视频解锁红包"
                    1 -> "领取${packet.gold}金币红包"
                    else -> "已领取${packet.gold}金币"
                }
                setBackgroundResource(if (packet.status == 1) R.drawable.bg_shape_red_8 else R.drawable.bg_shape_white_8)
                setPadding(24, 24, 24, 24)
                // The status is captured when the list is drawn, and a tap uses that status until
                // the list is redrawn.
                setOnClickListener { open(packet.id, packet.status) }
            })
        }
        // LIST_TYPE marks a plain list load. Any other taskId means a packet was just opened, so
        // the gold is shown and synced.
        if (taskId != LIST_TYPE) {
            message.text = "恭喜获得${list.gold}金币"
            walkSyncer.sync("hby")
        }
    }

    private fun open(id: Int, status: Int) {
        // Status 2 ignores the tap; every other status plays an ad first, named by whether the
        // packet is ready.
        if (status == 2) return
        AdManager2.showAd(activity, if (status == 1) "红包雨视频" else "红包雨解锁", object : AdListener {
            override fun onAdReward(info: ATAdInfo?) = take(id, status)

            // A failed ad still goes on to take or unlock the packet.
            override fun onAdFailed(code: String?, msg: String?) = take(id, status)
        })
    }

    private fun take(id: Int, status: Int) {
        // Only a ready packet passes its id on; a locked one is unlocked for the user with the
        // fixed argument "1".
        if (status == 1) presenter.onTaskTimeout(id) else unlockModel.requestUnlock(UserManager.getInstance().uid, "1")
    }

    /**
     * taskId is ignored; the message is shown in the page and as a toast.
     */
    fun onResult(taskId: Int, msg: String?) {
        message.text = msg
        ToastUtils2.showShort(msg)
    }

    override fun onGoldReceived(goldBean: GoldBean, message: String?) {
        view.findViewById<TextView>(R.id.tv_hby_gold).text = "我的金币：${goldBean.gold}"
    }

    /**
     * Gold sync errors reuse onResult with taskId 0.
     */
    override fun onError(error: String?) = onResult(0, error)

    override fun onSuccess(b: List<BannerAdInfo>) {
        // Only the first ad is used; an empty list leaves the banner hidden.
        val ad = b.firstOrNull() ?: return
        view.findViewById<TextView>(R.id.tv_hby_banner).apply {
            text = ad.title
            visibility = View.VISIBLE
        }
    }

    override fun onFail(errorCode: Int, message: String?) {}

    fun onResume() {}

    fun onPause() {}

    fun restoreState(savedInstanceState: Bundle) {}

    private companion object {
        /** The type VideoTaskPresenter.loadHongBaoList asks for. */
        const val LIST_TYPE = 102
    }
}
