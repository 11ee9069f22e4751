package com.garrilix.common.network

import com.garrilix.common.bean.AppConfigBean
import com.zzxy.httplibrary.QdResponse
import com.zzxy.httplibrary.RetrofitManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Makes the backend calls and hands each result to the caller's callback on the main thread,
 * then to the callbacks added with [addCallback].
 */
open class NetworkClient {

    interface RequestCallback<T> {
        /** The server answered code 200 with a result. */
        fun onSuccess(data: T, code: Int, msg: String?)

        /** isFail is true when no answer came; otherwise the server answered another code. */
        fun onServerError(isFail: Boolean, code: Int, msg: String?)
    }

    private val callbacks = mutableListOf<RequestCallback<Any?>>()
    private val api: NetworkApi by lazy { RetrofitManager.getInstance().create(NetworkApi::class.java) }

    @Suppress("UNCHECKED_CAST")
    fun addCallback(callback: RequestCallback<*>) {
        callbacks.add(callback as RequestCallback<Any?>)
    }

    /** 获取 app 配置 */
    fun request(callback: RequestCallback<AppConfigBean>) {
        request(api.getAppConfig(NetworkParams.makeHeader(true, false), NetworkParams.getPostData()), callback)
    }

    fun <T> request(call: Call<QdResponse<T>>, callback: RequestCallback<T>?) {
        call.enqueue(object : Callback<QdResponse<T>> {
            override fun onResponse(call: Call<QdResponse<T>>, response: Response<QdResponse<T>>) {
                val body = response.body()
                val result = body?.result
                if (body != null && body.isSuccess && result != null) {
                    callback?.onSuccess(result, body.code, body.msg)
                    callbacks.forEach { it.onSuccess(result, body.code, body.msg) }
                } else {
                    val code = body?.code ?: response.code()
                    val msg = body?.msg ?: response.message()
                    callback?.onServerError(false, code, msg)
                    callbacks.forEach { it.onServerError(false, code, msg) }
                }
            }

            override fun onFailure(call: Call<QdResponse<T>>, t: Throwable) {
                callback?.onServerError(true, -1, t.message)
                callbacks.forEach { it.onServerError(true, -1, t.message) }
            }
        })
    }
}
