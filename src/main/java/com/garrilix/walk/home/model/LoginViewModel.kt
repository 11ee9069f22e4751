/*
 * Like the RTA withdraw model, it requests the withdraw extra target result and puts the response
 * bean in withdrawResult on success, or null on failure.
 */
package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.ResultCallbacks

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LoginViewModel : BaseViewModel() {

    //提现额外目标的数据信息
    val withdrawResult = MutableLiveData<TargetWithdrawResultBean?>()


    fun requestTargetWithdrawResult() {
        // A failure posts null to withdrawResult.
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
