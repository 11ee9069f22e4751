/*
 * A centered popup that shows an HTML tip in tv_content of a layout the caller chooses. The open
 * button dismisses the popup and then runs the confirm callback; the cancel button only dismisses
 * it.
 */
package com.garrilix.permission.dialog

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView

import com.garrilix.permission.R
import com.lxj.xpopup.core.CenterPopupView

class PermissionHintDialog(
    context: Context,
    private val tip:String,
    private val confirmCallback: () -> Unit,
    private val layoutId:Int
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return layoutId
    }

    override fun onCreate() {
        super.onCreate()

        // Each view lookup is null-safe, so a custom layout can leave out any of these ids.
        findViewById<TextView>(R.id.tv_content)?.let {
            it.text = Html.fromHtml(
                tip,
                Html.FROM_HTML_MODE_COMPACT
            )
        }
        findViewById<View>(R.id.tvOpen)?.setOnClickListener {
            dismiss()
            confirmCallback.invoke()
        }

        findViewById<View>(R.id.tvCancel)?.setOnClickListener {
            dismiss()
        }
    }
}
