/*
 * A centered XPopup view that shows a withdrawn amount with a plus sign in front. Its single
 * button dismisses the popup and tells the listener whether btnType was 0. The companion show
 * builds the view, attaches it to an XPopup builder and then shows it.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * 提现成功弹窗: the money of a withdrawal; its button closes it and tells the listener whether the
 * withdrawal goes on (btnType 0).
 */
@SuppressLint("ViewConstructor")
class WithdrawSuccessDialog(
    activity: Activity,
    private val money: String,
    payType: Int,
    private val btnType: Int,
    private val listener: (Boolean) -> Unit
) : CenterPopupView(activity) {

    companion object {
        @JvmStatic
        fun show(activity: Activity, money: String, payType: Int, btnType: Int, listener: (Boolean) -> Unit) {
            val popupView = WithdrawSuccessDialog(activity, money, payType, btnType, listener)
            XPopup.Builder(activity).asCustom(popupView)
            popupView.show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_success_simple

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<TextView>(R.id.tv_withdraw_money).text = "+$money"
        popupImplView.findViewById<TextView>(R.id.tv_withdraw_ok).setOnClickListener {
            dismiss()
            // For example, btnType 0 passes true and any other value, such as 1, passes false. The
            // listener is called after dismiss has been requested.
            listener(btnType == 0)
        }
    }
}
