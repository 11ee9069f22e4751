// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: only what this app calls.
package me.hgj.jetpackmvvm.network.manager

import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/** The network state as the app last heard it. */
class NetState(val isSuccess: Boolean = true)

/** Holds the app-wide network state event; whoever watches connectivity posts to it. */
class NetworkStateManager private constructor() {

    val mNetworkStateCallback = EventLiveData<NetState>()

    companion object {
        val instance: NetworkStateManager by lazy { NetworkStateManager() }
    }
}
