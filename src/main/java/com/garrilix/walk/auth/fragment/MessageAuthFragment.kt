package com.garrilix.walk.auth.fragment

import androidx.fragment.app.DialogFragment
import com.garrilix.common.utils.PopupHelper
import com.garrilix.common.utils.ToastUtils2

/**
 * The SMS-code page's view, as MessageAuthPresenter drives it: toasts, a loading popup and dismiss.
 */
class MessageAuthFragment : DialogFragment() {

    fun showToast(msg: String?) {
        ToastUtils2.showShort(msg)
    }

    fun showMessage(msg: String?) {
        ToastUtils2.showShort(msg)
    }

    fun showLoading(msg: String, cancelable: Boolean) {
        PopupHelper.show(requireActivity(), msg, cancelable)
    }

    fun hideLoading() {
        PopupHelper.dismiss()
    }
}
