/*
 * Builds and shows an XPopup confirm dialog from dialog_log_out_tips that warns the account will
 * be deleted within 15 days and that the app's data will be cleared. The false argument keeps the
 * cancel button visible, and show() returns the new popup rather than this view.
 */
package com.common.setting.ui.destroy

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.common.setting.R
import com.garrilix.common.utils.LookupKeys
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 注销账号确认提示
 */
@SuppressLint("ViewConstructor")
class LogOutTipsDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit,
) :
    CenterPopupView(context) {
    override fun show(): BasePopupView {
        // The message inserts the app name twice through LookupKeys.getAppName().
        val popupView = XPopup.Builder(context)
            .asConfirm(
                "注销账号",
                "您正在操作${LookupKeys.getAppName()}注销申请，15天内您的账号将被注销成功。注销完成后，该设备无法再次注册使用App，"
                        + "${LookupKeys.getAppName()}内所有信息也将被一起清空，请您谨慎操作。",
                "",
                "",
                {
                    // Runs only on confirm; cancel has a null listener, so cancelling never
                    // reaches confirmCallback and no deletion request is sent.
                    dismiss()
                    confirmCallback()
                },
                null,
                false,
                R.layout.dialog_log_out_tips
            )

        popupView.show()

        return popupView
    }
}
