/*
 * Fetches coin-withdrawal data for a given type and publishes the result through coinData for the
 * screen to observe. Errors are ignored, so coinData keeps its previous value, or stays unset,
 * when a request fails.
 */
package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.WithdrawCoinBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.RequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

open class WithdrawCoinViewModel : BaseViewModel() {
    /**
     * Holds only the latest successful response; each success replaces it.
     */
    val coinData = MutableLiveData<WithdrawCoinBean>()

    // 提币
    fun fetchWithdrawCoin(type: String) {
        RequestManager.getInstance(this)
            .requestWithdrawCoin(type, object :
                NetworkClient.RequestCallback<WithdrawCoinBean> {
                override fun onSuccess(data: WithdrawCoinBean, code: Int, msg: String?) {

                    // Assigning value rather than posting it means this callback has to arrive on
                    // the main thread.
                    coinData.value = data

                }

                override fun onServerError(isFail: Boolean, code: Int, msg: String?) {

                }
            })

    }
}
