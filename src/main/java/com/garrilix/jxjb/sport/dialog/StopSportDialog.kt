/*
 * Asks the user to confirm ending a workout in a centered XPopup confirm dialog that back presses
 * and outside taps cannot close. Confirm dismisses and then runs the callback, while cancel only
 * dismisses.
 */
package com.garrilix.jxjb.sport.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.jxjb.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class StopSportDialog(context: FragmentActivity, private val confirmCallback: () -> Unit) :
    CenterPopupView(context) {

    private fun confirmClick() {
        dismiss()
        confirmCallback.invoke()
    }

    private fun cancelClick() {
        dismiss()
    }

    /**
     * Returns the confirm popup built here rather than this view, so callers get the popup that is
     * actually on screen.
     */
    override fun show(): BasePopupView {
        val dialog = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false).asConfirm(
                "确认结束运动？",
                "",
                "",
                "",
                { confirmClick() },
                { cancelClick() },
                false,
                R.layout.dialog_stop_sport
            )
        dialog.show()
        return dialog
    }

}
