/*
 * Wraps a platform Dialog whose cancelable flag is set at construction and whose content is any
 * view passed to setDialogView. A null activity throws a NullPointerException in the constructor.
 */
package com.garrilix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View

/** A dialog that shows the view it is given. */
class VerifyDialog(activity: Activity?, cancelable: Boolean) : Dialog(activity!!) {
    init {
        setCancelable(cancelable)
    }

    fun setDialogView(view: View) {
        setContentView(view)
    }
}
