/*
 * Sends one active post-data request and only logs whether it succeeded or failed; nothing is
 * published to observers. The request object is shared between the request method and onCleared,
 * which cancels everything it started when the ViewModel is destroyed.
 */
package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.NetworkClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.LogUtil
import unnamed.PostDataRequest

class NewcomerRedPacketViewModel : BaseViewModel() {
    /**
     * Created on first use; because onCleared reads it, the lazy value is built at teardown even
     * if no request was ever made.
     */
    private val request by lazy { PostDataRequest() } // 主动请求任务

    override fun onCleared() {
        super.onCleared()
        request.cancelAll()
    }

    // 主动请求
    fun checkIsShownDialog() {
        // The callback only writes a log line in both outcomes, so callers learn nothing from this
        // call.
        request.requestPostData(object :
            NetworkClient.RequestCallback<Any> {
            override fun onSuccess(data: Any, code: Int, msg: String?) {
                LogUtil.logError("NewcomerRedPacketViewModel", "requestIsShownDialog success")
            }

            override fun onServerError(isFail: Boolean, code: Int, msg: String?) {
                LogUtil.logError("NewcomerRedPacketViewModel", "requestIsShownDialog fail")
            }
        })
    }

    private val isReceiveRedPacket = MutableLiveData<Any>()
}
