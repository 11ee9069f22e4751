package com.garrilix.common.network

import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.chat_group.ChatGroupRandomMessageBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.DpRewardData
import com.garrilix.common.bean.walk.RewardVideoBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.TabConfigList
import com.garrilix.common.bean.walk.WithdrawResult
import com.zzxy.httplibrary.QdResponse
import com.zzxy.httplibrary.RetrofitManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.TreeMap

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
    private val calls = mutableListOf<Call<*>>()
    protected val api: NetworkApi by lazy { RetrofitManager.getInstance().create(NetworkApi::class.java) }

    @Suppress("UNCHECKED_CAST")
    fun addCallback(callback: RequestCallback<*>) {
        callbacks.add(callback as RequestCallback<Any?>)
    }

    /** 获取 app 配置 */
    fun request(callback: RequestCallback<AppConfigBean>) {
        request(api.getAppConfig(NetworkParams.makeHeader(true, false), NetworkParams.getPostData()), callback)
    }

    /** The post data of these params (and the user's uid). */
    protected fun post(vararg params: Pair<String, String?>): Map<String, String> =
        NetworkParams.getPostData(TreeMap(params.associate { it.first to (it.second ?: "") }))

    protected val header: String get() = NetworkParams.makeHeader(true, false)

    /** 上报步数 */
    fun request(callback: RequestCallback<Any>?, step: String?) {
        request(api.reportStep(header, post("step" to step)), callback)
    }

    /** 签到 */
    fun signIn(type: String?, callbackInfo: String?, callback: RequestCallback<SignRewardBean>?) {
        request(api.signIn(header, post("type" to type, "callback_info" to callbackInfo)), callback)
    }

    /** 步数兑换金币 */
    fun postExchangeSteps(uid: String?, type: String?, callback: RequestCallback<Any>?) {
        request(api.exchangeSteps(header, post("uid" to uid, "type" to type)), callback)
    }

    /** 领取微信红包 */
    fun postRedPacket(uid: String?, aliPhone: String?, gold: String?, callback: RequestCallback<Any>?) {
        request(api.redPacket(header, post("uid" to uid, "ali_phone" to aliPhone, "gold" to gold)), callback)
    }

    /** 阅读奖励 */
    fun fetchDpReward(uid: String?, aid: String?, type: String?, callback: RequestCallback<DpRewardData>?) {
        request(api.dpReward(header, post("uid" to uid, "aid" to aid, "type" to type)), callback)
    }

    /** 任务奖励 */
    fun fetchTaskDpReward(
        uid: String?, type: String?, activityCountType: String?, callback: RequestCallback<DpRewardData>?
    ) {
        val params = post("uid" to uid, "type" to type, "activity_count_type" to activityCountType)
        request(api.taskDpReward(header, params), callback)
    }

    /** 首页头部任务 */
    fun getMainTasks(uid: String?, callback: RequestCallback<Any>?) {
        request(api.mainTasks(header, post("uid" to uid)), callback)
    }

    /** 视频广告配置 */
    fun getRewardVideo(uid: String?, type: String?, callback: RequestCallback<RewardVideoBean>?) {
        request(api.rewardVideo(header, post("uid" to uid, "type" to type)), callback)
    }

    /** 按类型取数据 */
    fun postData(uid: String?, type: String?, callback: RequestCallback<Any>?) {
        request(api.postData(header, post("uid" to uid, "type" to type)), callback)
    }

    /** 底部 tab 配置 */
    fun getTabConfig(position: String?, callback: RequestCallback<TabConfigList>?) {
        request(api.tabConfig(header, post("position" to position)), callback)
    }

    /** 提现申请 */
    fun postWithdraw(callback: RequestCallback<Any>?) {
        request(api.withdraw(header, NetworkParams.getPostData()), callback)
    }

    /** 提现记录 */
    fun getWithdrawRecords(uid: String?, type: String?, callback: RequestCallback<Any>?) {
        request(api.withdrawRecords(header, post("uid" to uid, "type" to type)), callback)
    }

    /** 上报用户操作 */
    fun reportAction(
        uid: String?, taskId: String?, eventName: String?, eventType: String?, stayTime: String?,
        callback: RequestCallback<Any>?
    ) {
        val params = post("uid" to uid, "task_id" to taskId, "event_name" to eventName,
            "event_type" to eventType, "stay_time" to stayTime)
        request(api.reportAction(header, params), callback)
    }

    /** 回调请求 */
    fun postCallbackRequest(version: String?, sign: String?, time: String?, callback: RequestCallback<Any>?) {
        // sent as callback_sign: the request envelope adds its own "sign"
        val params = post("version" to version, "callback_sign" to sign, "time" to time)
        request(api.callbackRequest(header, params), callback)
    }

    /** 绑定微信: the WeChat user of sns/userinfo, sex as "男" or "女" */
    fun bindWechat(
        uid: String?, unionid: String?, openid: String?, nickname: String?, headimgurl: String?, sex: String?,
        province: String?, city: String?, callback: RequestCallback<Any>?
    ) {
        val params = post("uid" to uid, "unionid" to unionid, "openid" to openid, "nickname" to nickname,
            "headimgurl" to headimgurl, "sex" to sex, "province" to province, "city" to city)
        request(api.bindWechat(header, params), callback)
    }

    /** 提现: money (yuan) of the withdraw option withdrawId to the account of payType (1 微信, 2 支付宝); prepay 1 only checks */
    fun submitWithdraw(
        withdrawId: String?, money: String?, prepay: String?, type: String?, payType: String?,
        callback: RequestCallback<WithdrawResult>?
    ) {
        val params = post("withdraw_id" to withdrawId, "money" to money, "prepay" to prepay, "type" to type,
            "pay_type" to payType)
        request(api.submitWithdraw(header, params), callback)
    }

    /** 易盾验证码二次校验 */
    fun verifyCaptcha(uid: String?, validate: String?, captchaId: String?, callback: RequestCallback<YiDunVerifyBean>?) {
        request(api.verifyCaptcha(header, post("uid" to uid, "validate" to validate, "captcha_id" to captchaId)), callback)
    }

    /** 易盾验证码失败上报 */
    fun reportVerifyError(uid: String?, callback: RequestCallback<YiDunVerifyErrorBean>?) {
        request(api.reportVerifyError(header, post("uid" to uid)), callback)
    }

    /** 易盾一键本机校验: the token and access code of the one-click check */
    fun verifyPhone(uid: String?, token: String?, accessCode: String?, callback: RequestCallback<Any>?) {
        request(api.verifyPhone(header, post("uid" to uid, "token" to token, "access_code" to accessCode)), callback)
    }

    /** 聊天群随机消息: the call, so that it can be cancelled. */
    @Suppress("UNCHECKED_CAST")
    fun getOneRandomMessage(
        groupType: String?, msgType: String?, callback: RequestCallback<ChatGroupRandomMessageBean>?
    ): Call<QdResponse<*>> {
        val call = api.chatGroupRandomMessage(header, post("group_type" to groupType, "msg_type" to msgType))
        request(call, callback)
        return call as Call<QdResponse<*>>
    }

    /** Cancels the calls still running; their callbacks get onServerError(true, ...). */
    fun cancelAll() {
        calls.forEach { it.cancel() }
        calls.clear()
    }

    fun <T> request(call: Call<QdResponse<T>>, callback: RequestCallback<T>?) {
        calls.add(call)
        call.enqueue(object : Callback<QdResponse<T>> {
            override fun onResponse(call: Call<QdResponse<T>>, response: Response<QdResponse<T>>) {
                calls.remove(call)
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
                calls.remove(call)
                callback?.onServerError(true, -1, t.message)
                callbacks.forEach { it.onServerError(true, -1, t.message) }
            }
        })
    }
}
