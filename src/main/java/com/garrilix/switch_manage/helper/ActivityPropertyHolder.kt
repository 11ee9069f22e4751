/*
 * Keeps a weak reference to the last activity passed to attach, and lays an inflated entry view
 * over that activity's content layout. Tapping the entry opens a SwitchManageDialog in an XPopup
 * and passes the action through to it.
 */
package com.garrilix.switch_manage.helper

import android.app.Activity
import android.view.ViewGroup
import com.garrilix.switch_manage.databinding.SwitchManageLayoutEntryBinding
import com.garrilix.switch_manage.reference.KWeakReference
import com.garrilix.switch_manage.ui.dialog.SwitchManageDialog
import com.lxj.xpopup.XPopup

class ActivityPropertyHolder {
    private var mActivity by KWeakReference<Activity>()

    /** Lays the entry over the activity's content once; a tap on it opens the switch dialog. */
    fun attach(activity: Activity, action: (() -> Unit)?) {
        // Repeat calls with the same live activity add no second entry; once that activity is
        // collected, the reference reads null and attach runs again.
        if (mActivity === activity) return
        mActivity = activity
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val entry = SwitchManageLayoutEntryBinding.inflate(activity.layoutInflater, content, false).root
        entry.setOnClickListener {
            XPopup.Builder(activity).asCustom(SwitchManageDialog(activity, action)).show()
        }
        content.addView(entry)
    }
}
