/*
 * Adapts NetworkClient request callbacks to a ValueCallback2 listener. startRequest hands this
 * wrapper and the step string to its own NetworkClient. A server error reaches the listener as
 * onFailure(errMsg, errCode), and a success as onSuccess(data, status), and each callback also
 * writes its values to the error log.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient
import unnamed.LogUtil
import unnamed.ValueCallback2

/**
 * 请求结果回调包装类
 */
class RequestCallbackWrapper(private val listener: ValueCallback2<Any>) : NetworkClient.RequestCallback<Any> {
    private val tag = RequestCallbackWrapper::class.java.simpleName
    /**
     * Each wrapper creates and keeps its own client, which is used only by startRequest.
     */
    private val client = NetworkClient()


    /**
     * 请求错误回调信息
     */
    override fun onServerError(serverError: Boolean, errCode: Int, errMsg: String?) {
        // The listener is told before the log line is written, so it receives the failure even if
        // logging throws.
        listener.onFailure(errMsg, errCode)
        LogUtil.logError(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    /**
     * 请求成功的回调
     */
    override fun onSuccess(data: Any, status: Int, msg: String?) {
        LogUtil.logError(tag, "status = $status msg = $msg")
        listener.onSuccess(data, status)
    }

    /**
     * 请求入口
     */
    fun startRequest(step: String) {
        // Passes this wrapper as the callback, so the request's outcome comes back through
        // onServerError or onSuccess.
        client.request(this, step)
    }
}
