package com.garrilix.common.network

import com.garrilix.common.bean.WithdrawCoinBean
import com.garrilix.common.bean.WithdrawRedBean
import com.garrilix.common.bean.AppConfigBean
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
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.DpRewardData
import com.garrilix.common.bean.walk.RewardVideoBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.TabConfigList
import com.garrilix.common.bean.walk.WithdrawResult
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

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
