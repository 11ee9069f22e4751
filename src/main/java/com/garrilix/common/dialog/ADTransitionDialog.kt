/*
 * Shows a centered popup with an optional message, then after a fixed delay closes it and runs the
 * given action. show builds the popup, attaches it to an XPopup builder and shows it; onCreate
 * fills in the message and onShow starts the timer.
 */
package com.garrilix.common.dialog

import android.app.Activity
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import unnamed.Action

/**
 * The short notice before a reward ad ("正在为您发放…"): shown for [DELAY_MS], then it closes and
 * runs the action (the ad).
 */
class ADTransitionDialog(
    activity: Activity,
    private val message: String?,
    private val action: Action<Unit>
) : CenterPopupView(activity) {

    companion object {
        /**
         * 1.5 seconds pass between the popup showing and the action running.
         */
        const val DELAY_MS = 1500L

        @JvmStatic
        @JvmOverloads
        fun show(activity: Activity, message: String? = null, action: Action<Unit>) {
            val popupView = ADTransitionDialog(activity, message, action)
            // Applies the builder's settings to the popup before show is called on it.
            XPopup.Builder(activity).asCustom(popupView)
            popupView.show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_ad_transition

    override fun onCreate() {
        super.onCreate()
        // A null or empty message keeps the layout's own text.
        if (!message.isNullOrEmpty()) popupImplView.findViewById<TextView>(R.id.tv_transition_msg).text = message
    }

    override fun onShow() {
        super.onShow()
        // Dismisses first, then runs the action, so the action starts once the popup has begun
        // closing.
        handler.postDelayed({
            dismiss()
            action()
        }, DELAY_MS)
    }
}
