/*
 * Shows the SMS login form, whose buttons pass the current field text to a MessageAuthPresenter.
 * The presenter calls back into the toast and loading methods here. dismiss also finishes the host
 * activity when the fragment is embedded rather than shown as a dialog.
 */
package com.garrilix.walk.auth.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.garrilix.common.utils.PopupHelper
import com.garrilix.common.utils.ToastUtils2
import com.garrilix.walk.R
import unnamed.MessageAuthPresenter

/**
 * The SMS-code page: a phone, a code sent to it, and the check of both, through MessageAuthPresenter,
 * which drives the page's toasts, loading popup and dismiss. Shown as a page, dismiss closes it.
 */
class MessageAuthFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_message_auth, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter gets this fragment so it can call showToast, showLoading, hideLoading and
        // dismiss. A new one is made each time the view is created.
        val presenter = MessageAuthPresenter(requireActivity(), this)
        val phone = view.findViewById<EditText>(R.id.et_phone)
        val code = view.findViewById<EditText>(R.id.et_code)
        // The fields are read when the button is tapped, not when the listener is set, so the
        // latest input is sent.
        view.findViewById<View>(R.id.btn_get_code).setOnClickListener { presenter.requestVerifyCode(phone.text.toString()) }
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener { presenter.login(phone.text.toString(), code.text.toString()) }
    }

    override fun dismiss() {
        super.dismiss()
        // showsDialog is false when the fragment sits in an activity's layout, where closing it
        // means finishing that activity. activity is null-checked because the fragment may already
        // be detached.
        if (!showsDialog) activity?.finish()
    }

    fun showToast(msg: String?) {
        ToastUtils2.showShort(msg)
    }

    /**
     * Shows the same short toast as showToast.
     */
    fun showMessage(msg: String?) {
        ToastUtils2.showShort(msg)
    }

    fun showLoading(msg: String, cancelable: Boolean) {
        // requireActivity throws if the fragment is no longer attached.
        PopupHelper.show(requireActivity(), msg, cancelable)
    }

    fun hideLoading() {
        PopupHelper.dismiss()
    }
}
