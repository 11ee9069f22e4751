/*
 * Declares the Retrofit endpoints of the backend. Each returns an unstarted Call whose body is
 * wrapped in QdResponse with a result type per endpoint, and NetworkClient enqueues it. Every
 * method takes the HEADER string and a form field map, so the map must already be the finished
 * request map that NetworkClient builds. Some methods share a path and differ only in how the
 * result is parsed: withdraw, submitWithdraw and stepWithdraw all post to Users/withdraw. The
 * pairs chatGroupNewerRedExpire and chatGroupRedExpire, and hongBaoList and hongBao, each share
 * one result type. Only get and post take their path when they are called.
 */
package com.garrilix.common.network

import com.garrilix.common.bean.WithdrawCoinBean
import com.garrilix.common.bean.WithdrawRedBean
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.common.bean.chat_group.ChatGroupFeedMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupGetNextRedBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBackBean
import com.garrilix.common.bean.chat_group.ChatGroupNewerRedExpireBean
import com.garrilix.common.bean.chat_group.ChatGroupPageBean
import com.garrilix.common.bean.chat_group.ChatGroupPageRefreshBean
import com.garrilix.common.bean.chat_group.ChatGroupRandomMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.WithdrawExtraVideoInfo
import com.garrilix.common.bean.reward.RedRewardResultBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.DpRewardData
import com.garrilix.common.bean.walk.RewardVideoBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.StepWithdrawResult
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
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.walk.AtmRewardBean
import com.garrilix.common.bean.walk.CircleLotteryPageData
import com.garrilix.common.bean.walk.CircleLotteryResultData
import com.garrilix.common.bean.walk.DayAtmBean

/**
 * The backend calls that NetworkClient makes.
 */
interface NetworkApi {
    /* app 配置接口 */
    @FormUrlEncoded
    @POST("Index/appConfig")
    fun getAppConfig(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<AppConfigBean>>

    /* 签到 */
    @FormUrlEncoded
    @POST("Users/signIn")
    fun signIn(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<SignRewardBean>>

    /* 步数兑换金币 */
    @FormUrlEncoded
    @POST("Users/exchangeSteps")
    fun exchangeSteps(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* 领取微信红包 */
    @FormUrlEncoded
    @POST("Users/redPacket")
    fun redPacket(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* 上报步数 */
    @FormUrlEncoded
    @POST("Users/stepReport")
    fun reportStep(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* 阅读奖励 */
    @FormUrlEncoded
    @POST("Users/dpReward")
    fun dpReward(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<DpRewardData>>

    /* 任务奖励 */
    @FormUrlEncoded
    @POST("Users/taskDpReward")
    fun taskDpReward(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<DpRewardData>>

    /* 首页头部任务 */
    @FormUrlEncoded
    @POST("Users/mainTasks")
    fun mainTasks(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* 视频广告配置 */
    @FormUrlEncoded
    @POST("Users/rewardVideo")
    fun rewardVideo(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<RewardVideoBean>>

    /* 按类型取数据 */
    @FormUrlEncoded
    @POST("Users/postData")
    fun postData(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* 底部 tab 配置 */
    @FormUrlEncoded
    @POST("Index/tabConfig")
    fun tabConfig(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<TabConfigList>>

    /* 提现申请 */
    @FormUrlEncoded
    @POST("Users/withdraw")
    fun withdraw(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* 提现记录 */
    @FormUrlEncoded
    @POST("Users/withdrawRecords")
    fun withdrawRecords(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* RTA 目标提现 */
    @FormUrlEncoded
    @POST("Users/rtaWithdraw")
    fun rtaWithdraw(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<TargetWithdrawResultBean>>

    /* 上报用户操作 */
    @FormUrlEncoded
    @POST("Users/reportAction")
    fun reportAction(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* 上报统计事件 */
    @FormUrlEncoded
    @POST("Users/reportEvent")
    fun reportEvent(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* 回调请求 */
    @FormUrlEncoded
    @POST("Users/callbackRequest")
    fun callbackRequest(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* 绑定微信 */
    @FormUrlEncoded
    @POST("Users/bindWechat")
    fun bindWechat(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* 提现: 提交所选金额 */
    @FormUrlEncoded
    @POST("Users/withdraw")
    fun submitWithdraw(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<WithdrawResult>>

    /* 易盾验证码二次校验 */
    @FormUrlEncoded
    @POST("Users/verifyCaptcha")
    fun verifyCaptcha(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<YiDunVerifyBean>>

    /* 易盾验证码失败上报 */
    @FormUrlEncoded
    @POST("Users/verifyCaptchaError")
    fun reportVerifyError(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<YiDunVerifyErrorBean>>

    /* 易盾一键本机校验 */
    @FormUrlEncoded
    @POST("Users/verifyPhone")
    fun verifyPhone(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* 提现: 步数和签到提现, 结果给提现成功弹窗 */
    @FormUrlEncoded
    @POST("Users/withdraw")
    fun stepWithdraw(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<StepWithdrawResult>>

    /* 领金币 */
    @FormUrlEncoded
    @POST("Users/withdrawCoin")
    fun withdrawCoin(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<WithdrawCoinBean>>

    /* 金币翻倍 */
    @FormUrlEncoded
    @POST("Users/doubleGold")
    fun doubleGold(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<GoldBean>>
    /* 现金红包首页 */
    @FormUrlEncoded
    @POST("Users/cashRedFirst")
    fun cashRedFirst(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<CashRedFirstBean>>

    /* 现金红包记录的下一页 */
    @FormUrlEncoded
    @POST("Users/cashRedPage")
    fun cashRedPage(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<CashRedPageBean>>

    /* 现金红包视频签到 */
    @FormUrlEncoded
    @POST("Users/cashRedVideoSign")
    fun cashRedVideoSign(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<CashRedVideoSignBean>>

    /* 猜成语题目 */
    @FormUrlEncoded
    @POST("Users/idiomQuestion")
    fun idiomQuestion(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<GIQuestionBean>>

    /* 猜成语统计 */
    @FormUrlEncoded
    @POST("Users/idiomPage")
    fun idiomPage(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<GIPageBean>>

    /* 猜成语答题 */
    @FormUrlEncoded
    @POST("Users/idiomAnswer")
    fun idiomAnswer(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<GIAnswerBean>>

    /* 答题页头部 */
    @FormUrlEncoded
    @POST("Users/answerPage")
    fun answerPage(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<AnswerIdiomPageBean>>

    /* 答题题目 */
    @FormUrlEncoded
    @POST("Users/answerQuestion")
    fun answerQuestion(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<AnswerKingPageBean>>

    /* 答题提交 */
    @FormUrlEncoded
    @POST("Users/answerSubmit")
    fun answerSubmit(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* 答题红包 */
    @FormUrlEncoded
    @POST("Users/answerRed")
    fun answerRed(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<AnswerKingRedBean>>

    /* 视频红包列表 */
    @FormUrlEncoded
    @POST("Users/hongBaoList")
    fun hongBaoList(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<HongBaoBeanList>>

    /* 领视频红包 */
    @FormUrlEncoded
    @POST("Users/hongBao")
    fun hongBao(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<HongBaoBeanList>>

    /* 解锁视频红包 */
    @FormUrlEncoded
    @POST("Users/unlockHongBao")
    fun unlockHongBao(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* 广告位 */
    @FormUrlEncoded
    @POST("Users/pageAds")
    fun pageAds(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* RTA 定向判断 */
    @FormUrlEncoded
    @POST("Users/rtaTarget")
    fun rtaTarget(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<RtaIsTargetBean>>

    /* 活跃上报 */
    @FormUrlEncoded
    @POST("Users/activeReport")
    fun activeReport(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* 转盘页面 */
    @FormUrlEncoded
    @POST("Plays/circleLotteryPage")
    fun circleLotteryPage(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<CircleLotteryPageData>>

    /* 转盘抽奖 */
    @FormUrlEncoded
    @POST("Plays/circleLottery")
    fun circleLottery(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<CircleLotteryResultData>>

    /* 幸运红包 */
    @FormUrlEncoded
    @POST("Plays/redPack")
    fun redPack(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<RedPackageBean>>

    /* 日常ATM */
    @FormUrlEncoded
    @POST("Plays/dayAtm")
    fun dayAtm(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<DayAtmBean>>

    /* 日常ATM领取 */
    @FormUrlEncoded
    @POST("Plays/dayAtmReward")
    fun dayAtmReward(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<AtmRewardBean>>

    /* 任一路径 */
    @GET
    fun get(@Url url: String, @Header("HEADER") header: String, @QueryMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /**
     * Like get, but it sends the params as a form body on POST to a url chosen at call time.
     * Retrofit resolves a relative url against its base URL and uses an absolute one as it stands.
     * The result stays Any, so callers receive whatever the converter produced.
     */
    @FormUrlEncoded
    @POST
    fun post(@Url url: String, @Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* 签到奖励弹窗展示上报 */
    @FormUrlEncoded
    @POST("Users/signRewardReport")
    fun signRewardReport(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>

    /* 签到奖励 */
    @FormUrlEncoded
    @POST("Users/signReward")
    fun signReward(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<RedRewardResultBean>>

    /* 额外视频提现的进度 */
    @FormUrlEncoded
    @POST("Users/extraVideoInfo")
    fun extraVideoInfo(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<WithdrawExtraVideoInfo>>

    /* 额外视频看完一个 */
    @FormUrlEncoded
    @POST("Users/extraVideoProgress")
    fun extraVideoProgress(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<Any>>
    /* 红包群首页 */
    @FormUrlEncoded
    @POST("Ddhl/main")
    fun ddhlMain(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<DDHLMainModel.Result>>

    /* 聊天群页面 */
    @FormUrlEncoded
    @POST("ChatGroup/pageData")
    fun chatGroupPage(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<ChatGroupPageBean>>

    /* 聊天群金额与任务 */
    @FormUrlEncoded
    @POST("ChatGroup/refreshPage")
    fun chatGroupRefresh(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<ChatGroupPageRefreshBean>>

    /* 聊天群回复 */
    @FormUrlEncoded
    @POST("ChatGroup/messageBack")
    fun chatGroupMessageBack(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<ChatGroupMessageBackBean>>

    /* 聊天群随机消息 */
    @FormUrlEncoded
    @POST("ChatGroup/randomMessage")
    fun chatGroupRandomMessage(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<ChatGroupRandomMessageBean>>

    /* 聊天群动态消息 */
    @FormUrlEncoded
    @POST("ChatGroup/feedMessage")
    fun chatGroupFeedMessage(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<ChatGroupFeedMessageBean>>

    /* 聊天群下一个红包 */
    @FormUrlEncoded
    @POST("ChatGroup/nextRed")
    fun chatGroupNextRed(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<ChatGroupGetNextRedBean>>

    /* 聊天群领红包 */
    @FormUrlEncoded
    @POST("ChatGroup/takeRed")
    fun chatGroupTakeRed(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<ChatGroupResultBean>>

    /* 新人红包是否过期 */
    @FormUrlEncoded
    @POST("ChatGroup/newerRedExpire")
    fun chatGroupNewerRedExpire(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<ChatGroupNewerRedExpireBean>>

    /* 领新人红包 */
    @FormUrlEncoded
    @POST("ChatGroup/takeNewerRed")
    fun chatGroupTakeNewerRed(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<ChatGroupResultBean>>

    /* 聊天群红包是否过期 */
    @FormUrlEncoded
    @POST("ChatGroup/redExpire")
    fun chatGroupRedExpire(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<ChatGroupNewerRedExpireBean>>

    /* 九宫格抽到的红包 */
    @FormUrlEncoded
    @POST("NineLottery/red")
    fun nineLotteryRed(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<WithdrawRedBean>>

    /* 随机金币: page 1 the first reward, 2 the doubled one */
    @FormUrlEncoded
    @POST("Users/randomCoin")
    fun randomCoin(@Header("HEADER") header: String, @FieldMap params: Map<String, String>)
            : Call<QdResponse<WithdrawCoinBean>>
}
