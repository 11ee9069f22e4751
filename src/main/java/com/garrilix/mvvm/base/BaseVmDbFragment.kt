/*
 * Adds null-safe access to the host, plus checks built on isAdded, the page's view and the host's
 * finishing and destroyed states. hostActivity returns null once the page is detached.
 */
package com.garrilix.mvvm.base

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** A BaseDbFragment page that checks its host before acting on a late answer. */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbFragment<VM, DB>() {

    fun hostActivity(): FragmentActivity? = activity

    /** The host is gone or finishing. */
    fun isActivityGone(): Boolean {
        val host = activity ?: return true
        // Finishing is caught before destruction, so the check stays true the whole way out.
        return host.isFinishing || host.isDestroyed
    }

    /** The page can no longer show anything: detached, without its view, or its host gone. */
    fun isPageInvalid(): Boolean = !isAdded || view == null || isActivityGone()
}
