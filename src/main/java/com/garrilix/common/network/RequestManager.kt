package com.garrilix.common.network

import com.garrilix.common.bean.TargetWithdrawResultBean
import java.util.WeakHashMap

/**
 * The NetworkClient of an owner (a view model): each owner gets its own, so that cancelAll stops
 * only that owner's calls.
 */
class RequestManager private constructor() : NetworkClient() {

    companion object {
        private val managers = WeakHashMap<Any, RequestManager>()

        @JvmStatic
        @Synchronized
        fun getInstance(owner: Any): RequestManager = managers.getOrPut(owner) { RequestManager() }
    }

    /** RTA 目标提现: the money paid out. */
    fun enqueue(callback: ResultCallbacks<TargetWithdrawResultBean>) {
        request(api.rtaWithdraw(header, NetworkParams.getPostData()), callback)
    }
}
