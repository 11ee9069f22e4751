/*
 * Turns typed method arguments into request maps, starts the matching NetworkApi call and routes
 * its outcome. Each public method builds its params through post, or through
 * NetworkParams.getPostData when it sends none, takes the shared header and passes the Call to the
 * generic request. That method records the call in calls and enqueues it. On completion it removes
 * the call and notifies the caller's callback first, then every listener in callbacks. cancelAll
 * is the only other method that uses calls, and the NetworkApi proxy is made lazily on the first
 * request.
 */
package com.garrilix.common.network

import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.chat_group.ChatGroupRandomMessageBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.walk.AtmRewardBean
import com.garrilix.common.bean.walk.CircleLotteryPageData
import com.garrilix.common.bean.walk.CircleLotteryResultData
import com.garrilix.common.bean.walk.DayAtmBean
import com.garrilix.common.bean.walk.DpRewardData
import com.garrilix.common.bean.walk.RewardVideoBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.TabConfigList
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.walk.AnswerIdiomPageBean
import com.garrilix.common.bean.walk.AnswerKingPageBean
import com.garrilix.common.bean.walk.AnswerKingRedBean
import com.garrilix.common.bean.walk.GIAnswerBean
import com.garrilix.common.bean.walk.GIPageBean
import com.garrilix.common.bean.walk.GIQuestionBean
import com.garrilix.common.bean.walk.HongBaoBeanList
import com.garrilix.common.bean.yd.CashRedFirstBean
import com.garrilix.common.bean.yd.CashRedPageBean
import com.garrilix.common.bean.yd.CashRedVideoSignBean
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

    /**
     * Each completed call reaches exactly one of these two methods. A reply whose body is missing,
     * not successful or carrying a null result goes to onServerError with isFail false, even when
     * the HTTP status was 200.
     */
    interface RequestCallback<T> {
        /** The server answered code 200 with a result. */
        fun onSuccess(data: T, code: Int, msg: String?)

        /** isFail is true when no answer came; otherwise the server answered another code. */
        fun onServerError(isFail: Boolean, code: Int, msg: String?)
    }

    /** A callback whose success may carry no result. */
    interface Callback<T> {
        fun onSuccess(data: T?, code: Int, msg: String?)

        fun onFail(netError: Boolean, code: Int, msg: String?)
    }

    /**
     * Listeners that get every request's outcome after the caller's own callback, so the data they
     * receive is the result of whichever request finished, and its type varies.
     */
    private val callbacks = mutableListOf<RequestCallback<Any?>>()
    /**
     * Holds enqueued calls that have not finished. request adds each call before enqueueing it and
     * both completion paths remove it, so cancelAll reaches only calls still running.
     */
    protected val calls = mutableListOf<Call<*>>()
    /**
     * Created on first access, so the Retrofit instance is asked for only when the first request
     * method runs.
     */
    protected val api: NetworkApi by lazy { RetrofitManager.getInstance().create(NetworkApi::class.java) }

    /**
     * The unchecked cast is what lets listeners of any result type sit in one list; request then
     * hands them results typed Any?.
     */
    @Suppress("UNCHECKED_CAST")
    fun addCallback(callback: RequestCallback<*>) {
        callbacks.add(callback as RequestCallback<Any?>)
    }

    /** 获取 app 配置 */
    fun request(callback: RequestCallback<AppConfigBean>) {
        // Builds the header inline with the same arguments the header property uses, and sends no
        // params of its own.
        request(api.getAppConfig(NetworkParams.makeHeader(true, false), NetworkParams.getPostData()), callback)
    }

    /** The post data of these params (and the user's uid). */
    protected fun post(vararg params: Pair<String, String?>): Map<String, String> =
        NetworkParams.getPostData(TreeMap(params.associate { it.first to (it.second ?: "") }))

    /**
     * A getter, not a stored value: makeHeader runs again for every request, so each call gets a
     * freshly built header.
     */
    protected val header: String get() = NetworkParams.makeHeader(true, false)

    /** 上报步数 */
    fun request(callback: RequestCallback<Any>?, step: String?) {
        // post turns a null step into an empty string, so the field is always sent: post("step" to
        // null) gives {step=""} before getPostData runs.
        request(api.reportStep(header, post("step" to step)), callback)
    }

    /** 签到 */
    fun signIn(type: String?, callbackInfo: String?, callback: RequestCallback<SignRewardBean>?) {
        // Both pairs go into one TreeMap, so their order in the call does not matter; the keys
        // come out as callback_info, then type.
        request(api.signIn(header, post("type" to type, "callback_info" to callbackInfo)), callback)
    }

    /** 步数兑换金币 */
    fun postExchangeSteps(uid: String?, type: String?, callback: RequestCallback<Any>?) {
        request(api.exchangeSteps(header, post("uid" to uid, "type" to type)), callback)
    }

    /** 领取微信红包 */
    fun postRedPacket(uid: String?, aliPhone: String?, gold: String?, callback: RequestCallback<Any>?) {
        // gold is already text here and this method checks no number, so whatever string the
        // caller passes is what the server receives.
        request(api.redPacket(header, post("uid" to uid, "ali_phone" to aliPhone, "gold" to gold)), callback)
    }

    /** 阅读奖励 */
    fun fetchDpReward(uid: String?, aid: String?, type: String?, callback: RequestCallback<DpRewardData>?) {
        // A null aid is sent as an empty aid field rather than dropped.
        request(api.dpReward(header, post("uid" to uid, "aid" to aid, "type" to type)), callback)
    }

    /** 任务奖励 */
    fun fetchTaskDpReward(
        uid: String?, type: String?, activityCountType: String?, callback: RequestCallback<DpRewardData>?
    ) {
        // In the TreeMap, activity_count_type sorts ahead of type and uid.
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
        // This postData and the four-argument idiom-answer postData share a name; Kotlin picks
        // between them by the number and types of the arguments.
        request(api.postData(header, post("uid" to uid, "type" to type)), callback)
    }

    /** 底部 tab 配置 */
    fun getTabConfig(position: String?, callback: RequestCallback<TabConfigList>?) {
        request(api.tabConfig(header, post("position" to position)), callback)
    }

    /** 提现申请 */
    fun postWithdraw(callback: RequestCallback<Any>?) {
        // Adds no fields of its own, so the body is exactly what NetworkParams.getPostData()
        // returns.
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
        // stay_time goes out as text; a null value reaches the server as an empty field, like
        // every other null passed through post.
        val params = post("uid" to uid, "task_id" to taskId, "event_name" to eventName,
            "event_type" to eventType, "stay_time" to stayTime)
        request(api.reportAction(header, params), callback)
    }

    /** 上报统计事件 */
    fun sendEvent(uid: String?, eventId: String?, callback: RequestCallback<Any>?) {
        request(api.reportEvent(header, post("uid" to uid, "event_id" to eventId)), callback)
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
        // Eight fields in one map; sex is sent as given, and this method does not convert it.
        val params = post("uid" to uid, "unionid" to unionid, "openid" to openid, "nickname" to nickname,
            "headimgurl" to headimgurl, "sex" to sex, "province" to province, "city" to city)
        request(api.bindWechat(header, params), callback)
    }

    /** 提现: money (yuan) of the withdraw option withdrawId to the account of payType (1 微信, 2 支付宝); prepay 1 only checks */
    fun submitWithdraw(
        withdrawId: String?, money: String?, prepay: String?, type: String?, payType: String?,
        callback: RequestCallback<WithdrawResult>?
    ) {
        // prepay, type and pay_type pass through unchecked, so a payType of "3", for example,
        // reaches the server as it is.
        val params = post("withdraw_id" to withdrawId, "money" to money, "prepay" to prepay, "type" to type,
            "pay_type" to payType)
        // Posts to the same path as postWithdraw, but the result is parsed as WithdrawResult.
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

    /** 金币翻倍: the reward did (of the task taskId) is given again */
    fun request(uid: String?, did: String?, taskId: String?, callback: RequestCallback<GoldBean>?) {
        // One of several request overloads; Kotlin selects it by its three String arguments and
        // the GoldBean callback.
        request(api.doubleGold(header, post("uid" to uid, "did" to did, "task_id" to taskId)), callback)
    }

    /** 现金红包首页 */
    fun getCashRedFirst(uid: String?, callback: RequestCallback<CashRedFirstBean>?) {
        request(api.cashRedFirst(header, post("uid" to uid)), callback)
    }

    /** 现金红包记录: each call the next page, after the first page's call the first */
    fun getCashRedPage(uid: String?, callback: RequestCallback<CashRedPageBean>?) {
        // Sends only uid, so the server decides which page comes back; nothing here counts pages.
        request(api.cashRedPage(header, post("uid" to uid)), callback)
    }

    /** 现金红包视频签到: code is the first page's video_code */
    fun getCashRedVideoSign(uid: String?, code: Int, callback: RequestCallback<CashRedVideoSignBean>?) {
        // code is an Int turned into text with toString, so 12 is sent as "12" with no padding.
        request(api.cashRedVideoSign(header, post("uid" to uid, "code" to code.toString())), callback)
    }

    /** 猜成语题目 */
    fun requestById(uid: String?, callback: RequestCallback<in GIQuestionBean>?) {
        // The in-projection lets a broader callback, such as RequestCallback<Any>, receive the
        // GIQuestionBean result.
        request(api.idiomQuestion(header, post("uid" to uid)), callback)
    }

    /** 猜成语统计 */
    fun requestByKey(uid: String?, callback: RequestCallback<in GIPageBean>?) {
        request(api.idiomPage(header, post("uid" to uid)), callback)
    }

    /** 猜成语答题 */
    fun postData(uid: String?, questionId: String?, answer: String?, callback: RequestCallback<in GIAnswerBean>?) {
        request(api.idiomAnswer(header, post("uid" to uid, "question_id" to questionId, "answer" to answer)), callback)
    }

    /** 答题页头部 */
    fun getAnswerIdiomPage(uid: String?, callback: RequestCallback<AnswerIdiomPageBean>?) {
        request(api.answerPage(header, post("uid" to uid)), callback)
    }

    /** 答题题目 */
    fun loadAnswerKingPage(uid: String?, callback: RequestCallback<AnswerKingPageBean>?) {
        request(api.answerQuestion(header, post("uid" to uid)), callback)
    }

    /** 答题提交: json holds uid, question_id and answer */
    fun requestObject(json: String?, callback: RequestCallback<in Any>?) {
        // The json string is sent whole as one field named json; this method does not look inside
        // it.
        request(api.answerSubmit(header, post("json" to json)), callback)
    }

    /** 答题红包: json holds uid */
    fun requestAnswerKingRed(json: String?, callback: RequestCallback<AnswerKingRedBean>?) {
        request(api.answerRed(header, post("json" to json)), callback)
    }

    /** 视频红包列表 */
    fun getHongBaoList(type: Int, callback: RequestCallback<HongBaoBeanList>?) {
        // The Int is sent through toString, so type 0 is still sent as "0" rather than left out.
        request(api.hongBaoList(header, post("type" to type.toString())), callback)
    }

    /** 领视频红包: id of the red packet */
    fun getHongBao(id: Int, callback: RequestCallback<HongBaoBeanList>?) {
        request(api.hongBao(header, post("id" to id.toString())), callback)
    }

    /** 解锁视频红包: num locked red packets become ready */
    fun unlock(uid: String?, num: String?, callback: RequestCallback<in Any>?) {
        request(api.unlockHongBao(header, post("uid" to uid, "num" to num)), callback)
    }

    /** 广告位 */
    fun request(type: String?, id: String?, callback: RequestCallback<in Any>?) {
        request(api.pageAds(header, post("type" to type, "id" to id)), callback)
    }

    /** RTA 定向判断 */
    @JvmName("requestRtaTarget")
    fun request(callback: RequestCallback<in RtaIsTargetBean>?) {
        // JvmName is needed because this and the app-config request each take a single
        // RequestCallback, and both erase to the same JVM signature; Java callers use
        // requestRtaTarget. post() with no pairs gives getPostData an empty TreeMap.
        request(api.rtaTarget(header, post()), callback)
    }

    /** 活跃上报 */
    fun enqueue(callback: RequestCallback<in Any>?) {
        // Sends the same empty-param body as the RTA check.
        request(api.activeReport(header, post()), callback)
    }

    /** 转盘页面 */
    fun requestCircleLotteryPage(uid: String?, callback: RequestCallback<CircleLotteryPageData>?) {
        request(api.circleLotteryPage(header, post("uid" to uid)), callback)
    }

    /** 转盘抽奖 */
    fun requestCircleLottery(uid: String?, callback: RequestCallback<CircleLotteryResultData>?) {
        request(api.circleLottery(header, post("uid" to uid)), callback)
    }

    /** 幸运红包 */
    fun getRedPack(uid: String?, callback: RequestCallback<RedPackageBean>?) {
        request(api.redPack(header, post("uid" to uid)), callback)
    }

    /** 日常ATM */
    fun getDayAtm(uid: String?, callback: RequestCallback<DayAtmBean>?) {
        request(api.dayAtm(header, post("uid" to uid)), callback)
    }

    /** 日常ATM领取 */
    fun takeDayAtmReward(uid: String?, callback: RequestCallback<AtmRewardBean>?) {
        request(api.dayAtmReward(header, post("uid" to uid)), callback)
    }

    /** The path url of the backend, with the user's params */
    fun get(url: String, callback: RequestCallback<Any>?) {
        // The params go into the query string because NetworkApi.get uses QueryMap; url may be a
        // path relative to the Retrofit base URL.
        request(api.get(url, header, NetworkParams.getPostData()), callback)
    }

    fun post(url: String, callback: RequestCallback<Any>?) {
        // Sends the same params as get, but as a form body.
        request(api.post(url, header, NetworkParams.getPostData()), callback)
    }

    /** 聊天群随机消息: the call, so that it can be cancelled. */
    @Suppress("UNCHECKED_CAST")
    fun getOneRandomMessage(
        groupType: String?, msgType: String?, callback: RequestCallback<ChatGroupRandomMessageBean>?
    ): Call<QdResponse<*>> {
        // The call is kept so it can be returned, and request still records it in calls, so
        // cancelAll cancels it too.
        val call = api.chatGroupRandomMessage(header, post("group_type" to groupType, "msg_type" to msgType))
        request(call, callback)
        // The cast only widens the declared type. It is the same call that request enqueued, so
        // cancelling it makes the callback receive onServerError(true, -1, ...).
        return call as Call<QdResponse<*>>
    }

    /** Cancels the calls still running; their callbacks get onServerError(true, ...). */
    fun cancelAll() {
        // Cancelling a call does not remove its entry, so the list is cleared here; the later
        // onFailure for each call then finds nothing to remove.
        calls.forEach { it.cancel() }
        calls.clear()
    }

    /**
     * The core that every method above ends in. The call is recorded before enqueue, so a
     * cancelAll issued right after still reaches it.
     */
    fun <T> request(call: Call<QdResponse<T>>, callback: RequestCallback<in T>?) {
        calls.add(call)
        call.enqueue(object : retrofit2.Callback<QdResponse<T>> {
            override fun onResponse(call: Call<QdResponse<T>>, response: Response<QdResponse<T>>) {
                // Removed on every response, successful or not, so calls keeps only running calls.
                calls.remove(call)
                // response.body() is null for a non-2xx status, which sends the reply to the error
                // branch.
                val body = response.body()
                val result = body?.result
                // All three conditions must hold: a body with isSuccess true but no result still
                // counts as an error here.
                if (body != null && body.isSuccess && result != null) {
                    // The caller's callback always runs before the listeners.
                    callback?.onSuccess(result, body.code, body.msg)
                    callbacks.forEach { it.onSuccess(result, body.code, body.msg) }
                } else {
                    // With no body, the HTTP status and its reason stand in; a 502 reply, for
                    // example, reports code 502 with its status message.
                    val code = body?.code ?: response.code()
                    val msg = body?.msg ?: response.message()
                    callback?.onServerError(false, code, msg)
                    callbacks.forEach { it.onServerError(false, code, msg) }
                }
            }

            // Network errors, timeouts and cancellation arrive here. The code -1 marks that no
            // server code exists, and msg is null when the Throwable has no message.
            override fun onFailure(call: Call<QdResponse<T>>, t: Throwable) {
                calls.remove(call)
                callback?.onServerError(true, -1, t.message)
                callbacks.forEach { it.onServerError(true, -1, t.message) }
            }
        })
    }
}
