/*
 * Requests a random coin result for a page and scene string, and publishes either the result or a
 * failure flag.
 */
package com.garrilix.group.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.WithdrawCoinBean
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.ResultCallbacks
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

open class YunDongCoinViewModel : BaseViewModel() {

    val coinResult = MutableLiveData<WithdrawCoinBean>()

    val loadFailed = MutableLiveData<Boolean>()

    fun requestRandomCoin(page: Int, changjing: String) {
        RequestManager.get(this).randomCoin(
            page, changjing,
            ResultCallbacks(
                { res ->
                    coinResult.value = res
                },
                { failBean ->
                    loadFailed.value = true
                })
        )
    }
}
