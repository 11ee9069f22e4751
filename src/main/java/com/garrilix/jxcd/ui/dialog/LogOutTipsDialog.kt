/*
 * Shows a warning popup before an account cancellation is submitted, and runs the caller's
 * callback once the user confirms.
 */
package com.garrilix.jxcd.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.common.setting.R
import com.garrilix.common.utils.LookupKeys
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.Action

@SuppressLint("ViewConstructor")
class LogOutTipsDialog(
    context: FragmentActivity,
    private val confirmCallback: Action<Unit>
) : CenterPopupView(context) {

    override fun show(): BasePopupView {
        // The builder keeps its default settings, so unlike the success popup, this one can be
        // dismissed by tapping outside or pressing back.
        return XPopup.Builder(context)
            .asConfirm(
                "注销账号",
                "您正在操作"+ LookupKeys.getAppName()+"注销申请，15天内您的账号将被注销成功。注销完成后，该设备无法再次注册使用App，"+ LookupKeys.getAppName()+"内所有信息也将被一起清空，请您谨慎操作。",
                "",
                "",
                {
                    dismiss()
                    // Passing false keeps the cancel button visible. As in the success popup,
                    // dismiss runs before the callback.
                    confirmCallback()
                },
                null,
                false,
                R.layout.dialog_log_out_tips
            ).apply { show() }
    }
}
