// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: only what this app calls.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Empty here, unlike JetpackMvvm's BaseViewModel, which also carries loading-dialog events.
 */
open class BaseViewModel : ViewModel()
