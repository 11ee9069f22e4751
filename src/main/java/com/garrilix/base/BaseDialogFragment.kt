/*
 * A base for dialogs whose subclass supplies a layout id and sets up the inflated view in
 * initView, and which report their close as an EventBus event.
 */
package com.garrilix.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.greenrobot.eventbus.EventBus
import unnamed.ValueHolder

/**
 * A dialog built from [getLayoutId]'s layout and set up in [initView]. [adSlotId] names the ad
 * scene of the dialog.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Set in onAttach by casting the context, so a host that is not an Activity throws
     * ClassCastException there, and reading it before attach throws.
     */
    lateinit var mActivity: Activity

    var adSlotId: String? = null

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView(view: View)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog places the returned view itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /** Closes the dialog and posts [result] with the dialog's tag on EventBus. */
    fun dismissWithEvent(result: Boolean) {
        // Posted before the dismissal; the fragment's tag lets a subscriber tell which dialog
        // answered.
        EventBus.getDefault().post(ValueHolder(tag, result))
        dismissAllowingStateLoss()
    }
}
