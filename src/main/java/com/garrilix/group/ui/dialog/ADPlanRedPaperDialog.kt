/*
 * Center popup telling the user how many more groups are needed. It shows a progress bar, a native
 * ad and a confirm button that runs the caller's callback and then closes.
 */
package com.garrilix.group.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.garrilix.common.utils.LookupKeys
import com.garrilix.group.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AdManager2

/**
 * 未满足条件弹窗
 */
class ADPlanRedPaperDialog(
        context: Context,
        private val currentCount: Int,
        private val targetCount: Int,
        private val adPlan: Boolean?,
        private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ad_plan_red_paper
    }

    override fun onCreate() {
        super.onCreate()
        val ivConfirm = findViewById<AppCompatImageView>(R.id.ivConfirm)// 确认
        // Only true selects the ad-plan art; false and null both show the zero-red button.
        ivConfirm.setImageResource(if (adPlan == true) R.drawable.ic_ad_plan_button else R.drawable.ic_zero_red_button)
        ivConfirm.setOnClickListener(this::onConfirmClick)
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(this::onCloseClick)// 关闭

        findViewById<TextView>(R.id.tvContent).text =
                ("再领${targetCount - currentCount}个群" + LookupKeys.getLookupKey4() + "后可" + LookupKeys.getLookupKey30())// 内容

        // 进度条
        val progress = currentCount * 100 / targetCount
        // This is an integer percentage truncated toward zero; for example, 3 of 7 gives 300 / 7 =
        // 42.
        findViewById<ProgressBar>(R.id.progressBar).progress = progress
        val nativeAdContainer = findViewById<FrameLayout>(R.id.flAd) //广告容器
        loadAd(nativeAdContainer)
    }

    private fun loadAd(adContainer: FrameLayout) {
        // The context is cast to Activity, so the dialog must be built with an Activity context,
        // as WithdrawEntryHelper does.
        AdManager2.showAd(
                context as Activity, adContainer,
                LookupKeys.getLookupKey4() + LookupKeys.getLookupKey1() + "未满足弹窗",
                null
        )
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismissal, so it can start navigation while the dialog is still
        // showing.
        confirmCallback.invoke()
        dismiss()
    }

}
