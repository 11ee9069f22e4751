/*
 * Wraps an XPopup confirm dialog built from dialog_log_out_success; show() builds and shows a new
 * popup and returns that popup rather than this view. The true argument hides the cancel button,
 * so confirming is the only exit, and it dismisses and then runs confirmCallback.
 */
package com.common.setting.ui.destroy

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.common.setting.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 注销成功提示
 */
@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit,
) :
    CenterPopupView(context) {
    override fun show(): BasePopupView {
        // isDestroyOnDismiss(false) keeps the popup after dismissal, and hasShadowBg(false) leaves
        // the background undimmed.
        val popupView = XPopup.Builder(context)
            .isDestroyOnDismiss(false)
            .hasShadowBg(false)
            .asConfirm("注销成功", "",
                "", "", {
                    // This calls this object's own dismiss, not that of popupView.
                    dismiss()
                    confirmCallback()
                }, null, true, R.layout.dialog_log_out_success)

        popupView.show()

        return popupView
    }
}
