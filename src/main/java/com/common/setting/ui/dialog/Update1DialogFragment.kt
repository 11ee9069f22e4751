/*
 * Shows the update dialog from the UpdateInfoBean passed to showWithInfo and reports its two
 * buttons to the ActionCallback set through setListener. Both are held only in fields, so they
 * must be supplied on the instance before it is shown.
 */
package com.common.setting.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.common.setting.R
import com.garrilix.common.bean.UpdateInfoBean
import unnamed.ActionCallback

/**
 * The new-version dialog: the version name and its notes, update or later. A forced update hides
 * "later" and cannot be closed otherwise.
 */
class Update1DialogFragment : DialogFragment() {

    private var info: UpdateInfoBean? = null
    private var listener: ActionCallback? = null

    fun setListener(listener: ActionCallback) {
        this.listener = listener
    }

    fun showWithInfo(manager: FragmentManager, tag: String, info: UpdateInfoBean) {
        // info must be set before show is called, because onCreateView, which reads it, runs only
        // after show has queued the fragment.
        this.info = info
        show(manager, tag)
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without its info and listener: close instead of showing an empty dialog.
        if (savedInstanceState != null && info == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_update, container, false)
        // Only is_force equal to 1 counts as forced. A null info gives false, and so a cancelable
        // dialog.
        val forced = info?.is_force == 1
        isCancelable = !forced
        view.findViewById<TextView>(R.id.tv_update_title).text = "发现新版本 v${info?.versionname}"
        // Neither button dismisses the dialog itself; closing it is left to the callback, for
        // example through dismissDialog.
        view.findViewById<TextView>(R.id.tv_update_confirm).setOnClickListener { listener?.onConfirm() }
        view.findViewById<TextView>(R.id.tv_update_cancel).apply {
            visibility = if (forced) View.GONE else View.VISIBLE
            setOnClickListener { listener?.onCancel() }
        }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance() = Update1DialogFragment()
    }
}
