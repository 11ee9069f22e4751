/*
 * Confirmation popup for withdrawing privacy consent: it fills in its description text, wires the
 * cancel and confirm buttons, and reports only a confirm to its caller.
 */
package com.common.setting.ui.dialog

import android.content.Context
import android.widget.TextView
import androidx.annotation.NonNull
import com.common.setting.R
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView

class WithdrawPrivacyDialog(
    @NonNull context: Context,
    private val confirmCallback: (Boolean) -> Unit
) : CenterPopupView(context) {

    private fun onDismissClick() {
        dismiss()
    }
    private fun onConfirmClick() {
        // The caller only ever receives true, before the dialog dismisses; cancelling dismisses
        // without invoking confirmCallback.
        confirmCallback.invoke(true)
        dismiss()
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_confirm
    }

    override fun onCreate() {
        super.onCreate()
        // Views are looked up here, after super.onCreate has inflated the layout from
        // getImplLayoutId.
        val desTv: TextView = findViewById(R.id.tv_sub_title)
        desTv.text = "如您撤回隐私协议，将无法体验\n 星河运动的全部功能"
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener { onDismissClick() }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener { onConfirmClick() }
    }
    override fun getPopupHeight(): Int = 0
    override fun getPopupWidth(): Int = 0
}
