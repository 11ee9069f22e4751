/*
 * Shows a dialog whose message is passed in through the fragment arguments, with two buttons. Each
 * button dismisses the dialog and then calls its own callback method, and every dismissal, by
 * button or otherwise, ends with onFinish. The callback lives only in a field and is not part of
 * the arguments, so it must be set before the dialog can be tapped or closed.
 */
package com.garrilix.walk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrilix.walk.R
import unnamed.DialogCallback

/**
 * The reading reward: the reward's message, its reward video (double) and its plain video; closing it
 * tells the callback that it is done.
 */
class DpRewardDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_MSG = "msg"

        @JvmStatic
        fun newInstance() = DpRewardDialogFragment()
    }

    private var callback: DialogCallback? = null

    fun setCallback(callback: DialogCallback) {
        this.callback = callback
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun show(manager: FragmentManager, tag: String, msg: String?) {
        // The message goes into the arguments rather than a field, so onCreateView still finds it
        // after the system recreates the fragment. A null msg leaves the TextView empty.
        arguments = Bundle().apply { putString(KEY_MSG, msg) }
        show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_dp_reward, container, false)
        view.findViewById<TextView>(R.id.tv_dp_reward_msg).text = arguments?.getString(KEY_MSG)
        view.findViewById<View>(R.id.tv_dp_reward_video).setOnClickListener {
            // Every dismissal reaches onDismiss, so a tap ends in both this callback and onFinish.
            dismiss()
            callback?.onRewardVideo()
        }
        view.findViewById<View>(R.id.tv_dp_reward_normal).setOnClickListener {
            dismiss()
            callback?.onNormalVideo()
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs whichever way the dialog closes, including back presses, so onFinish is the one
        // signal that the dialog is gone.
        callback?.onFinish()
    }
}
