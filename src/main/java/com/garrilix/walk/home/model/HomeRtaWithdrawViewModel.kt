/*
 * Sends one request for the withdraw extra target result and publishes the outcome in
 * withdrawResult. On success observers receive the response bean, and on failure they receive
 * null, so a null value means the request failed.
 */
package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.ResultCallbacks

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * RTA提现功能数据处理类
 */
class HomeRtaWithdrawViewModel : BaseViewModel() {

    //提现额外目标的数据信息
    val withdrawResult = MutableLiveData<TargetWithdrawResultBean?>()


    /**
     * 获取提现额外目标的结果
     */
    fun requestTargetWithdrawResult() {
        // Each call queues a separate request, and whichever callback runs last decides the value
        // that observers see.
        RequestManager.getInstance(this).enqueue(
            ResultCallbacks<TargetWithdrawResultBean>(
                success = { responseBean ->
                    withdrawResult.value = responseBean
                },
                failed = {
                    withdrawResult.value = null
                })
        )
    }
}
