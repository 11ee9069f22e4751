/*
 * Adapts two lambdas to NetworkClient.RequestCallback.
 */
package com.garrilix.common.network

import com.quateto.mvvm.model.RequestFailModel

/**
 * A request callback made of two lambdas: success gets the result, failed gets what went wrong.
 */
class ResultCallbacks<T>(
    private val success: (T?) -> Unit,
    private val failed: (RequestFailModel) -> Unit
) : NetworkClient.RequestCallback<T> {

    /**
     * Only the data reaches success; code and msg are dropped.
     */
    override fun onSuccess(data: T, code: Int, msg: String?) = success(data)

    /**
     * A null msg becomes an empty string in the RequestFailModel.
     */
    override fun onServerError(isFail: Boolean, code: Int, msg: String?) =
        failed(RequestFailModel(isFail, code, msg ?: ""))
}
