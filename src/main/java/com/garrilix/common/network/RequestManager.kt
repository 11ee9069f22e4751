package com.garrilix.common.network

import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.WithdrawCoinBean
import com.garrilix.common.bean.walk.StepWithdrawResult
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

    /** 提现 (步数, 签到): money (yuan) of the withdraw option withdrawId to the account of payType; prepay 1 only checks */
    fun withdraw(
        uid: String?, money: String?, withdrawId: String?, type: String?, prepay: String?, payType: String?,
        callback: RequestCallback<StepWithdrawResult>?
    ) {
        val params = post("uid" to uid, "money" to money, "withdraw_id" to withdrawId, "type" to type,
            "prepay" to prepay, "pay_type" to payType)
        request(api.stepWithdraw(header, params), callback)
    }

    /** 领金币 of the type (earn_coin) */
    fun requestWithdrawCoin(type: String?, callback: RequestCallback<WithdrawCoinBean>?) {
        request(api.withdrawCoin(header, post("type" to type)), callback)
    }
}
