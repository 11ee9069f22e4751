/*
 * Shows an "account cancelled" confirmation popup that only the confirm action can close, then
 * runs the caller's callback.
 */
package com.garrilix.jxcd.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.common.setting.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.Action

@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(
    context: FragmentActivity,
    private val confirmCallback: Action<Unit>
) : CenterPopupView(context) {

    /**
     * show builds and shows a separate XPopup confirm popup and returns it; outside taps and back
     * presses are disabled, and true hides the cancel button.
     */
    override fun show(): BasePopupView {
        return XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asConfirm(
                "注销成功",
                "",
                "",
                "",
                {
                    // The dialog is dismissed first, then confirmCallback runs.
                    dismiss()
                    confirmCallback()
                },
                null,
                true,
                R.layout.dialog_log_out_success
            ).apply { show() }
    }
}
