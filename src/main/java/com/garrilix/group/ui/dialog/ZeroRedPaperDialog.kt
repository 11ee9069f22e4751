/*
 * Shows a centered popup telling the user their reward balance is zero, with a confirm button, a
 * close button and an ad container. The confirm image depends on useAdPlan, and confirming runs
 * the caller's callback before closing the popup. The ad is requested in onCreate into the flAd
 * frame, labelled with a name built from the same LookupKeys names as the message.
 */
package com.garrilix.group.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.garrilix.common.utils.LookupKeys
import com.garrilix.group.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AdManager2
import unnamed.Action

class ZeroRedPaperDialog(
    context: Context,
    private val useAdPlan: Boolean?,
    private val confirmCallback: Action<Unit>,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_zero_red_paper
    }

    override fun onCreate() {
        super.onCreate()
        // The message reads roughly "Your (reward)(balance) is 0, go claim (reward)(claim)!", with
        // each bracketed word taken from LookupKeys at display time.
        findViewById<TextView>(R.id.textView6)
            ?.text =
            "您的" + LookupKeys.getRewardName() + LookupKeys.getBalanceName() + "为0\n赶紧去领" + LookupKeys.getRewardName() + LookupKeys.getClaimName() + "吧!"
        val ivConfirm = findViewById<AppCompatImageView>(R.id.ivConfirm)
        ivConfirm.setImageResource(
            when {
                // Only an explicit true selects the ad-plan image; both false and null fall
                // through to the zero-balance button.
                useAdPlan == true -> R.drawable.ic_ad_plan_button
                else -> R.drawable.ic_zero_red_button
            }
        )

        ivConfirm
            .setOnClickListener {
                // The callback runs before dismiss, so the caller acts while the popup is still
                // attached.
                confirmCallback()
                dismiss()
            }

        findViewById<AppCompatImageView>(R.id.ivClose)
            .setOnClickListener {
                dismiss()
            }

        val flAd = findViewById<View>(R.id.flAd)
        loadAd(flAd as FrameLayout)
    }

    private fun loadAd(layout: FrameLayout) {
        // The third argument is the ad slot label: reward name, balance name, "0", prompt name and
        // "弹窗" (popup) joined together; the final listener argument is null.
        AdManager2.showAd(
            (context as Activity),
            layout,
            LookupKeys.getRewardName() + LookupKeys.getBalanceName() + "0" + LookupKeys.getPromptName() + "弹窗",
            null
        )
    }
}
