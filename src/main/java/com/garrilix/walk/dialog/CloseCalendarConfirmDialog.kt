/*
 * A confirmation popup that binds its layout to a ButtonHandler: confirming dismisses and then
 * runs confirmListener, while the other action only dismisses.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogCloseCalendarConfirmBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class CloseCalendarConfirmDialog(
    mContext:Context,
    private val confirmListener : () -> Unit
) : CenterPopupView(mContext) {

    private var binding: DialogCloseCalendarConfirmBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_close_calendar_confirm
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView exists only after super.onCreate inflates the layout, so binding must
        // follow it.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.setListener(ButtonHandler())
    }

    inner class ButtonHandler {
        fun onConfirm() {
            dismiss()
            confirmListener.invoke()
        }

        fun dismissDialog(){
            dismiss()
        }
    }
}
