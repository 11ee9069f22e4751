/*
 * Keeps the amount and the account choice in the fragment's arguments, so they survive recreation,
 * and builds the dialog text from them with LookupKeys. The watch button closes the dialog before
 * invoking the callback set through setOnRequestCallback; the close button only dismisses.
 */
package com.common.withdraw.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.common.withdraw.R
import com.garrilix.common.utils.LookupKeys

/**
 * Asks for a reward video before a withdrawal that needs one: the money and the account it goes to;
 * 看视频 closes it and hands over to the page through the request callback.
 */
class AtmWithDrawADDialogFragment : DialogFragment() {
    private var requestCallback: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance() = AtmWithDrawADDialogFragment()
    }

    fun isAdShowing() = dialog?.isShowing == true

    fun show(manager: FragmentManager, tag: String?, money: String, isZfb: Boolean) {
        // Arguments are replaced, not merged, so each call shows only the values passed that time.
        arguments = Bundle().apply {
            putString("money", money)
            putBoolean("isZfb", isZfb)
        }
        show(manager, tag)
    }

    fun setOnRequestCallback(callback: () -> Unit) {
        requestCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_atm_withdraw_ad, container, false)
        // A missing or false isZfb takes the second wording, so only an explicit true selects the
        // LookupKeys prefix.
        val account = if (arguments?.getBoolean("isZfb") == true) "${LookupKeys.getAlipayPrefix()}宝" else "微信"
        view.findViewById<TextView>(R.id.descTv).text =
            "看视频即可${LookupKeys.getActionText()}${arguments?.getString("money")}元到$account"
        view.findViewById<View>(R.id.watchTv).setOnClickListener {
            // dismiss runs first, so the callback starts its work with the dialog already closing.
            dismiss()
            requestCallback?.invoke()
        }
        view.findViewById<View>(R.id.closeIv).setOnClickListener { dismiss() }
        return view
    }
}
