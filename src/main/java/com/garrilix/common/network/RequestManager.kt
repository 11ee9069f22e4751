/*
 * Gives each owner object its own NetworkClient and offers one method per server endpoint. Each
 * method builds a body, either the uid alone from NetworkParams.getPostData() or named pairs
 * through post. It sends the body with the shared header through the inherited request. The result
 * goes to a ResultCallbacks, or to a Callback wrapped by requestCallback. Managers are kept in a
 * weak map keyed by owner, so the same owner always gets back the same manager while it is alive.
 */
package com.garrilix.common.network

import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.WithdrawCoinBean
import com.garrilix.common.bean.walk.StepWithdrawResult
import com.garrilix.common.bean.WithdrawExtraVideoInfo
import com.garrilix.common.bean.reward.RedRewardResultBean
import com.garrilix.common.bean.walk.ZfbAuthBean
import com.zzxy.httplibrary.RetrofitManager
import unnamed.ApiService2
import com.garrilix.common.bean.chat_group.ChatGroupFeedMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupGetNextRedBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBackBean
import com.garrilix.common.bean.chat_group.ChatGroupNewerRedExpireBean
import com.garrilix.common.bean.chat_group.ChatGroupPageBean
import com.garrilix.common.bean.chat_group.ChatGroupPageRefreshBean
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.common.bean.WithdrawRedBean
import java.util.WeakHashMap

/**
 * The NetworkClient of an owner (a view model): each owner gets its own, so that cancelAll stops
 * only that owner's calls.
 */
class RequestManager private constructor() : NetworkClient() {

    companion object {
        /**
         * Keys are held weakly: once an owner is unreachable elsewhere, its entry can be dropped,
         * and a later lookup makes a new manager. Lookup uses the owner's equals and hashCode, so
         * two equal owners share one manager.
         */
        private val managers = WeakHashMap<Any, RequestManager>()

        /**
         * Synchronized on the companion because WeakHashMap is not thread-safe and getOrPut is a
         * check followed by a put. Without the lock, two threads could each make a manager for the
         * same owner.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(owner: Any): RequestManager = managers.getOrPut(owner) { RequestManager() }

        /**
         * Another name for getInstance, with the same locking.
         */
        @JvmStatic
        fun get(owner: Any): RequestManager = getInstance(owner)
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
        // Here the uid comes from the caller, not from UserManager. Each argument goes in under
        // its snake_case key, so withdrawId is sent as withdraw_id.
        val params = post("uid" to uid, "money" to money, "withdraw_id" to withdrawId, "type" to type,
            "prepay" to prepay, "pay_type" to payType)
        request(api.stepWithdraw(header, params), callback)
    }

    /** 领金币 of the type (earn_coin) */
    fun requestWithdrawCoin(type: String?, callback: RequestCallback<WithdrawCoinBean>?) {
        request(api.withdrawCoin(header, post("type" to type)), callback)
    }

    /** 签到奖励 */
    fun execute(callback: ResultCallbacks<RedRewardResultBean>) {
        request(api.signReward(header, post()), callback)
    }

    /** 额外视频提现的进度 */
    fun requestExtraVideoInfo(type: String, callback: Callback<WithdrawExtraVideoInfo>) {
        // The Callback is wrapped by requestCallback so it can be passed where a RequestCallback
        // is taken.
        request(api.extraVideoInfo(header, post("type" to type)), requestCallback(callback))
    }

    /** 额外视频看完一个 */
    fun refreshProgress(callback: Callback<Any>) {
        request(api.extraVideoProgress(header, post()), requestCallback(callback))
    }

    /** 支付宝授权串 */
    fun alipayAuthStr(callback: ResultCallbacks<ZfbAuthBean>) {
        // This endpoint is on ApiService2, not on api. The service is created through
        // RetrofitManager on every call, with the same header and body form as the other calls.
        request(RetrofitManager.getInstance().create(ApiService2::class.java).getAliPayAuthStr(header, post()), callback)
    }

    /**
     * Adapts a Callback: a success passes through unchanged, and a server error becomes onFail
     * with the same isFail, code and msg.
     */
    private fun <T> requestCallback(callback: Callback<T>) = object : RequestCallback<T> {
        override fun onSuccess(data: T, code: Int, msg: String?) = callback.onSuccess(data, code, msg)

        override fun onServerError(isFail: Boolean, code: Int, msg: String?) = callback.onFail(isFail, code, msg)
    }

    /** Cancels this owner's running calls whose request carries tag; this client tags none, so only cancelAll stops its loads. */
    fun cancel(tag: Any?) = calls.filter { tag != null && it.request().tag() == tag }.forEach { it.cancel() }

    /** 红包群首页: the user, the money and the red-packet groups. */
    fun getDdhlMain(callback: ResultCallbacks<DDHLMainModel.Result>) {
        request(api.ddhlMain(header, NetworkParams.getPostData()), callback)
    }

    /** 聊天群页面: type 1 the latest messages, 2 the earlier ones. */
    fun requestPageData(type: String, groupType: String, callback: ResultCallbacks<ChatGroupPageBean>) {
        // type and groupType are sent exactly as given; nothing here checks that type is 1 or 2.
        request(api.chatGroupPage(header, post("type" to type, "group_type" to groupType)), callback)
    }

    fun refreshPage(callback: ResultCallbacks<ChatGroupPageRefreshBean>) {
        request(api.chatGroupRefresh(header, NetworkParams.getPostData()), callback)
    }

    fun getMessageBack(groupType: String, callback: ResultCallbacks<ChatGroupMessageBackBean>) {
        request(api.chatGroupMessageBack(header, post("group_type" to groupType)), callback)
    }

    fun getOneFeedMessage(callback: ResultCallbacks<ChatGroupFeedMessageBean>) {
        request(api.chatGroupFeedMessage(header, NetworkParams.getPostData()), callback)
    }

    fun getNextRed(groupType: String, callback: ResultCallbacks<ChatGroupGetNextRedBean>) {
        request(api.chatGroupNextRed(header, post("group_type" to groupType)), callback)
    }

    fun takeRedEnvelope(hongbaoId: String, groupType: String, callback: ResultCallbacks<ChatGroupResultBean>) {
        request(api.chatGroupTakeRed(header, post("hongbao_id" to hongbaoId, "group_type" to groupType)), callback)
    }

    fun getNewerRedOutDate(callback: ResultCallbacks<ChatGroupNewerRedExpireBean>) {
        request(api.chatGroupNewerRedExpire(header, NetworkParams.getPostData()), callback)
    }

    /** Whether the group's latest red envelope has expired. */
    fun getRedExpire(callback: ResultCallbacks<ChatGroupNewerRedExpireBean>) {
        request(api.chatGroupRedExpire(header, NetworkParams.getPostData()), callback)
    }

    fun takeNewerRedResult(callback: ResultCallbacks<ChatGroupResultBean>) {
        request(api.chatGroupTakeNewerRed(header, NetworkParams.getPostData()), callback)
    }

    /** 九宫格抽到的红包: its amount and the balance after it. */
    fun request(callback: ResultCallbacks<WithdrawRedBean>) {
        // This overload takes a single argument, so the inner two-argument call goes to the
        // inherited request, not back here.
        request(api.nineLotteryRed(header, NetworkParams.getPostData()), callback)
    }

    fun randomCoin(page: Int, changjing: String, callback: ResultCallbacks<WithdrawCoinBean>) {
        // page is sent as its decimal string, so 2 is sent as "2".
        request(api.randomCoin(header, post("page" to page.toString(), "changjing" to changjing)), callback)
    }
}
