/*
 * Sends a sign reward report and loads a reward result bean into LiveData. The report's callback
 * is empty, so its outcome is dropped.
 */
package com.garrilix.walk.reward.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quateto.mvvm.model.RequestFailModel
import com.garrilix.common.bean.reward.RedRewardResultBean
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.ResultCallbacks
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver
import unnamed.UserRepository

class SignRewardViewModel : BaseViewModel() {

    /**
     * Set on success to the returned bean and on failure to null, so observers must read null as a
     * failed request rather than an empty reward.
     */
    val resultLiveData = MutableLiveData<RedRewardResultBean?>()

    //签到奖励上报
    fun reportSignReward() {
        val data = UserRepository()
        data.report(CallbackObserver {})
    }

    fun requestSignRewardResult() {
        // The request is bound to this view model through getInstance(this); the two lambdas are
        // the success and failure handlers.
        RequestManager.getInstance(this)
            .execute(ResultCallbacks({ bean: RedRewardResultBean? ->
                resultLiveData.value = bean
            }, { _: RequestFailModel ->
                resultLiveData.value = null
            }))
    }
}
